// Stand-in for Play Core's bind-and-run step (as the app calls it): runs the request once the service is bound, failing the task if it throws.
package playcore;

import tasks.ResultSource;

public final class BindRunnable implements Runnable {
    public final ServiceBinder binder;
    public final ResultSource source;
    public final ResultSource callbackSource;
    public final Runnable request;

    public BindRunnable(ServiceBinder binder, ResultSource source, ResultSource callbackSource, ReviewRequest request) {
        this.binder = binder;
        this.source = source;
        this.callbackSource = callbackSource;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.run();
        } catch (RuntimeException e) {
            if (!source.result.isComplete()) {
                source.setException(e);
            }
        }
    }
}
