// Stand-in for Play services' SafeParcelReader (as the merged code calls it) plus AndroidX BlendModeUtils' PorterDuff mapping (q), which the build merged into it.
package com.google.android.gms.internal.measurement;

import android.graphics.PorterDuff;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.graphics.BlendModeCompat;

import java.util.ArrayList;

public final class y3_2 {
    private y3_2() {
    }

    /** Thrown for a parcel that is not in the safe-parcel layout. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** The size of the field whose header was just read. */
    public static int y(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    private static void size(Parcel parcel, int header, int expected) {
        int size = y(parcel, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** validateObjectHeader: reads the object header and returns the end position. */
    public static int B(Parcel parcel) {
        int header = parcel.readInt();
        int size = y(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** readInt. */
    public static int v(Parcel parcel, int header) {
        size(parcel, header, 4);
        return parcel.readInt();
    }

    /** readBoolean. */
    public static boolean s(Parcel parcel, int header) {
        size(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /** readLong. */
    public static long w(Parcel parcel, int header) {
        size(parcel, header, 8);
        return parcel.readLong();
    }

    /** createString. */
    public static String g(Parcel parcel, int header) {
        int size = y(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** createByteArray. */
    public static byte[] c(Parcel parcel, int header) {
        int size = y(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** readIBinder. */
    public static IBinder u(Parcel parcel, int header) {
        int size = y(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** createParcelable. */
    public static Object f(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = y(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** createTypedArray. */
    public static Object[] j(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = y(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** createTypedList. */
    public static ArrayList k(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = y(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** skipUnknownField. */
    public static void A(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + y(parcel, header));
    }

    /** ensureAtEnd. */
    public static void l(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /** The PorterDuff mode of a blend mode, or null when it has none. */
    public static PorterDuff.Mode q(BlendModeCompat mode) {
        // In this stub a null mode makes this switch throw NullPointerException, while AndroidX's
        // BlendModeUtils returns null for a null mode.
        switch (mode) {
            case CLEAR: return PorterDuff.Mode.CLEAR;
            case SRC: return PorterDuff.Mode.SRC;
            case DST: return PorterDuff.Mode.DST;
            case SRC_OVER: return PorterDuff.Mode.SRC_OVER;
            case DST_OVER: return PorterDuff.Mode.DST_OVER;
            case SRC_IN: return PorterDuff.Mode.SRC_IN;
            case DST_IN: return PorterDuff.Mode.DST_IN;
            case SRC_OUT: return PorterDuff.Mode.SRC_OUT;
            case DST_OUT: return PorterDuff.Mode.DST_OUT;
            case SRC_ATOP: return PorterDuff.Mode.SRC_ATOP;
            case DST_ATOP: return PorterDuff.Mode.DST_ATOP;
            case XOR: return PorterDuff.Mode.XOR;
            case PLUS: return PorterDuff.Mode.ADD;
            case MODULATE: return PorterDuff.Mode.MULTIPLY;
            case SCREEN: return PorterDuff.Mode.SCREEN;
            case OVERLAY: return PorterDuff.Mode.OVERLAY;
            case DARKEN: return PorterDuff.Mode.DARKEN;
            case LIGHTEN: return PorterDuff.Mode.LIGHTEN;
            default: return null;
        }
    }
}
