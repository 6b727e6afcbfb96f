/*
 * Checks that TaskDispatcher, given a permission-result map, calls onRequestPermissionsResult on
 * the fragment FragmentManager recorded as the launcher. That fragment must get its own request
 * code, the permission names in map order, and grant codes.
 */
package app.dispatch2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;

import org.junit.Test;

public class TaskDispatcherTest {
    @Test
    public void permissionResultsReachTheFragmentThatAskedForThem() {
        // The fragment copies its three arguments here so the asserts can read them after the
        // call.
        Object[] got = new Object[3];
        FragmentManager manager = new FragmentManager();
        manager.fragmentStore.fragments.put("f1", new Fragment() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                got[0] = requestCode;
                got[1] = permissions;
                got[2] = grantResults;
            }
        });
        // This links "f1" to request code 7, the value the fragment must receive.
        manager.launchedFragments.add(new FragmentManager.LaunchedFragmentInfo("f1", 7));
        // A LinkedHashMap keeps insertion order, which both array asserts rely on.
        LinkedHashMap<String, Boolean> results = new LinkedHashMap<>();
        results.put("android.permission.CAMERA", true);
        results.put("android.permission.POST_NOTIFICATIONS", false);
        new TaskDispatcher(3, manager).d(results);
        assertEquals(7, got[0]);
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, (String[]) got[1]);
        // True becomes 0 (PERMISSION_GRANTED) and false becomes -1 (PERMISSION_DENIED), in the
        // same order as the names.
        assertArrayEquals(new int[]{0, -1}, (int[]) got[2]);
    }
}
