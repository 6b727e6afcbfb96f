// Stand-in for a merged Firebase App Check runnable (as the merged code calls it, kind 8): loads the stored token (none is stored) and completes the source.
package androidx.activity;

public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object source;

    public n_2(Object target, int kind, Object source) {
        this.target = target;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        ((f7.TaskCompletionSource) this.source).setResult(null);
    }
}
