/*
 * Sorts each Retrofit response or failure into one of three handlers, so subclasses implement
 * onSuccess and override onNoInternet or onFailure as needed.
 */
package app.measurement;

import com.pelmetec.watchfaces.util.ResponseException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A catalogue server callback: a 2xx answer goes to onSuccess, a network failure to onNoInternet,
 * any other failure (an HTTP error as ResponseException) to onFailure.
 */
public abstract class ApiCallback implements Callback {
    public final int kind;

    public ApiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // isSuccessful covers codes 200 to 299. A 404, for example, reaches onFailure as a
        // ResponseException that carries the code and message.
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            onFailure(call, new ResponseException(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // A cancelled call, or any error that is not an IOException, produces no call to
        // onNoInternet here.
        if (error instanceof IOException && !call.isCanceled()) onNoInternet();
    }

    public void onNoInternet() {}

    public abstract void onSuccess(Response response);
}
