// Stand-in for WorkManager's WorkSpec (as the app calls it): one stored work item.
package workspec;

public class WorkEntry {
    public final String id;

    public WorkEntry(String id) {
        this.id = id;
    }
}
