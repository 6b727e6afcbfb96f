// Stand-in for Measurement's event logger (as the merged code calls it): logs an event locally.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

public class b_2 {
    public void D(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
        Log.i("FA", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params + ", ts=" + timestamp);
    }
}
