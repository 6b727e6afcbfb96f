// Stand-in for AndroidX Fragment's Fragment (as the app calls it): receives the results of the permissions it asked for.
package androidx.fragment.app;

public class Fragment {
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
