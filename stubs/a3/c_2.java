// Stand-in for a merged Firebase App Check continuation (as the merged code calls it, kind 14): there is no cached token and no App Check provider installed, so the token request is refused.
package a3;

public final class c_2 implements f7.n_2.Continuation {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public f7.n_2 then(f7.n_2 task) {
        f7.TaskCompletionSource source = new f7.TaskCompletionSource();
        source.setException(new IllegalStateException("No AppCheckProvider installed."));
        return source.task;
    }
}
