// Stand-in for a merged Firebase App Check continuation (as the merged code calls it, kind 10): turns the token task into the token result (the token, or the error).
package g2;

public final class m_2 implements f7.n_2.Continuation {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }

    @Override
    public f7.n_2 then(f7.n_2 task) {
        f7.g_2 source = new f7.g_2();
        if (task.isSuccessful()) {
            source.b(task.getResult());
        } else {
            source.a(task.getException());
        }
        return source.a;
    }
}
