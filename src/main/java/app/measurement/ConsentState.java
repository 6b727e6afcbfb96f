/*
 * Builds the starting measurement settings from a context, an optional first-open time and an
 * optional r0 object passed as remoteConfig. With no config, data collection stays enabled, the
 * session timeout is 0 and the config id is null. With a config, values are copied from its x, c,
 * z and y members.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import common.ArgumentChecks;

public final class ConsentState {

    public final Context appContext;

    public final Long firstOpenTime;

    public    boolean          dataCollectionEnabled;

    public Boolean          defaultDataCollectionEnabled;

    public          long           sessionTimeout;

    public          com.google.android.gms.internal.measurement.r0 remoteConfig;

    public          String         configId;

    public ConsentState(Context context, com.google.android.gms.internal.measurement.r0 remoteConfig, Long firstOpenTime) {
        Context applicationContext;
        // This is set before the config is read, so collection stays enabled when no config is
        // passed.
        this.dataCollectionEnabled = true;
        ArgumentChecks.checkNotNull(context);
        // Only the application context is kept, and a null one fails the check that follows.
        applicationContext = context.getApplicationContext();
        ArgumentChecks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.firstOpenTime = firstOpenTime;
        if (remoteConfig != null) {
            this.remoteConfig = remoteConfig;
            this.dataCollectionEnabled = remoteConfig.x;
            this.sessionTimeout = remoteConfig.c;
            this.configId = remoteConfig.z;
            BaseBundle extras = remoteConfig.y;
            if (extras != null) {
                // A bundle without this key reads as true, while a config without a bundle leaves
                // the field null.
                this.defaultDataCollectionEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
