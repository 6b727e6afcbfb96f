// Stand-in for AndroidX Fragment's FragmentManager (as the app calls it): queued permission requests and fragments by id.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public final class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
    /** Actions queued for the next execution of pending actions. */
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /** Runs the queued actions; true when there were any. */
    public boolean execPendingActions() {
        if (pendingActions.isEmpty()) {
            return false;
        }
        // Actions queued while these run wait for the next call, whereas FragmentManager's
        // execPendingActions keeps looping until none are left.
        ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }

    /** The manager's fragments, found by their internal "who" id. */
    public static final class FragmentStore {
        public final HashMap<String, Fragment> fragments = new HashMap<>();

        public Fragment findFragmentByWho(String who) {
            return fragments.get(who);
        }
    }

    /** Who launched a request and its code. */
    public static final class LaunchedFragmentInfo {
        public final String who;
        public final int requestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }
}
