// Stand-in for Play services' Status (as the merged code calls it): a status code (0 or below = success), its message, resolution and connection result.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements Result {
    public static final Status INTERNAL_ERROR = new Status(8);

    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent pendingIntent;
    public final Object connectionResult;

    public Status(int code) {
        this(code, null, null, null);
    }

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.statusCode = code;
        this.statusMessage = message;
        this.pendingIntent = resolution;
        this.connectionResult = connectionResult;
    }

    public final boolean isSuccess() {
        return this.statusCode <= 0;
    }

    @Override
    public final Status getStatus() {
        return this;
    }

    @Override
    public final String toString() {
        // The raw code and the message print apart; Play services prints the message, or else the
        // code's name, as statusCode.
        return "Status{statusCode=" + this.statusCode + ", resolution=" + this.pendingIntent + ", message=" + this.statusMessage + "}";
    }
}
