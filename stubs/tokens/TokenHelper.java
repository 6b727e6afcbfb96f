// Stand-in for Firebase App Check's network client: bound to the app; the stand-in backend refuses tokens.
package tokens;

import app.IntegrityApp;

public final class TokenHelper {
    public final IntegrityApp app;

    public TokenHelper(IntegrityApp app) {
        this.app = app;
    }
}
