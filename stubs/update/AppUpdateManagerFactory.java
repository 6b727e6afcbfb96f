// Stand-in for Play Core's AppUpdateManagerFactory: creates the app-update manager.
package update;

import android.content.Context;

import appupdate.UpdateManager;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static UpdateManager create(Context context) {
        // context is ignored here, whereas Play Core builds the manager from it.
        return new UpdateManager();
    }
}
