package com.peltara.acron.scheduler;

/**
 * Told of what goes wrong while Acron runs a task.
 */
public interface AcronEventHandler {
    void onTaskExecutionException(RuntimeException exception);
}
