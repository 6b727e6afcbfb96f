// Stand-in for Play In-App Review's remote request (as the app calls it): asks the review service for a ReviewInfo and completes the task with it.
package playcore;

import review.ReviewClient;
import reviewflow.ReviewFlow;
import tasks.ResultSource;

public final class ReviewRequest implements Runnable {
    public final ReviewClient client;
    public final ResultSource source;
    public final ResultSource callbackSource;

    public ReviewRequest(ReviewClient client, ResultSource source, ResultSource callbackSource) {
        this.client = client;
        this.source = source;
        this.callbackSource = callbackSource;
    }

    @Override
    public void run() {
        ReviewClient.LOG.info("requestInAppReview (%s) answered", new Object[]{client.packageName});
        // Always succeeds here, with no Play Store call; Play Core's request can fail with a
        // ReviewException.
        source.setResult(new ReviewFlow.ReviewInfo(client.packageName));
    }
}
