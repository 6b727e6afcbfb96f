// Stand-in for Play services Tasks' SuccessContinuation (as the App Check code names it): maps a result to the next task.
package task;

public interface TaskContinuation {
    IntegrityTask apply(Object result) throws Exception;
}
