// Stand-in for DataStore's State: the data store's state, with its version.
package androidx.datastore.core;

public abstract class State {
    public final int version;

    public State(int version) {
        this.version = version;
    }
}
