// Stand-in for Play In-App Review's service client (as the app calls it): the package asking and the Play Store connection.
package review;

import android.content.Context;

import playcore.PlayLogger;
import playcore.ServiceBinder;

public final class ReviewClient {
    public static final PlayLogger LOG = new PlayLogger("ReviewService");
    public final String packageName;
    /** The Play Store review service; always there in this stand-in. */
    public final ServiceBinder binder = new ServiceBinder();

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
    }
}
