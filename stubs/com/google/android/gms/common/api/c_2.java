// Stand-in for Play services' Api.Client (as the merged code calls it): a connection to a Play services service.
package com.google.android.gms.common.api;

import java.util.Set;

public interface c_2 {
    /** Whether the client needs a signed-in account. */
    boolean n();

    /** Gets the remote service with the account accessor and scopes. */
    void h(common.AccountAccessor accessor, Set scopes);

    /** The scopes to ask for when no account is needed. */
    Set a();

    /** Disconnects, saying why. */
    void b(String reason);
}
