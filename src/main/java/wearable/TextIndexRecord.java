/*
 * Carries a status code and a text, both kept by StatusReply; only its CREATOR sets it apart.
 */
package wearable;

import android.os.Parcelable;

/** A status and a text. */
public final class TextIndexRecord extends StatusReply {
    public static final Parcelable.Creator<TextIndexRecord> CREATOR = new SwitchParcelCreator(27);

    public TextIndexRecord(int statusCode, String text) {
        super(statusCode, text);
    }
}
