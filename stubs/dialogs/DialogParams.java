// Stand-in for AppCompat's AlertController.AlertParams (as the app calls it): what the dialog builder will show.
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public View view;

    public DialogParams(Context context) {
        this.context = context;
    }
}
