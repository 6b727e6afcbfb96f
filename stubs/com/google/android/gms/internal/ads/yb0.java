// Stand-in for Google Mobile Ads' timing event (as the merged code calls it): named timings recorded for an event.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class yb0 {
    public final Map<String, Long> timings = new LinkedHashMap<>();
}
