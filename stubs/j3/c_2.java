// Stand-in for a Play services tasks holder whose field c is the TaskCompletionSource.
package j3;

public class c_2 {
    public final Object c;

    public c_2(Object taskSource) {
        this.c = taskSource;
    }
}
