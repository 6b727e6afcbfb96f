// Stand-in for Firebase App Check's "generate Play Integrity challenge" call: makes a fresh Base64 nonce locally.
package callables;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.concurrent.Callable;

import integrity.IntegrityRequest;
import options.TaskOptions;
import providers.TokenSource;

/**
 * Ignores provider and options, unlike the library, which fetches the challenge from the App Check
 * backend.
 */
public final class TextAnimUpdateListener implements Callable {
    public final TokenSource provider;
    public final TaskOptions options;

    public TextAnimUpdateListener(TokenSource provider, TaskOptions options) {
        this.provider = provider;
        this.options = options;
    }

    @Override
    public Object call() {
        byte[] challenge = new byte[32];
        new SecureRandom().nextBytes(challenge);
        return new IntegrityRequest(Base64.encodeToString(challenge, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }
}
