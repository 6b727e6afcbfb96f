// Stand-in for Play services' SignInCoordinator (as the merged code calls it): connection state, sign-in client and scopes.
package api;

import com.google.android.gms.internal.ads.g0_2;

import java.util.Set;

public class SignInCoordinator {
    public g0_2 connection;
    public Client client;
    public Set scopes;

    /** The sign-in client. */
    public interface Client {
        void disconnect();
    }
}
