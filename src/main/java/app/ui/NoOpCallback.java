/*
 * Result callback that ignores its value. Each mode only casts it, to Boolean in mode 6 and to
 * Integer in every other mode, so a value of another type throws ClassCastException and nothing
 * else happens.
 */
package app.ui;

import billing.Callback;

public final class NoOpCallback extends Callback {
    public final int mode;

    public NoOpCallback(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onResult(Object value) {
        switch (this.mode) {
            case 0:
                Integer result = (Integer) value;
                break;
            case 1:
                Integer result2 = (Integer) value;
                break;
            case 2:
                Integer result3 = (Integer) value;
                break;
            case 3:
                Integer result4 = (Integer) value;
                break;
            case 4:
                Integer result5 = (Integer) value;
                break;
            case 5:
                Integer result6 = (Integer) value;
                break;
            case 6:
                Boolean result7 = (Boolean) value;
                break;
            default:
                Integer result8 = (Integer) value;
                break;
        }
    }
}
