// Stand-in for Play Integrity's bind-and-request runnable: there is no Play Integrity service here, so the request is refused.
package playservice;

import com.google.android.play.core.integrity.IntegrityServiceException;

import integrityclient.TokenCallback;
import task.TokenCompletion;

public final class TokenRunnable implements Runnable {
    public final IntegrityService service;
    public final TokenCompletion completion;
    public final TokenCompletion failure;
    public final TokenCallback request;

    public TokenRunnable(IntegrityService service, TokenCompletion completion, TokenCompletion failure, TokenCallback request) {
        this.service = service;
        this.completion = completion;
        this.failure = failure;
        this.request = request;
    }

    @Override
    public void run() {
        failure.setException(new IntegrityServiceException(-2, null));
    }
}
