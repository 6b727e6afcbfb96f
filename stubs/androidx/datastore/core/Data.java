// Stand-in for DataStore's Data state: a value read at some version.
package androidx.datastore.core;

public final class Data extends State {
    public final Object value;

    public Data(Object value, int version) {
        super(version);
        this.value = value;
    }
}
