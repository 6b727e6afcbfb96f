// Stand-in for Google Mobile Ads' AdLoader (as the merged code calls it): context and loader service; no ad is ever served.
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public class AdRequestLoader {
    public final Context context;
    public final Service service = new Service();

    public AdRequestLoader(Context context) {
        this.context = context;
    }

    /** The loader service: logs the request and serves no ad. */
    public static final class Service {
        public void loadAd(Bundle request) throws RemoteException {
            Log.i("Ads", "No ad for request " + request);
        }
    }
}
