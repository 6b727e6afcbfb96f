// Stand-in for Firebase App Check's getToken continuation (as the app calls it): once the cached task is done, gives a valid token.
package config;

import tasks.AsyncResult;
import tasks.ResultSource;

public final class ConfigContinuation implements AsyncResult.Continuation {
    public final ConfigClient client;

    public ConfigContinuation(ConfigClient client) {
        this.client = client;
    }

    @Override
    public AsyncResult then(AsyncResult cached) {
        ResultSource source = new ResultSource();
        source.setResult(client.token());
        return source.result;
    }
}
