// Stand-in for Play services' Preconditions/ApiExceptionUtil (as the merged code calls it).
package j6;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class m_2 {
    private m_2() {
    }

    /** checkNotNull. */
    public static <T> T h(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** The exception for a failed status. */
    public static ApiException n(Status status) {
        // Always a plain ApiException, while Play services returns ResolvableApiException for a
        // status with a resolution.
        return new ApiException(status);
    }
}
