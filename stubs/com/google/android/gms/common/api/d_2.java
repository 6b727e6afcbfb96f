// Stand-in for Play services' GoogleApi.Settings (as the app calls it): c = the default settings.
package com.google.android.gms.common.api;

public final class d_2 {
    public static final d_2 c = new d_2();

    private d_2() {
    }
}
