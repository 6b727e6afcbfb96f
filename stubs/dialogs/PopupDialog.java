// Stand-in for AppCompat's AlertDialog (as the app calls it): a framework AlertDialog.
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

public class PopupDialog extends AlertDialog {
    public PopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
