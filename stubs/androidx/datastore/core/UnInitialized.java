// Stand-in for DataStore's UnInitialized state (the single INSTANCE).
package androidx.datastore.core;

public final class UnInitialized extends State {
    public static final UnInitialized INSTANCE = new UnInitialized();

    private UnInitialized() {
        super(-1);
    }
}
