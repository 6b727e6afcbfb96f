// Stand-in for Play services' BaseImplementation.ApiMethodImpl (a PendingResult): runs one wearable call (N) and holds its result, H(status) on failure.
package wearable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public abstract class WearableOperationBase {
    public final com.google.android.gms.common.api.GoogleApiClient apiClient;
    private final ArrayList<ResultListener> listeners = new ArrayList<>();
    private com.google.android.gms.common.api.Result result;

    public WearableOperationBase(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** The result for a failed call. */
    public abstract com.google.android.gms.common.api.Result H(Status status);

    /** Sends the call to the service. */
    public abstract void N(com.google.android.gms.common.api.c_2 client);

    /** Runs the call; a service that cannot be reached fails it. */
    public final void run(com.google.android.gms.common.api.c_2 client) {
        try {
            N(client);
        } catch (RuntimeException e) {
            fail(new Status(8, e.getMessage(), null, null));
        }
    }

    public final void fail(Status status) {
        setResult(H(status));
    }

    /** Sets the result once; later results are dropped. */
    public final void setResult(com.google.android.gms.common.api.Result value) {
        ArrayList<ResultListener> run;
        synchronized (this) {
            // A second result is dropped silently, where Play services' BasePendingResult rejects
            // it with IllegalStateException.
            if (this.result != null) {
                return;
            }
            this.result = value;
            run = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (ResultListener l : run) {
            l.onResult(value);
        }
    }

    public final synchronized com.google.android.gms.common.api.Result getResult() {
        return this.result;
    }

    /** Tells the listener the result, at once when it is already set. */
    public final void addStatusListener(ResultListener listener) {
        com.google.android.gms.common.api.Result value;
        synchronized (this) {
            value = this.result;
            if (value == null) {
                this.listeners.add(listener);
                return;
            }
        }
        listener.onResult(value);
    }

    public interface ResultListener {
        void onResult(com.google.android.gms.common.api.Result result);
    }
}
