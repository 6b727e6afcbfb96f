// Stand-in for Firebase App Check's AppCheckProvider: hands out a token task.
package providers;

import task.IntegrityTask;

public interface TokenSource {
    IntegrityTask getToken();
}
