/*
 * Holds a name and a list of capabilities, can be written to a Parcel, and compares by value.
 * getCapabilities turns the list into a HashSet the first time it is called, does that under a
 * private lock, and returns the same set on later calls. The capabilitySet field is the only
 * mutable state. equals and hashCode use only the name and the list, so whether the set has been
 * built never changes them.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.CapabilityDescriptor;

import com.google.android.gms.internal.measurement.f4_2;

import creators.IndexedParcelCreator;
import parcelable.ParcelableBase;
import util.LayoutFactory;
import common.ArgumentChecks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CapabilityInfo extends ParcelableBase implements CapabilityDescriptor {
    public static final Parcelable.Creator<CapabilityInfo> CREATOR = new IndexedParcelCreator(14);
    public final List capabilities;
    /**
     * Stays null until the first getCapabilities call fills it, which is why it is not final.
     */
    public HashSet capabilitySet;
    /**
     * Guards only the lazy creation of capabilitySet, so concurrent first calls still end up
     * sharing one set.
     */
    public final Object lock = new Object();
    public final String name;

    public CapabilityInfo(String name, ArrayList capabilities) {
        this.name = name;
        // The caller's ArrayList is kept as given, without a copy.
        this.capabilities = capabilities;
        this.capabilitySet = null;
        ArgumentChecks.checkNotNull(name);
        ArgumentChecks.checkNotNull(capabilities);
    }

    @Override
    public final Set getCapabilities() {
        HashSet hashSet;
        synchronized (this.lock) {
            if (this.capabilitySet == null) {
                // The set reflects the list at this moment, and changes made to the list later do
                // not reach the cached set. Duplicates collapse: the list [a, a, b] gives a set of
                // two entries.
                this.capabilitySet = new HashSet(this.capabilities);
            }
            hashSet = this.capabilitySet;
        }
        return hashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CapabilityInfo.class != obj.getClass()) {
            return false;
        }
        CapabilityInfo capabilityInfo = (CapabilityInfo) obj;
        List otherCapabilities = capabilityInfo.capabilities;
        String otherName = capabilityInfo.name;
        String name = this.name;
        if (name != null ? name.equals(otherName) : otherName == null) {
            List capabilities = this.capabilities;
            if (capabilities != null ? capabilities.equals(otherCapabilities) : otherCapabilities == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int hashCode = name != null ? name.hashCode() : 0;
        List capabilities = this.capabilities;
        // A null name with an empty list gives (0 + 31) * 31 + 1 = 962, because an empty list
        // hashes to 1.
        return (hashCode + 31) * 31 + (capabilities != null ? capabilities.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return LayoutFactory.concat(new StringBuilder("CapabilityInfo{"), this.name, ", ", String.valueOf(this.capabilities), "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is handed to the closing call after the field writes, so the two
        // calls must stay paired around them.
        int start = f4_2.O(parcel, 20293);
        f4_2.F(parcel, 2, this.name);
        f4_2.J(parcel, 3, this.capabilities);
        f4_2.S(parcel, start);
    }
}
