// Stand-in for Material's MaterialAlertDialogBuilder (as the app calls it): builds an alert dialog from params, with the given background.
package builders;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import dialogs.DialogParams;
import dialogs.PopupDialog;

public class DialogBuilder {
    public final DialogParams params;
    public Drawable background;
    private final int themeResId;

    public DialogBuilder(Context context, int themeResId) {
        this.themeResId = themeResId;
        this.params = new DialogParams(new ContextThemeWrapper(context, themeResId));
    }

    public PopupDialog create() {
        DialogParams p = params;
        PopupDialog dialog = new PopupDialog(p.context, themeResId);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.view != null) {
            dialog.setView(p.view);
        }
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        // The background is set only when the dialog shows and without insets, whereas
        // MaterialAlertDialogBuilder sets an InsetDrawable on the window in create.
        if (background != null) {
            dialog.setOnShowListener(d -> {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(background);
                }
            });
        }
        return dialog;
    }
}
