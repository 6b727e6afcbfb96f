// Stand-in for WorkManager's ListenableWorker.Result.Retry (as the app calls it): the work is retried.
package work;

public class WorkRetryResult {
}
