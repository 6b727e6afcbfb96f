// Stand-in for Play services' Status (as the merged code calls it): a status code (a; 0 or below = success) and its message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements j_2 {
    public static final Status INTERNAL_ERROR = new Status(8);

    public final int a;
    public final String b;
    public final PendingIntent c;
    public final Object d;

    public Status(int code) {
        this(code, null, null, null);
    }

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        this.a = code;
        this.b = message;
        this.c = resolution;
        this.d = connectionResult;
    }

    public final boolean isSuccess() {
        return this.a <= 0;
    }

    @Override
    public final Status q() {
        return this;
    }

    @Override
    public final String toString() {
        return "Status{statusCode=" + this.a + ", resolution=" + this.c + ", message=" + this.b + "}";
    }
}
