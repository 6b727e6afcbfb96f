// Stand-in for Play services' ResolveAccountResponse (as the merged code calls it): result and account accessor binder.
package common;

import android.os.IBinder;

import connection.ConnectionOutcome;

public class AccountResolution {
    public ConnectionOutcome result;
    public IBinder accessorBinder;
}
