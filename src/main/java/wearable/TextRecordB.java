/*
 * Carries a status code and a text, both kept by StatusReply; only its CREATOR sets it apart.
 */
package wearable;

import android.os.Parcelable;

/** A status and a text. */
public final class TextRecordB extends StatusReply {
    public static final Parcelable.Creator<TextRecordB> CREATOR = new SwitchParcelCreator(16);

    public TextRecordB(int statusCode, String text) {
        super(statusCode, text);
    }
}
