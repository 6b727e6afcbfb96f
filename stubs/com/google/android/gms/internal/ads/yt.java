// Stand-in for a Google Mobile Ads internal remote callback (as the app calls it): no ad service, calls are logged.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.util.Log;

public class yt {
    public void u(int code) throws RemoteException {
        Log.i("Ads", "remote call u(" + code + ")");
    }
}
