// Stand-in for a merged Firebase App Check continuation (as the merged code calls it, kind 10): turns the token task into the token result (the token, or the error).
package g2;

public final class m_2 implements f7.n_2.Continuation {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public f7.n_2 then(f7.n_2 task) {
        f7.TaskCompletionSource source = new f7.TaskCompletionSource();
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
        return source.task;
    }
}
