// Stand-in for Material's snackbar action click: runs the action, then dismisses the snackbar.
package l8;

import android.view.View;

public final class l implements View.OnClickListener {
    public final m_2 snackbar;
    public final View.OnClickListener listener;

    public l(m_2 snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(m_2.Callback.DISMISS_EVENT_ACTION);
    }
}
