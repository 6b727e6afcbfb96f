// Stand-in for WorkManager's DelayedWorkTracker (as the merged code calls it): hands delayed work to the scheduler.
package background;

import workmodel.WorkItem;

public class WorkScheduler {
    public static final String TAG = "DelayedWorkTracker";
    public final Scheduler scheduler;

    public WorkScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Runs scheduled work items. */
    public interface Scheduler {
        void schedule(WorkItem[] items);
    }
}
