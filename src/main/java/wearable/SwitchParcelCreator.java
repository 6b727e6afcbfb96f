/*
 * Rebuilds one of twenty-nine record classes from a Parcel, picking the class by the integer fixed
 * when the creator is built, and allocates arrays of that class. createFromParcel switches on that
 * integer. Each branch takes an end bound from y3_2.B and reads one int header at a time while the
 * parcel's data position is below that bound, picks a field by the header's low 16 bits, and keeps
 * the value read by a y3_2 helper in a local. After the loop it passes the same bound to y3_2.l
 * and hands the locals to the record's constructor, while newArray uses the same integer to name
 * the same class.
 */
package wearable;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Term;

import java.util.ArrayList;

/**
 * Raw Parcelable.Creator, so both methods return Object and Object[], and callers cast to the
 * class that type selects. One instance serves exactly one record class, and any value outside 0
 * to 28 reaches the EmptyRecord branches of both switches.
 */
public final class SwitchParcelCreator implements Parcelable.Creator {
    /**
     * Selector read by both createFromParcel and newArray. It is final, so a creator never changes
     * class after construction. A value of 6, for example, reads a NodeParcelable and allocates
     * NodeParcelable[].
     */
    public final int type;

    /**
     * There is no range check: negative or large values are accepted here and later land in the
     * default branches of both switches.
     */
    public SwitchParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each branch starts its locals at 0, false or null, so a field missing from the parcel
     * reaches the constructor with that default. If a field number appears twice, the later value
     * wins. Fields are matched on (char) header, the low 16 bits, so a header of 65539 selects
     * field 3. Numbering differs by branch: most put the int at field 2, while branches 12, 13,
     * 17, 18, 19, 20 and 23 also use field 1, so a header's meaning depends on type as well as
     * number.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            // Branch 0 reads the int at field 2 and a CapabilityInfo at field 3, then passes the
            // int first to RecordWithSub.
            case 0:
                // The bound is taken from y3_2.B before any header is read, and every loop test
                // compares dataPosition with it, so the loop ends only once the position reaches
                // or passes this value.
                int end = y3_2.B(parcel);
                CapabilityInfo capabilityInfo = null;
                int i = 0;
                // Each pass consumes one header with readInt. Fields are accepted in whatever
                // order they appear, because the switch runs once per header rather than by
                // position.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits, so headers that differ only above them
                    // select the same field. The full header, not the cast value, is what each
                    // reader receives.
                    switch ((char) header) {
                        case 2:
                            i = y3_2.v(parcel, header);
                            break;
                        case 3:
                            // The result of y3_2.f is cast to CapabilityInfo, so an object of any
                            // other class fails here with a ClassCastException.
                            capabilityInfo = (CapabilityInfo) y3_2.f(parcel, header, CapabilityInfo.CREATOR);
                            break;
                        // Any other field number, including 1 in this branch, is handed with its
                        // header to y3_2.A and stored nowhere.
                        default:
                            y3_2.A(parcel, header);
                            break;
                    }
                }
                // Runs once the loop exits, with the same bound the loop used. The record is built
                // only after this call returns.
                y3_2.l(parcel, end);
                return new RecordWithSub(i, capabilityInfo);
            // Branches 1, 2 and 14 share one layout: the int at field 2 and a ParcelFileDescriptor
            // at field 3 through its CREATOR. They differ only in the record class they build.
            case 1:
                int end2 = y3_2.B(parcel);
                ParcelFileDescriptor parcelFileDescriptor = null;
                int i2 = 0;

                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    switch ((char) header2) {

                        case 2:
                            i2 = y3_2.v(parcel, header2);
                            break;
                        case 3:
                            // Stays null if field 3 never appears, and DescriptorRecord then
                            // receives null.
                            parcelFileDescriptor = (ParcelFileDescriptor) y3_2.f(parcel, header2, ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header2);
                            break;
                    }
                }
                y3_2.l(parcel, end2);
                return new DescriptorRecord(i2, parcelFileDescriptor);

            // Same reads as branch 1, built into DescriptorPayload instead.
            case 2:
                int end3 = y3_2.B(parcel);
                ParcelFileDescriptor parcelFileDescriptor2 = null;
                int i3 = 0;

                while (parcel.dataPosition() < end3) {
                    int header3 = parcel.readInt();
                    switch ((char) header3) {

                        case 2:
                            i3 = y3_2.v(parcel, header3);
                            break;
                        case 3:
                            parcelFileDescriptor2 = (ParcelFileDescriptor) y3_2.f(parcel, header3, ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header3);
                            break;
                    }
                }
                y3_2.l(parcel, end3);
                return new DescriptorPayload(i3, parcelFileDescriptor2);
            // Branches 3 and 5 read the int at field 2 and a boolean at field 3 through y3_2.s.
            // They share this layout and differ only in building FlagRecord or StateParcelable.
            case 3:
                int end4 = y3_2.B(parcel);
                boolean flag = false;
                int i4 = 0;

                while (parcel.dataPosition() < end4) {
                    int header4 = parcel.readInt();
                    switch ((char) header4) {

                        case 2:
                            i4 = y3_2.v(parcel, header4);
                            break;
                        case 3:
                            flag = y3_2.s(parcel, header4);
                            break;
                        default:
                            y3_2.A(parcel, header4);
                            break;
                    }
                }
                y3_2.l(parcel, end4);
                return new FlagRecord(i4, flag);
            // Branch 4 adds a second boolean at field 4. The constructor takes them in field
            // order, so field 3 becomes the first flag and field 4 the second, and each stays
            // false if absent.
            case 4:
                int end5 = y3_2.B(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int i5 = 0;

                while (parcel.dataPosition() < end5) {
                    int header5 = parcel.readInt();
                    switch ((char) header5) {

                        case 2:
                            i5 = y3_2.v(parcel, header5);
                            break;
                        case 3:
                            firstFlag = y3_2.s(parcel, header5);
                            break;
                        case 4:
                            secondFlag = y3_2.s(parcel, header5);
                            break;
                        default:
                            y3_2.A(parcel, header5);
                            break;
                    }
                }
                y3_2.l(parcel, end5);
                return new FlagsParcelable(i5, firstFlag, secondFlag);
            // Same layout as branch 3. flag2 stays false unless field 3 appears.
            case 5:
                int end6 = y3_2.B(parcel);
                boolean flag2 = false;
                int i6 = 0;
                while (parcel.dataPosition() < end6) {
                    int header6 = parcel.readInt();
                    switch ((char) header6) {

                        case 2:
                            i6 = y3_2.v(parcel, header6);
                            break;
                        case 3:
                            flag2 = y3_2.s(parcel, header6);
                            break;
                        default:
                            y3_2.A(parcel, header6);
                            break;
                    }
                }
                y3_2.l(parcel, end6);
                return new StateParcelable(i6, flag2);
            // Branches 6, 11 and 16 read the int at field 2 and a String at field 3 through
            // y3_2.g, and build NodeParcelable, TextPayload and TextRecordB respectively.
            case 6:
                int end7 = y3_2.B(parcel);
                String text = null;
                int i7 = 0;
                while (parcel.dataPosition() < end7) {
                    int header7 = parcel.readInt();
                    switch ((char) header7) {

                        case 2:
                            i7 = y3_2.v(parcel, header7);
                            break;
                        case 3:
                            text = y3_2.g(parcel, header7);
                            break;
                        default:
                            y3_2.A(parcel, header7);
                            break;
                    }
                }
                y3_2.l(parcel, end7);
                return new NodeParcelable(i7, text);
            // Branch 7 reads a single ConnectionConfiguration at field 3 through y3_2.f, while
            // branch 8 passes the same CREATOR to y3_2.j and casts the result to an array.
            case 7:
                int end8 = y3_2.B(parcel);
                ConnectionConfiguration connectionConfiguration = null;
                int i8 = 0;
                while (parcel.dataPosition() < end8) {
                    int header8 = parcel.readInt();
                    switch ((char) header8) {
                        case 2:
                            i8 = y3_2.v(parcel, header8);
                            break;
                        case 3:
                            connectionConfiguration = (ConnectionConfiguration) y3_2.f(parcel, header8, ConnectionConfiguration.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header8);
                            break;
                    }
                }
                y3_2.l(parcel, end8);
                return new ConnectionConfigParcelable(i8, connectionConfiguration);
            // Field 3 is cast to ConnectionConfiguration[]. If the field is absent, the record
            // receives null, not an empty array.
            case 8:
                int end9 = y3_2.B(parcel);
                ConnectionConfiguration[] connectionConfigurationArr = null;
                int i9 = 0;
                while (parcel.dataPosition() < end9) {
                    int header9 = parcel.readInt();
                    switch ((char) header9) {
                        case 2:
                            i9 = y3_2.v(parcel, header9);
                            break;
                        case 3:
                            connectionConfigurationArr = (ConnectionConfiguration[]) y3_2.j(parcel, header9, ConnectionConfiguration.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header9);
                            break;
                    }
                }
                y3_2.l(parcel, end9);
                return new ConnectionConfigArrayRecord(i9, connectionConfigurationArr);
            // Field 3 is a list read with NamedFlagRecord.CREATOR, and NamedFlagRecord is also the
            // class branch 24 returns. The ArrayList from y3_2.k is raw, so no element type is
            // checked here before it goes to ListRecord.
            case 9:
                int end10 = y3_2.B(parcel);
                ArrayList list = null;
                int i10 = 0;
                while (parcel.dataPosition() < end10) {
                    int header10 = parcel.readInt();
                    switch ((char) header10) {
                        case 2:
                            i10 = y3_2.v(parcel, header10);
                            break;
                        case 3:
                            list = y3_2.k(parcel, header10, NamedFlagRecord.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header10);
                            break;
                    }
                }
                y3_2.l(parcel, end10);
                return new ListRecord(i10, list);
            // Branches 10 and 28 both read a SubRecordC at field 3. Branch 10 wraps it in
            // SubRecord and branch 28 in SubRecordB.
            case 10:
                int end11 = y3_2.B(parcel);
                SubRecordC recordC = null;
                int i11 = 0;
                while (parcel.dataPosition() < end11) {
                    int header11 = parcel.readInt();
                    switch ((char) header11) {
                        case 2:
                            i11 = y3_2.v(parcel, header11);
                            break;
                        case 3:
                            recordC = (SubRecordC) y3_2.f(parcel, header11, SubRecordC.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header11);
                            break;
                    }
                }
                y3_2.l(parcel, end11);
                return new SubRecord(i11, recordC);
            // String layout as in branch 6, built into TextPayload.
            case 11:
                int end12 = y3_2.B(parcel);
                String text2 = null;
                int i12 = 0;
                while (parcel.dataPosition() < end12) {
                    int header12 = parcel.readInt();
                    switch ((char) header12) {
                        case 2:
                            i12 = y3_2.v(parcel, header12);
                            break;
                        case 3:
                            text2 = y3_2.g(parcel, header12);
                            break;
                        default:
                            y3_2.A(parcel, header12);
                            break;
                    }
                }
                y3_2.l(parcel, end12);
                return new TextPayload(i12, text2);
            // Numbering moves down by one here: field 1 is the int and field 2 the
            // ObjectSubRecord, so a header numbered 3 falls to the default reader.
            case 12:
                int end13 = y3_2.B(parcel);
                ObjectSubRecord objectSubRecord = null;
                int i13 = 0;
                while (parcel.dataPosition() < end13) {
                    int header13 = parcel.readInt();
                    switch ((char) header13) {
                        case 1:
                            i13 = y3_2.v(parcel, header13);
                            break;
                        case 2:
                            objectSubRecord = (ObjectSubRecord) y3_2.f(parcel, header13, ObjectSubRecord.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header13);
                            break;
                    }
                }
                y3_2.l(parcel, end13);
                return new ObjectRecord(i13, objectSubRecord);
            // Same numbering as branch 12, but field 2 is a list of ObjectSubRecord read through
            // y3_2.k instead of a single object.
            case 13:

                int end14 = y3_2.B(parcel);
                ArrayList list2 = null;
                int i14 = 0;
                while (parcel.dataPosition() < end14) {
                    int header14 = parcel.readInt();
                    switch ((char) header14) {
                        case 1:
                            i14 = y3_2.v(parcel, header14);
                            break;
                        case 2:
                            list2 = y3_2.k(parcel, header14, ObjectSubRecord.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header14);
                            break;
                    }
                }
                y3_2.l(parcel, end14);
                return new ObjectListRecord(i14, list2);

            // Third copy of the descriptor layout from branch 1, producing DescriptorPayloadB.
            case 14:

                int end15 = y3_2.B(parcel);
                ParcelFileDescriptor parcelFileDescriptor3 = null;
                int i15 = 0;

                while (parcel.dataPosition() < end15) {
                    int header15 = parcel.readInt();
                    switch ((char) header15) {

                        case 2:
                            i15 = y3_2.v(parcel, header15);
                            break;
                        case 3:
                            parcelFileDescriptor3 = (ParcelFileDescriptor) y3_2.f(parcel, header15, ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header15);
                            break;
                    }
                }
                y3_2.l(parcel, end15);
                return new DescriptorPayloadB(i15, parcelFileDescriptor3);
            // Like branch 9 it uses NamedFlagRecord.CREATOR, but here y3_2.f reads one object
            // rather than a list, and the result is wrapped in NestedRecord.
            case 15:
                int end16 = y3_2.B(parcel);
                NamedFlagRecord namedFlagRecord = null;
                int i16 = 0;

                while (parcel.dataPosition() < end16) {
                    int header16 = parcel.readInt();
                    switch ((char) header16) {

                        case 2:
                            i16 = y3_2.v(parcel, header16);
                            break;
                        case 3:
                            namedFlagRecord = (NamedFlagRecord) y3_2.f(parcel, header16, NamedFlagRecord.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header16);
                            break;
                    }
                }
                y3_2.l(parcel, end16);
                return new NestedRecord(i16, namedFlagRecord);
            // String layout as in branch 6, built into TextRecordB.
            case 16:

                int end17 = y3_2.B(parcel);
                String text3 = null;
                int i17 = 0;

                while (parcel.dataPosition() < end17) {
                    int header17 = parcel.readInt();
                    switch ((char) header17) {

                        case 2:
                            i17 = y3_2.v(parcel, header17);
                            break;
                        case 3:
                            text3 = y3_2.g(parcel, header17);
                            break;
                        default:
                            y3_2.A(parcel, header17);
                            break;
                    }
                }
                y3_2.l(parcel, end17);
                return new TextRecordB(i17, text3);

            // Three fields: two ints at fields 1 and 2, and a byte array at field 3 through
            // y3_2.c.
            case 17:

                int end18 = y3_2.B(parcel);
                byte[] bytes = null;
                int i18 = 0;
                int i19 = 0;
                while (parcel.dataPosition() < end18) {
                    int header18 = parcel.readInt();
                    switch ((char) header18) {

                        case 1:
                            i18 = y3_2.v(parcel, header18);
                            break;
                        case 2:
                            i19 = y3_2.v(parcel, header18);
                            break;
                        case 3:
                            bytes = y3_2.c(parcel, header18);
                            break;
                        default:
                            y3_2.A(parcel, header18);
                            break;
                    }
                }
                y3_2.l(parcel, end18);
                // The constructor reorders the fields. With field 1 = 5, field 2 = 9 and the bytes
                // at field 3, the call is BytesRecord(bytes, 5, 9).
                return new BytesRecord(bytes, i18, i19);
            // Int at field 1 and a boolean at field 2: the same pair as branch 3, but numbered one
            // lower.
            case 18:
                int end19 = y3_2.B(parcel);
                boolean flag3 = false;
                int i20 = 0;

                while (parcel.dataPosition() < end19) {
                    int header19 = parcel.readInt();
                    switch ((char) header19) {

                        case 1:
                            i20 = y3_2.v(parcel, header19);
                            break;
                        case 2:
                            flag3 = y3_2.s(parcel, header19);
                            break;
                        default:
                            y3_2.A(parcel, header19);
                            break;
                    }
                }
                y3_2.l(parcel, end19);
                return new ToggleRecord(i20, flag3);
            // Int at field 1 and a list at field 2 read with Term.CREATOR from the wearable
            // library.
            case 19:
                int end20 = y3_2.B(parcel);
                ArrayList list3 = null;
                int i21 = 0;

                while (parcel.dataPosition() < end20) {
                    int header20 = parcel.readInt();
                    switch ((char) header20) {

                        case 1:
                            i21 = y3_2.v(parcel, header20);
                            break;
                        case 2:
                            list3 = y3_2.k(parcel, header20, Term.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header20);
                            break;
                    }
                }
                y3_2.l(parcel, end20);
                return new TermListRecord(i21, list3);
            // Field 1 holds a String here, not the int; the two ints come at fields 2 and 3.
            case 20:
                int end21 = y3_2.B(parcel);
                int i22 = 0;
                int i23 = 0;
                String text4 = null;
                while (parcel.dataPosition() < end21) {
                    int header21 = parcel.readInt();
                    switch ((char) header21) {
                        case 1:
                            text4 = y3_2.g(parcel, header21);
                            break;
                        case 2:
                            i22 = y3_2.v(parcel, header21);
                            break;
                        case 3:
                            i23 = y3_2.v(parcel, header21);
                            break;
                        default:
                            y3_2.A(parcel, header21);
                            break;
                    }
                }
                y3_2.l(parcel, end21);
                // The String from field 1 is passed last. With fields 1 = x, 2 = 3 and 3 = 4, the
                // result is WebIconParcelable(3, 4, x).
                return new WebIconParcelable(i22, i23, text4);
            // Branch 21 reads no int. Field 2 is an IBinder through y3_2.u, field 3 an
            // IntentFilter array through y3_2.j with IntentFilter.CREATOR, and fields 4 and 5 two
            // Strings, all passed in field order.
            case 21:
                int end22 = y3_2.B(parcel);
                IBinder binder = null;
                IntentFilter[] intentFilterArr = null;
                String text5 = null;
                String text6 = null;
                while (parcel.dataPosition() < end22) {
                    int header22 = parcel.readInt();
                    switch ((char) header22) {
                        case 2:
                            binder = y3_2.u(parcel, header22);
                            break;
                        case 3:
                            intentFilterArr = (IntentFilter[]) y3_2.j(parcel, header22, IntentFilter.CREATOR);
                            break;
                        case 4:
                            text5 = y3_2.g(parcel, header22);
                            break;
                        case 5:
                            text6 = y3_2.g(parcel, header22);
                            break;
                        default:
                            y3_2.A(parcel, header22);
                            break;
                    }
                }
                y3_2.l(parcel, end22);
                return new IntentFilterRecord(binder, intentFilterArr, text5, text6);
            // Fields are read as int 2, String 3, bytes 4 and String 5. MessageEventParcelable
            // receives them in the order 2, 3, 5, 4, so the second String comes before the byte
            // array.
            case 22:
                int end23 = y3_2.B(parcel);
                String text7 = null;
                String text8 = null;
                byte[] bytes2 = null;
                int i24 = 0;
                while (parcel.dataPosition() < end23) {
                    int header23 = parcel.readInt();
                    switch ((char) header23) {
                        case 2:
                            i24 = y3_2.v(parcel, header23);
                            break;
                        case 3:
                            text7 = y3_2.g(parcel, header23);
                            break;
                        case 4:
                            bytes2 = y3_2.c(parcel, header23);
                            break;
                        case 5:
                            text8 = y3_2.g(parcel, header23);
                            break;
                        default:
                            y3_2.A(parcel, header23);
                            break;
                    }
                }
                y3_2.l(parcel, end23);
                return new MessageEventParcelable(i24, text7, text8, bytes2);
            // An if chain takes the place of a switch but dispatches the same way: field 1 reads a
            // String, field 2 a DataHolder through DataHolder.CREATOR, and every other number goes
            // to y3_2.A.
            case 23:
                int end24 = y3_2.B(parcel);
                String text9 = null;
                DataHolder dataHolder = null;
                while (parcel.dataPosition() < end24) {
                    int header24 = parcel.readInt();
                    char field = (char) header24;
                    if (field == 1) {
                        text9 = y3_2.g(parcel, header24);
                    } else if (field != 2) {
                        y3_2.A(parcel, header24);
                    } else {
                        dataHolder = (DataHolder) y3_2.f(parcel, header24, DataHolder.CREATOR);
                    }
                }
                y3_2.l(parcel, end24);
                return new DataEvent(text9, dataHolder);
            // Four fields numbered 2 to 5: String, String, int, boolean. NamedFlagRecord takes
            // field 2, then the int from field 4, then field 3, then field 5, so constructor order
            // does not follow field order.
            case 24:
                int end25 = y3_2.B(parcel);
                int i26 = 0;
                String text11 = null;
                String text12 = null;
                boolean flag4 = false;
                while (parcel.dataPosition() < end25) {
                    int header25 = parcel.readInt();
                    switch ((char) header25) {
                        case 2:
                            text11 = y3_2.g(parcel, header25);
                            break;
                        case 3:
                            text12 = y3_2.g(parcel, header25);
                            break;
                        case 4:
                            i26 = y3_2.v(parcel, header25);
                            break;
                        case 5:
                            flag4 = y3_2.s(parcel, header25);
                            break;
                        default:
                            y3_2.A(parcel, header25);
                            break;
                    }
                }
                y3_2.l(parcel, end25);
                return new NamedFlagRecord(text11, i26, text12, flag4);
            // Int at field 2 and a MessageSubRecord at field 3 through its CREATOR, combined into
            // a MessageRecord.
            case 25:
                int end26 = y3_2.B(parcel);
                MessageSubRecord messageSubRecord = null;
                int i27 = 0;
                while (parcel.dataPosition() < end26) {
                    int header26 = parcel.readInt();
                    switch ((char) header26) {
                        case 2:
                            i27 = y3_2.v(parcel, header26);
                            break;
                        case 3:
                            messageSubRecord = (MessageSubRecord) y3_2.f(parcel, header26, MessageSubRecord.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header26);
                            break;
                    }
                }
                y3_2.l(parcel, end26);
                return new MessageRecord(i27, messageSubRecord);
            // The only branch that reads a long, through y3_2.w at field 4. The long defaults to 0
            // and is passed first, ahead of the Strings from fields 2 and 3.
            case 26:
                int end27 = y3_2.B(parcel);
                long longValue = 0;
                String text13 = null;
                String text14 = null;
                while (parcel.dataPosition() < end27) {
                    int header27 = parcel.readInt();
                    switch ((char) header27) {
                        case 2:
                            text13 = y3_2.g(parcel, header27);
                            break;
                        case 3:
                            text14 = y3_2.g(parcel, header27);
                            break;
                        case 4:
                            longValue = y3_2.w(parcel, header27);
                            break;
                        default:
                            y3_2.A(parcel, header27);
                            break;
                    }
                }
                y3_2.l(parcel, end27);
                return new LongTextRecord(longValue, text13, text14);
            // A nested if takes the place of a switch: field 2 is the int, field 3 the String, and
            // any other number goes to y3_2.A.
            case 27:
                int end28 = y3_2.B(parcel);
                int i28 = 0;
                String text15 = null;
                while (parcel.dataPosition() < end28) {
                    int header28 = parcel.readInt();
                    char field2 = (char) header28;
                    // The outer test checks for not-2 first, so the inner test sees every number
                    // except 2, and only the outer else reads the int.
                    if (field2 != 2) {
                        if (field2 != 3) {
                            y3_2.A(parcel, header28);
                        } else {
                            text15 = y3_2.g(parcel, header28);
                        }
                    } else {
                        i28 = y3_2.v(parcel, header28);
                    }

                }
                y3_2.l(parcel, end28);
                return new TextIndexRecord(i28, text15);
            // Same reads as branch 10, built into SubRecordB.
            case 28:
                int end29 = y3_2.B(parcel);
                SubRecordC subRecordC = null;
                int i29 = 0;
                while (parcel.dataPosition() < end29) {
                    int header29 = parcel.readInt();
                    switch ((char) header29) {
                        case 2:
                            i29 = y3_2.v(parcel, header29);
                            break;
                        case 3:
                            subRecordC = (SubRecordC) y3_2.f(parcel, header29, SubRecordC.CREATOR);
                            break;
                        default:
                            y3_2.A(parcel, header29);
                            break;
                    }
                }
                y3_2.l(parcel, end29);
                return new SubRecordB(i29, subRecordC);
            // Reached for any type outside 0 to 28, negative values included. It reads a single
            // int at field 2 and hands every other field to y3_2.A, so EmptyRecord gets 0 if field
            // 2 is absent.
            default:
                int end30 = y3_2.B(parcel);
                int i30 = 0;
                while (parcel.dataPosition() < end30) {
                    int header30 = parcel.readInt();
                    char field3 = (char) header30;
                    if (field3 != 2) {
                        y3_2.A(parcel, header30);
                    } else {
                        i30 = y3_2.v(parcel, header30);
                    }
                }
                y3_2.l(parcel, end30);
                // Built from the int alone; the loop above stores no other field.
                return new EmptyRecord(i30);
        }

    }


    /**
     * Allocates an array of length i whose element class matches what createFromParcel returns for
     * the same type, with every entry null. A negative i throws NegativeArraySizeException.
     * Changing the class in one switch but not the other would make arrays typed for a different
     * class than the records stored in them.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new RecordWithSub[i];
            case 1:
                return new DescriptorRecord[i];
            case 2:
                return new DescriptorPayload[i];
            case 3:
                return new FlagRecord[i];
            case 4:
                return new FlagsParcelable[i];
            case 5:
                return new StateParcelable[i];
            case 6:
                return new NodeParcelable[i];
            case 7:
                return new ConnectionConfigParcelable[i];
            case 8:
                return new ConnectionConfigArrayRecord[i];
            case 9:
                return new ListRecord[i];
            case 10:
                return new SubRecord[i];
            case 11:
                return new TextPayload[i];
            case 12:
                return new ObjectRecord[i];
            case 13:
                return new ObjectListRecord[i];
            case 14:
                return new DescriptorPayloadB[i];
            case 15:
                return new NestedRecord[i];
            case 16:
                return new TextRecordB[i];
            case 17:
                return new BytesRecord[i];
            case 18:
                return new ToggleRecord[i];
            case 19:
                return new TermListRecord[i];
            case 20:
                return new WebIconParcelable[i];
            case 21:
                return new IntentFilterRecord[i];
            case 22:
                return new MessageEventParcelable[i];
            case 23:
                return new DataEvent[i];
            case 24:
                return new NamedFlagRecord[i];
            case 25:
                return new MessageRecord[i];
            case 26:
                return new LongTextRecord[i];
            case 27:
                return new TextIndexRecord[i];
            case 28:
                return new SubRecordB[i];
            default:
                // Matches the default branch of createFromParcel, so any type outside 0 to 28
                // yields EmptyRecord[] here as well.
                return new EmptyRecord[i];
        }
    }
}
