// Stand-in for Firebase App Check's response mapper (kind 12): passes the exchanged token on as the App Check token.
package mappers;

import task.IntegrityTask;
import task.TaskContinuation;
import task.TokenCompletion;

public final class ResultMapper implements TaskContinuation {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public IntegrityTask apply(Object result) {
        TokenCompletion completion = new TokenCompletion();
        // Passes the raw result on; App Check builds a token from the response.
        completion.setResult(result);
        return completion.task;
    }
}
