// Stand-in for DataStore's State: the data store's state, with its version.
package androidx.datastore.core;

public abstract class e0_2 {
    public final int a;

    public e0_2(int version) {
        this.a = version;
    }
}
