package com.google.android.gms.internal.measurement;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.wear.remote.interactions.RemoteActivityHelper;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The safe-parcel writer statics the wearable records use (O, L, F, A, D, J, S), merged by the
 * build with the app's own helpers: system bar heights, link and store openers, the battery
 * complication service switch and saving a download.
 */
public final class f4_2 {
    private f4_2() {
    }

    /** Begins an object; returns the start handed to S. */
    public static int O(Parcel parcel, int magic) {
        return SafeParcelWriter.beginObjectHeader(parcel, magic);
    }

    /** A fixed-size field header. */
    public static void L(Parcel parcel, int id, int size) {
        SafeParcelWriter.writeHeader(parcel, id, size);
    }

    public static void F(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value);
    }

    public static void A(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value);
    }

    public static void D(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags);
    }

    public static void J(Parcel parcel, int id, List list) {
        SafeParcelWriter.writeTypedList(parcel, id, list);
    }

    /** Ends the object begun at start. */
    public static void S(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Status bar height in px. */
    public static int statusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    /** Navigation bar height in px. */
    public static int navigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** Adds the status and navigation bar heights to the top and bottom padding of layout, if there is one. */
    public static void padForBars(View layout, Context context) {
        if (layout != null) {
            layout.setPaddingRelative(layout.getPaddingStart(), layout.getPaddingTop() + statusBarHeight(context),
                    layout.getPaddingEnd(), layout.getPaddingBottom() + navigationBarHeight(context));
        }
    }

    private static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Opens a web link. */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("f4_2", "No app opens " + url, e);
        }
    }

    /** Opens this app's Play Store page on the watch node, to install the watch app there. */
    public static void openStoreOnWatch(Context context, String nodeId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        new RemoteActivityHelper(context).startRemoteActivity(intent, nodeId);
    }

    /** Starts or stops the phone battery complication service. */
    public static void setBatteryCompService(Context context, boolean active) {
        Intent intent = new Intent().setClassName(context, "com.pelmetec.watchfaces.service.CompDataProviderService");
        if (active) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    /** Saves a downloaded body to file; false when it cannot be written. */
    public static boolean saveBody(okhttp3.ResponseBody body, File file) {
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("f4_2", "Could not save " + file, e);
            return false;
        }
    }
}
