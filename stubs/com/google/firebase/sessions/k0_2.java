// Stand-in for Firebase Sessions' app-info factory (as the merged code calls it): session app info for an app.
package com.google.firebase.sessions;

import android.os.Build;

import app.core.CoreApp;

public final class k0_2 {
    public final String packageName;

    /**
     * Drops osVersion, which Firebase Sessions' application info keeps.
     */
    private k0_2(String packageName, String osVersion) {
        this.packageName = packageName;
    }

    public static k0_2 a(CoreApp app) {
        return new k0_2(app.applicationContext.getPackageName(), Build.VERSION.RELEASE);
    }
}
