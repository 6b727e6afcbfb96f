/*
 * Sets up a Task when constructed and lets callers run a fixed two-stage continuation chain on it.
 * The constructor schedules a runnable on the second executor with the Firebase app and a
 * TaskCompletionSource, and stores that source's task. Each call to a() chains onto this stored
 * task on the background executor.
 */
package app.tasks;

import a3.c_2;

import com.google.android.gms.internal.ads.r9;

import e9.g_2;

import f7.n_2;

import j6.m_2;

import java.util.concurrent.Executor;

public final class TaskChain implements l9.a_2 {
    public final c5.b_2 store;
    public final Executor backgroundExecutor;
    public final Executor callbackExecutor;
    public final r9 counter;
    public final n_2 task;

    public TaskChain(g_2 firebaseApp, sa.b_2 provider, Executor executor, Executor executor2, Executor executor3) {
        m_2.h(firebaseApp);
        this.store = new c5.b_2(firebaseApp);
        this.backgroundExecutor = executor;
        this.callbackExecutor = executor3;
        this.counter = new r9(3);
        // A non-null value from the provider makes construction throw ClassCastException, so
        // construction only completes when the provider returns null.
        if (provider.get() != null) {
            provider.get().getClass();
            throw new ClassCastException();
        }
        f7.TaskCompletionSource taskSource = new f7.TaskCompletionSource();
        // The source is handed to the runnable on executor2, and task is read from it straight
        // after. The task's completion therefore depends on that runnable, not on this
        // constructor.
        executor2.execute(new androidx.activity.n_2(firebaseApp, 8, taskSource));
        this.task = taskSource.task;
    }

    /**
     * Each call builds a new chain from the same stored task, so both continuation stages run once
     * per call on backgroundExecutor.
     */
    @Override
    public final n_2 a() {
        c_2 continuation = new c_2(14, this);
        n_2 current = this.task;
        n_2 chained = current.continueWithTask(this.backgroundExecutor, continuation);
        g2.m_2 finisher = new g2.m_2(10);
        return chained.continueWithTask(this.backgroundExecutor, finisher);
    }
}
