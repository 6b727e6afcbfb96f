/*
 * Holds a PendingTask and a mode number, both fixed once it is built.
 */
package app.ui;

import tasks.PendingTask;

public final class TaskHolder {
    public final int mode;
    public final PendingTask target;

    public TaskHolder(PendingTask target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
