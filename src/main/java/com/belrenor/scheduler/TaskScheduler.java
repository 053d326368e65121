/*
 * Posts tasks to a Handler on the main looper, so they always run on the main thread. cancel
 * removes every pending post of that same Runnable and has no effect once it has run.
 */
package com.belrenor.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay; a task not yet run can be cancelled.
 */
public class TaskScheduler {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
