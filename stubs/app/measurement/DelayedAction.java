// Stand-in for a Firebase measurement delayed runnable (as the app calls it): runs its action.
package app.measurement;

public class DelayedAction {
    public final Runnable action;

    public DelayedAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        if (action != null) action.run();
    }
}
