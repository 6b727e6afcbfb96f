// Stand-in for DataStore's Final state: the store is closed.
package androidx.datastore.core;

public final class q_2 extends e0_2 {

    public q_2(Throwable finalException) {
        super(Integer.MAX_VALUE);
    }
}
