// Stand-in for AndroidX Fragment's host callback (as the merged code calls it): its FragmentManager.
package androidx.fragment.app;

public class t_2 {
    public final f0_2 z;

    public t_2(f0_2 manager) {
        this.z = manager;
    }
}
