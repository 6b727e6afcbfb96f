// Stand-in for WorkManager's constraint controller registration (as the merged code calls it): holds the last state and passes changes on.
package constraints;

public class Registration {
    public Object value;
    public Listener listener;

    public void update(Listener listener, Object state) {
        if (listener != null) {
            listener.onConstraintChanged(state);
        }
    }

    /** Told when the tracked constraint changes. */
    public interface Listener {
        void onConstraintChanged(Object state);
    }
}
