// Stand-in for Google Mobile Ads' request parcel builder (as the merged code calls it): turns a request into its parcel form.
package adclient;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class AdRequestBuilder {
    private AdRequestBuilder() {
    }

    public static Bundle build(Context context, AdRequestData data) {
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putStringArrayList("keywords", new ArrayList<>(data.keywords));
        return bundle;
    }
}
