/*
 * Static helpers that create a topics request builder, set its ads SDK name, and wrap a bitmap in
 * a new Gainmap, keeping no state between calls.
 */
package app.image;

import android.adservices.topics.GetTopicsRequest;
import android.graphics.Bitmap;
import android.graphics.Gainmap;

public abstract class GainmapApiCompat {
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        // Returns whatever setAdsSdkName returns, so callers can keep chaining on the result.
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static Gainmap createGainmap(Bitmap bitmap) {
        return new Gainmap(bitmap);
    }
}
