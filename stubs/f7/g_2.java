// Stand-in for Play services tasks' TaskCompletionSource (as the merged code calls it): a is the task it completes.
package f7;

public final class g_2 {
    public final n_2 a = new n_2();

    /** setResult. */
    public void b(Object result) {
        this.a.setResult(result);
    }

    /** setException. */
    public void a(Exception exception) {
        this.a.setException(exception);
    }
}
