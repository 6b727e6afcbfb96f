// Stand-in for Play Billing's async task wrapper (as the merged code calls it): the task owner.
package wrappers;

public class TaskWrapper {
    public final Object owner;

    public TaskWrapper(Object owner) {
        this.owner = owner;
    }
}
