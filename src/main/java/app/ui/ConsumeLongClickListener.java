/*
 * Long-click listener that returns true in every mode, so each long click it receives is reported
 * as handled and goes no further.
 */
package app.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public final int mode;

    public ConsumeLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }
}
