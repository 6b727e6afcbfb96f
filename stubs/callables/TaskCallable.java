// Stand-in for Firebase App Check's token exchange call (kind 4): the stand-in backend refuses every integrity token.
package callables;

import java.util.concurrent.Callable;

import providers.TokenSource;
import request.TokenRequest;

public final class TaskCallable implements Callable {
    public final TokenSource provider;
    public final int kind;
    public final TokenRequest request;

    public TaskCallable(TokenSource provider, int kind, TokenRequest request) {
        this.provider = provider;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object call() throws Exception {
        throw new Exception("App Check: integrity token refused");
    }
}
