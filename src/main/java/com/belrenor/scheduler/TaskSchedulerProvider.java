/*
 * Keeps one shared TaskScheduler so that scheduling and cancelling use the same Handler; the field
 * is public and can be replaced.
 */
package com.belrenor.scheduler;

public final class TaskSchedulerProvider {

    public static final TaskSchedulerProvider instance = new TaskSchedulerProvider();

    public TaskScheduler scheduler = new TaskScheduler();

    public static TaskSchedulerProvider getInstance() {
        return instance;
    }
}
