// Stand-in for WorkManager's ConstraintTracker (as the merged code calls it): the current tracked state.
package trackers;

public class RegistrationProvider {
    public Object state;
}
