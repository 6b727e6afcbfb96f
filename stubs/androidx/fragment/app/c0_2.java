// Stand-in for AndroidX Fragment's LaunchedFragmentInfo: who launched a request (a) and its code.
package androidx.fragment.app;

public final class c0_2 {
    public final String a;
    public final int requestCode;

    public c0_2(String who, int requestCode) {
        this.a = who;
        this.requestCode = requestCode;
    }
}
