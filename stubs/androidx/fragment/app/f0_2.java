// Stand-in for AndroidX Fragment's FragmentManager (as the app calls it): queued permission requests and fragments by id.
package androidx.fragment.app;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public final class f0_2 {
    public final ArrayDeque<c0_2> C = new ArrayDeque<>();
    public final Store c = new Store();
    /** Actions queued for the next execution of pending actions. */
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /** Runs the queued actions; true when there were any. */
    public boolean L() {
        if (pendingActions.isEmpty()) {
            return false;
        }
        ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }

    /** The manager's fragments, found by their internal "who" id. */
    public static final class Store {
        public final HashMap<String, Fragment> fragments = new HashMap<>();

        public Fragment e(String who) {
            return fragments.get(who);
        }
    }
}
