/*
 * Loads the task's executor factory by class name through reflection, builds it with a no-argument
 * or Context constructor picked by TaskInfoUtils, asks it for an executor and runs that executor
 * with the task's parameters. A failure to locate or build the factory ends in the
 * remove-without-retry failure result, while a factory that yields no executor ends in the plain
 * failure result.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Context;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.task.TaskInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.lang3.StringUtils;

import conversion.logging.facade.api.Logger2;
import conversion.logging.facade.api.LoggerFactory;

/**
 * {@link TaskExecutionRunner} handles the execution of a task through the
 * {@link TaskExecutorFactory} named by the task.
 */
public class TaskExecutionRunner {

    private final Logger2 log = LoggerFactory.getLogger(TaskExecutionRunner.class);

    final Context context;
    final ExecutionParams params;
    final TaskInfo taskInfo;

    TaskExecutionRunner(Context context, TaskInfo taskInfo) {
        this(context, taskInfo, TaskInfoUtils.toExecutionParams(taskInfo));
    }

    private TaskExecutionRunner(Context context, TaskInfo taskInfo,
                                ExecutionParams params) {
        this.context = context;
        this.taskInfo = taskInfo;
        this.params = params;
    }

    /**
     * Executes the task and returns the execution result.
     */
    final ExecutionResult runExecutor() {
        // Default for every path that cannot build a factory: an empty class name, no constructor,
        // an unsupported parameter count or a caught reflection exception.
        ExecutionResult result = ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY;
        String factoryClassName = taskInfo.getExecutorFactoryClassName();
        if (StringUtils.isEmpty(factoryClassName)) {
            log.warn("factoryClassName is empty - cancel task");
        } else {
            //noinspection TryWithIdenticalCatches
            try {
                // asSubclass throws ClassCastException when the named class is not a
                // TaskExecutorFactory; that exception is not among the catches below and
                // propagates to the caller.
                Class<? extends TaskExecutorFactory> factoryClazz = Class.forName(factoryClassName)
                        .asSubclass(TaskExecutorFactory.class);
                Constructor<? extends TaskExecutorFactory> factoryConstructor =
                        TaskInfoUtils.getFactoryConstructor(factoryClazz);
                TaskExecutorFactory factory = null;
                if (factoryConstructor == null) {
                    log.warn("No constructor found for TaskExecutorFactory - cancel task");
                } else {
                    final Class<?>[] parameterTypes = factoryConstructor.getParameterTypes();
                    // Example: a constructor taking only a Context gets this runner's context; one
                    // with two or more parameters matches no case, leaving factory null.
                    switch (parameterTypes.length) {
                        case 0:
                            // Noarg factory
                            factory = factoryConstructor.newInstance();
                            break;
                        case 1:
                            // Context factory
                            factory = factoryConstructor.newInstance(context);
                            break;
                        default:
                    }
                    if (factory == null) {
                        log.warn("Failed to create TaskExecutorFactory instance - cancel task");
                    } else {
                        TaskExecutor executor = factory.createTaskExecutor(context);
                        if (executor == null) {
                            log.warn("Failed to create TaskExecutor instance - Task Execution failed");
                            result = ExecutionResult.RESULT_FAILURE;
                        } else {
                            // The executor's own result is returned unchanged, whatever success or
                            // failure value it chooses.
                            result = executor.onRunTask(params);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                log.warn("Failed to create TaskExecutorFactory instance - cancel task", e);
            } catch (InstantiationException e) {
                log.warn("Failed to create TaskExecutorFactory instance - cancel task", e);
            } catch (IllegalAccessException e) {
                log.warn("Failed to create TaskExecutorFactory instance - cancel task", e);
            } catch (InvocationTargetException e) {
                log.warn("Failed to create TaskExecutorFactory instance - cancel task", e);
            }
        }
        return result;
    }

    public static final class TaskExecutionRunnerFactory {
        /**
         * The dispatcher calls this through a factory instance; each call builds a new runner that
         * derives its parameters from the task.
         */
        static TaskExecutionRunner create(Context context, TaskInfo taskInfo) {
            return new TaskExecutionRunner(context, taskInfo);
        }
    }
}
