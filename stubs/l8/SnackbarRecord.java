// Stand-in for Material's SnackbarManager.SnackbarRecord: a snackbar's callback and its duration.
package l8;

import java.lang.ref.WeakReference;

import o5.SnackbarManager;

public final class SnackbarRecord {
    public final WeakReference<SnackbarManager.Callback> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarManager.Callback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
