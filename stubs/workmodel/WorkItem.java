// Stand-in for WorkManager's WorkSpec (as the merged code calls it): a work item with its id.
package workmodel;

public class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
