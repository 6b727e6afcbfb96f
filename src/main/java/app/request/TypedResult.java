/*
 * Holder whose four final fields, a result key, an entry list, result info and a label, are set
 * once by the constructor and never reassigned.
 */
package app.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypedResult {

    public static final int DEFAULT_MODE = 0;

    public final ResultKey key;

    public final List entries;

    public final ResultInfo info;

    public final String label;

    static {
        // Builds an empty unmodifiable list whose result is discarded
        Collections.unmodifiableList(new ArrayList());
    }

    /**
     * Stores each argument as passed, with no null checks or copying, so later changes to the
     * caller's list show through entries.
     */
    public TypedResult(ResultKey resultKey, List list, ResultInfo resultInfo, String str) {
        this.key = resultKey;
        this.entries = list;
        this.info = resultInfo;
        this.label = str;
    }
}
