// Stand-in for AndroidX Fragment's FragmentHostCallback (as the merged code calls it): its FragmentManager.
package androidx.fragment.app;

public class FragmentHostCallback {
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(FragmentManager manager) {
        this.fragmentManager = manager;
    }
}
