package com.peltara.filesecurity.internal.task;

import com.peltara.acron.scheduler.ExecutionParams;

import java.util.Collection;

/**
 * The contract for a scheduled scan task: run does one pass and reports how it ended, and addPaths
 * queues paths for later passes.
 */
public interface FsmTask {

    public enum TaskResult {
        // task returns these values
        SUCCESS,
        CANCELLED,
        CONDITIONS_NOT_VALID,
        ALREADY_RUNNING,
    }

    TaskResult run(ExecutionParams executionParams);
    void addPaths(Collection<String> paths);

}
