// Stand-in for DataStore's Final state: the store is closed.
package androidx.datastore.core;

public final class Final extends State {

    public Final(Throwable finalException) {
        // finalException is dropped, while DataStore's Final keeps it as a field.
        super(Integer.MAX_VALUE);
    }
}
