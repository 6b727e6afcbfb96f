// Stand-in for Play Integrity's remote token request: what is asked (nonce, project) and where the answer goes.
package integrityclient;

import task.TokenCompletion;

public final class TokenCallback {
    public final IntegrityContext context;
    public final TokenCompletion completion;
    public final byte[] nonce;
    public final Long projectNumber;
    public final TokenCompletion failure;
    public final TokenParams params;

    public TokenCallback(IntegrityContext context, TokenCompletion completion, byte[] nonce, Long projectNumber,
                         TokenCompletion failure, TokenParams params) {
        this.context = context;
        this.completion = completion;
        this.nonce = nonce;
        this.projectNumber = projectNumber;
        this.failure = failure;
        this.params = params;
    }
}
