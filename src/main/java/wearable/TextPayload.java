/*
 * Carries a status code and a text, both kept by StatusReply; only its CREATOR sets it apart.
 */
package wearable;

import android.os.Parcelable;

/** A status and a text. */
public final class TextPayload extends StatusReply {
    public static final Parcelable.Creator<TextPayload> CREATOR = new SwitchParcelCreator(11);

    public TextPayload(int statusCode, String text) {
        super(statusCode, text);
    }
}
