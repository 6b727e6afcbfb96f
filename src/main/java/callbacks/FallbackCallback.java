package callbacks;

import faces.PreviewCallback;

/**
 * Host of a face that was built without one: redraw requests and refresh rates go nowhere.
 */
public class FallbackCallback implements PreviewCallback {
    public final int kind;

    public FallbackCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void setMode(int mode) {
    }
}
