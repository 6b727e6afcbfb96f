// Stand-in for Play Billing's internal failure-reason enum (a() = its logged code).
package com.google.android.gms.internal.play_billing;

public enum zzjd {
    ERROR_IN_ACTIVITY_RESULT(26),
    EXECUTE_ASYNC_TIMEOUT(27),
    MISSING_RESULT_FROM_EXECUTE_ASYNC(28);

    private final int code;

    zzjd(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
