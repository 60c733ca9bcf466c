package com.peltara.acron.scheduler.provider;

import com.peltara.acron.scheduler.TaskExecutor;

/** Hands the scheduler the executor registered for an executor class. */
public interface TaskExecutorProvider {
    TaskExecutor get(Class<? extends TaskExecutor> executorClass);
}
