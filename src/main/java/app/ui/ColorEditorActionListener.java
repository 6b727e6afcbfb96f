/*
 * Treats any editor action on the hex field as a focus change on it, so pressing the keyboard
 * action applies the typed color.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelmetec.watchfaces.activity.AddColorActivity;

public final class ColorEditorActionListener implements TextView.OnEditorActionListener {
    public final AddColorActivity activity;

    public ColorEditorActionListener(AddColorActivity addColorActivity) {
        this.activity = addColorActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        this.activity.hexFocusListener.onFocusChange(textView, true);
        // Returning false leaves the event unconsumed, so the default handling for that action
        // still happens.
        return false;
    }
}
