package com.peltara.acron.utils;

import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.task.TaskInfo;

/**
 * Makes the builder of a task's settings, for schedulers that take their builders from a factory.
 */
public class TaskInfoBuilderFactory {

    public TaskInfo.Builder newTaskInfoBuilder(String tag, Class<? extends TaskExecutorFactory> executorFactory) {
        return new TaskInfo.Builder(tag, executorFactory);
    }
}
