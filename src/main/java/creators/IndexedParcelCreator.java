/*
 * Rebuilds wearable records from a parcel. Each creator instance has one type number: it reads a
 * record's tagged fields up to the record's end position, keeps only the fields its type uses, and
 * constructs the record. newArray maps the same type numbers to typed arrays. Every type outside 0
 * to 5 produces CapabilityInfo.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.y3_2;

import java.util.ArrayList;

import wearable.AppEventParcelable;
import wearable.CapabilityInfo;
import wearable.ChannelEventParcelable;
import wearable.EntityUpdateParcelable;
import wearable.MessageSubRecord;
import wearable.NamedFlagRecord;
import wearable.ObjectSubRecord;
import wearable.SubRecordC;

/**
 * Creator for the wearable records that SwitchParcelCreator does not build: 0 the channel
 * (SubRecordC), 1 ObjectSubRecord, 2 MessageSubRecord, 3 ChannelEventParcelable,
 * 4 EntityUpdateParcelable, 5 AppEventParcelable, 14 CapabilityInfo (name and node list).
 * Records whose fields the app never reads skip them all.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    /**
     * Picks both the fields read and the class built; any value other than 0 to 5 behaves as 14.
     */
    public final int type;

    public IndexedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below stops at this end position.
        int end = y3_2.B(parcel);
        String[] texts = new String[3];
        int[] ints = new int[3];
        SubRecordC channel = null;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header int. Each branch must consume the whole field, or
            // the loop would read the field's data as headers.
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field number: a header of 0x00080002
            // gives field 2.
            char field = (char) header;
            if (this.type == 0 && field >= 2 && field <= 4) {
                // Fields 2, 3 and 4 fill texts[0] to texts[2], so field 3 lands in texts[1].
                texts[field - 2] = y3_2.g(parcel, header);
            } else if (this.type == 3 && field == 2) {
                channel = (SubRecordC) y3_2.f(parcel, header, SubRecordC.CREATOR);
            } else if (this.type == 3 && field >= 3 && field <= 5) {
                // Fields 3, 4 and 5 fill ints[0] to ints[2], in that order.
                ints[field - 3] = y3_2.v(parcel, header);
            } else if (this.type == 14 && field == 2) {
                texts[0] = y3_2.g(parcel, header);
            } else if (this.type == 14 && field == 3) {
                list = y3_2.k(parcel, header, NamedFlagRecord.CREATOR);
            } else {
                // Every field the type does not use goes to y3_2.A, which includes every field of
                // types 1, 2, 4 and 5.
                y3_2.A(parcel, header);
            }
        }
        y3_2.l(parcel, end);
        switch (this.type) {
            case 0:
                // Strings absent from the parcel stay null. For type 3, absent ints stay 0 and an
                // absent channel stays null.
                return new SubRecordC(texts[0], texts[1], texts[2]);
            case 1:
                return new ObjectSubRecord();
            case 2:
                return new MessageSubRecord();
            case 3:
                return new ChannelEventParcelable(channel, ints[0], ints[1], ints[2]);
            case 4:
                return new EntityUpdateParcelable();
            case 5:
                return new AppEventParcelable();
            default:
                // A missing node list becomes an empty ArrayList, so CapabilityInfo never gets
                // null for it.
                return new CapabilityInfo(texts[0], list != null ? list : new ArrayList());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new SubRecordC[size];
            case 1:
                return new ObjectSubRecord[size];
            case 2:
                return new MessageSubRecord[size];
            case 3:
                return new ChannelEventParcelable[size];
            case 4:
                return new EntityUpdateParcelable[size];
            case 5:
                return new AppEventParcelable[size];
            default:
                return new CapabilityInfo[size];
        }
    }
}
