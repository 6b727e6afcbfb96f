// Stand-in for WorkManager's WorkConstraintsTracker (as the app calls it): no constraints, all met.
package constraints;

import android.content.Context;

import workspec.WorkEntry;

import java.util.ArrayList;
import java.util.List;

public class ConstraintsChecker {
    public final Context context;
    public final Object callback;
    public final ArrayList<WorkEntry> entries = new ArrayList<>();

    public ConstraintsChecker(Context context, Object taskExecutor, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    public void replace(List<WorkEntry> specs) {
        entries.clear();
        entries.addAll(specs);
    }

    public boolean areAllConstraintsMet(String id) {
        // Always true, while WorkManager's tracker checks the spec's constraints against its
        // controllers.
        return true;
    }
}
