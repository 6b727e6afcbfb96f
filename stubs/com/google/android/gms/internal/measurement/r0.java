// Stand-in for Firebase measurement's initialization params (as the merged code calls them): x = collection enabled, c = session timeout, z = config id, y = extras.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class r0 {
    public final boolean x;
    public final long c;
    public final String z;
    public final Bundle y;

    public r0(boolean dataCollectionEnabled, long sessionTimeout, String configId, Bundle extras) {
        this.x = dataCollectionEnabled;
        this.c = sessionTimeout;
        this.z = configId;
        this.y = extras;
    }
}
