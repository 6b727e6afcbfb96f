// Stand-in for Play services' GoogleApiManager client record (as the merged code calls it): takes connection failures.
package api;

import android.util.Log;

import connection.ConnectionOutcome;

public class ClientRecord {
    public ConnectionOutcome lastFailure;

    public void handleConnectionFailed(ConnectionOutcome outcome, Exception e) {
        lastFailure = outcome;
        Log.w("GoogleApiManager", "Connection failed: " + outcome, e);
    }
}
