// Stand-in for WorkManager's ListenableWorker.Result.Failure (as the app calls it): the work ended.
package work;

public class WorkFailureResult {
}
