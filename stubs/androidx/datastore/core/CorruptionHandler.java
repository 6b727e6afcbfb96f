// Stand-in for DataStore's CorruptionHandler: gives replacement data for corrupt data.
package androidx.datastore.core;

public interface CorruptionHandler {
    /**
     * Not a suspend function, unlike DataStore's handleCorruption.
     */
    Object handleCorruption(CorruptionException e);
}
