// Stand-in for DataStore's Data state: a value read at some version.
package androidx.datastore.core;

public final class c_2 extends e0_2 {
    public final Object value;

    public c_2(Object value, int version) {
        super(version);
        this.value = value;
    }
}
