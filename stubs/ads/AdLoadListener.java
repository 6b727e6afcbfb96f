// Stand-in for Google Mobile Ads' IAdListener (as the app calls it): told when an ad fails to load.
package ads;

import android.os.RemoteException;

public interface AdLoadListener {
    void onAdFailedToLoad(int code) throws RemoteException;
}
