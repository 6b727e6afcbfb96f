// Stand-in for DataStore's ReadException state: the last read failed.
package androidx.datastore.core;

public final class x_2 extends e0_2 {
    public final Throwable readException;

    public x_2(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
