// Stand-in for Play services' PendingResultUtil: a pending wearable call as a task; a successful result is converted, a failed status becomes an ApiException.
package results;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

import f7.TaskCompletionSource;
import f7.n_2;

import wearable.WearableOperationBase;

public final class ResultTasks {
    private ResultTasks() {
    }

    public static n_2 toTask(WearableOperationBase call, final Converter converter) {
        final TaskCompletionSource source = new TaskCompletionSource();
        call.addStatusListener(new WearableOperationBase.ResultListener() {
            @Override
            public void onResult(Result result) {
                Status status = result.getStatus();
                if (status.isSuccess()) {
                    source.setResult(converter.convert(result));
                } else {
                    // Always a plain ApiException here; Play services gives a
                    // ResolvableApiException when the status carries a resolution.
                    source.setException(new ApiException(status));
                }
            }
        });
        return source.task;
    }

    /** ResultConverter: the task's value taken from a successful result. */
    public interface Converter {
        Object convert(Result result);
    }
}
