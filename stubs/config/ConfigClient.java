// Stand-in for Firebase App Check (as the app calls it): the cached token task and the executor its continuations run on; tokens come from a local debug provider.
package config;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.AsyncResult;
import tasks.ResultSource;

public final class ConfigClient {
    /** Tokens stay valid this long. */
    static final long TOKEN_TTL_MS = 60 * 60 * 1000L;

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final AsyncResult pendingTask;
    String token;
    long expiresAt;

    public ConfigClient() {
        ResultSource loaded = new ResultSource();
        loaded.setResult(null);
        this.pendingTask = loaded.result;
    }

    /** The current token, a new one when none is valid. */
    synchronized String token() {
        if (token == null || System.currentTimeMillis() >= expiresAt) {
            // Makes a local random token, while App Check gets its tokens from the installed
            // provider.
            token = "debug-" + UUID.randomUUID();
            expiresAt = System.currentTimeMillis() + TOKEN_TTL_MS;
        }
        return token;
    }
}
