/*
 * Runs a scheduled task by creating an executor from a factory class named in the input data and
 * passing it the tag and converted input extras. Loader errors and a missing class name give
 * failure, which the base worker turns into permanent cancellation; runtime exceptions from the
 * executor give retry.
 */
package com.peltara.workmanagercore.internal;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.workmanagercore.internal.executor.ExecutorCreationException;
import com.peltara.workmanagercore.internal.executor.ExecutorLoadException;
import com.peltara.workmanagercore.internal.executor.ExecutorNotFoundException;
import com.peltara.workmanagercore.internal.executor.TaskExecutorLoader;

import conversion.logging.api.core.Logger;
import conversion.logging.api.core.LoggerFactory;

public class WorkManagerWorker extends BaseWorker {
    /**
     * Set by runTask and cleared by onStopped.
     */
    private TaskExecutor executor;
    private final Logger logger6 = LoggerFactory.getLogger(WorkManagerWorker.class);
    /**
     * Initialized after the base constructor returns, so getTags() is available; holds the same
     * value getTaskTag returns.
     */
    private final String tag = TaskExecutorLoader.pickClassName(getTags());

    public WorkManagerWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        getTaskName();
        workerParams.getTags();
    }

    private Result executeTask(String tag) {
        // Results are checked in order: retry wins over cancel-subsequent, which maps to failure;
        // any other result, successful or not, maps to success.
        ExecutionParams executionParams = new ExecutionParams(tag,TaskExecutorLoader.toTaskExtra(
                getInputData()));
        try {
            final ExecutionResult executionResult = executor.onRunTask(
                    executionParams);
            if (executionResult.shouldRetry()) {
                return Result.retry();
            } else if (executionResult.shouldCancelSubsequent()) {
                return Result.failure();
            } else if (executionResult.isSuccessful()) {
                return Result.success();
            }
            return Result.success();
        } catch (RuntimeException e) {
            logger6.error(getTaskName() + " A runtime exception occurred: ", e);
            return Result.retry();
        }
    }

    @Override
    public final Result runTask() {
        String executorClass = getInputData().getString(
                "task_executor_factory_class");

        // A missing or empty factory class name fails at once, which cancels the work for good.
        if(executorClass == null || executorClass.isEmpty()) {
            logger6.error(
                    "{} There was no class name passed to the WorkManagerWorker.  This is " +
                            "really bad", getTaskName());
            return Result.failure();
        }

        try {
            // Each loader exception below returns failure, so a renamed or broken factory class
            // cancels the work instead of retrying.
            executor = helper.createExecutor(executorClass);
            getTaskName();
        } catch (ExecutorNotFoundException e) {
            String message = String.format(
                    "%s %s can't be found.  Perhaps the class was recently renamed?",
                    getTaskName(), executorClass);
            logger6.error(message, e);
            return Result.failure();
        } catch (ExecutorLoadException e) {
            String message = String.format(
                    "%s An error occurred while trying to instantiate objects for %s",
                    getTaskName(), executorClass);
            logger6.error(message, e);
            return Result.failure();
        } catch (ExecutorCreationException e) {
            String message = String.format("%s Could not get an executor", getTaskName());
            logger6.error(message, e);
            return Result.failure();
        }

        return executeTask(tag);
    }

    @Override
    protected final String getTaskTag() {
        return TaskExecutorLoader.pickClassName(getTags());
    }

    @Override
    protected final String getTaskName() {
        // Gives, for tag X and work id U, "[WorkManager] (tag: X ; UUID: U)".
        return String.format("%s (tag: %s ; UUID: %s)", "[WorkManager]",
                TaskExecutorLoader.pickClassName(getTags())
                , workerParams.getId());
    }

    @Override
    public void onStopped() {
        // Drops the executor reference before the base worker records the stop.
        executor = null;
        super.onStopped();
    }
}
