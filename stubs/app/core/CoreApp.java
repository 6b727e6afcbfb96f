// Stand-in for FirebaseApp (as the merged code uses it): the app context.
package app.core;

import android.content.Context;

public class CoreApp {
    public final Context applicationContext;

    public CoreApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }
}
