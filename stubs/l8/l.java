// Stand-in for Material's snackbar action click: runs the action, then dismisses the snackbar.
package l8;

import android.view.View;

public final class l implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public l(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(Snackbar.Callback.DISMISS_EVENT_ACTION);
    }
}
