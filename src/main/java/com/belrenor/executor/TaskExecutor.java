/*
 * One eagerly created instance wraps a single-thread executor, whose unbounded queue runs tasks
 * one at a time in submission order. A task that throws does not stop the later ones.
 */
package com.belrenor.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks in order on one background thread.
 */
public final class TaskExecutor {

    public static final TaskExecutor instance = new TaskExecutor();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
