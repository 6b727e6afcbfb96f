// Stand-in for Play services' SignInResponse (as the merged code calls it): outcome and account resolution.
package signin;

import common.AccountResolution;
import connection.ConnectionOutcome;

public class SignInResponse {
    public ConnectionOutcome outcome;
    public AccountResolution resolution;
}
