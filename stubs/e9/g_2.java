// Stand-in for Firebase's FirebaseApp (as the merged code calls it): the app's context and name.
package e9;

import android.content.Context;

public class g_2 {
    public final Context context;
    public final String name;

    public g_2(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
