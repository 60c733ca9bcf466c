package com.peltara.acron.scheduler;

/**
 * Runs a scheduled task.
 */
public interface TaskExecutor {

    /** Runs the task once. */
    ExecutionResult onRunTask(ExecutionParams params);

    /** Called when a condition the task waits on has changed. */
    ExecutionResult onTaskConditionChanged(ExecutionParams params);
}
