// Stand-in for Play Billing's internal logging and result helper (i = warn, e = BillingResult from an Intent).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class o {
    private o() {
    }

    public static void i(String tag, String message) {
        Log.w(tag, message);
    }

    /** The billing result that an activity result Intent carries; no Intent gives ERROR (6). */
    public static Result e(Intent intent, String tag) {
        if (intent == null) {
            i(tag, "Got null intent!");
            return new Result(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        int code = 6;
        String message = "";
        if (extras == null) {
            i(tag, "Unexpected null bundle received!");
        } else {
            Object value = extras.get("RESPONSE_CODE");
            if (value instanceof Integer) {
                code = (Integer) value;
            } else if (value == null) {
                code = 0;
            }
            String debug = extras.getString("DEBUG_MESSAGE");
            message = debug == null ? "" : debug;
        }
        return new Result(code, message);
    }

    /** A billing response code (a) and debug message (b). */
    public static final class Result {
        public final int a;
        public final String b;

        public Result(int code, String message) {
            this.a = code;
            this.b = message;
        }
    }
}
