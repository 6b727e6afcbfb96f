// Stand-in for Play services' GoogleApiManager connection state (as the merged code calls it): client, manager, key, account accessor and scopes.
package com.google.android.gms.internal.ads;

import connection.ConnectionOutcome;

public class g0_2 {
    public boolean a;
    public Object c;
    public Object A;
    public Object x;
    public Object y;
    public Object z;
    public ConnectionOutcome lastFailure;

    /** Records a connection failure. */
    public void d(ConnectionOutcome outcome) {
        this.lastFailure = outcome;
        this.a = false;
    }
}
