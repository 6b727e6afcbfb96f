// Stand-in for Material's SnackbarManager.SnackbarRecord: a snackbar (a) and its duration (b).
package l8;

import java.lang.ref.WeakReference;

import o5.m_2;

public final class n_2 {
    public final WeakReference<m_2.Callback> a;
    public int b;

    public n_2(int duration, m_2.Callback callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
