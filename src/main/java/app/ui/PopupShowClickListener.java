/*
 * Click listener that shows its popup.
 */
package app.ui;

import android.view.View;
import android.widget.ListPopupWindow;

public final class PopupShowClickListener implements View.OnClickListener {
    public final int kind;
    public final ListPopupWindow popup;

    public PopupShowClickListener(ListPopupWindow listPopupWindow, int kind) {
        this.kind = kind;
        this.popup = listPopupWindow;
    }

    @Override
    public final void onClick(View view) {
        // All four branches call show(), so the kind makes no difference to what a click does.
        switch (this.kind) {
            case 0:
                this.popup.show();
                break;
            case 1:
                this.popup.show();
                break;
            case 2:
                this.popup.show();
                break;
            default:
                this.popup.show();
                break;
        }
    }
}
