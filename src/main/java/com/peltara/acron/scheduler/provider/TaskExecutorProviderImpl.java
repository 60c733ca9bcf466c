package com.peltara.acron.scheduler.provider;

import com.peltara.acron.scheduler.TaskExecutor;

import java.util.Map;

/** The executors registered by their class; a class not registered has none (null). */
public class TaskExecutorProviderImpl implements TaskExecutorProvider {
    private final Map<Class<?>, TaskExecutor> executors;

    public TaskExecutorProviderImpl(Map<Class<?>, TaskExecutor> executors) {
        this.executors = executors;
    }

    @Override
    public TaskExecutor get(Class<? extends TaskExecutor> executorClass) {
        return executors.get(executorClass);
    }
}
