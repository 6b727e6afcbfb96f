/*
 * Runs a ReferenceCleanupTask inside TaskRunnable on its own thread and checks that an interrupt
 * makes the thread end.
 */
package app.ui;

import static org.junit.Assert.assertFalse;

import java.lang.ref.ReferenceQueue;

import jobs.ReferenceCleanupTask;

import org.junit.Test;

public class TaskRunnableTest {
    @Test
    public void referenceCleanupThreadEndsWhenInterrupted() throws Exception {
        Thread cleanup = new Thread(new TaskRunnable(14, new ReferenceCleanupTask(new ReferenceQueue<>())));
        // A daemon thread will not keep the JVM alive if the loop never ends.
        cleanup.setDaemon(true);
        cleanup.start();
        cleanup.interrupt();
        // The wait is capped at 5 s, so a hang fails the assert instead of blocking the run.
        cleanup.join(5000);
        assertFalse(cleanup.isAlive());
    }
}
