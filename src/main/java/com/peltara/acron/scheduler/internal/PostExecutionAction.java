/*
 * Decides what follows a task run: whether to remove the task and whether to schedule a retry,
 * keeping the ExecutionResult alongside. The factory splits on periodic versus one-shot, and a
 * null task is removed without retry. Every factory path and the shared REMOVE_ON_FAILURE constant
 * clear the retry flag whenever removal is set.
 */
package com.peltara.acron.scheduler.internal;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.task.TaskInfo;

public final class PostExecutionAction {

  /**
   * The shared removal action that LollipopSchedulerDelegate.cancelMissingTask reports for missing
   * tasks.
   */
  public static final PostExecutionAction REMOVE_ON_FAILURE =
      new PostExecutionAction(ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY, true, false);

  final ExecutionResult result;
  final boolean shouldRemove;
  final boolean shouldScheduleRetry;

  /*package*/ PostExecutionAction(ExecutionResult result, boolean shouldRemove, boolean shouldScheduleRetry) {
    this.result = result;
    this.shouldRemove = shouldRemove;
    this.shouldScheduleRetry = shouldScheduleRetry;
  }

  public static final class PostExecutionActionFactory {

    /*package*/ static PostExecutionAction create(TaskInfo task, ExecutionResult executionResult) {
      if (task == null) {
        // the task to execute is null
        return new PostExecutionAction(executionResult, true, false);
      }

      if (task.isPeriodic()) {
        return createPeriodicAction(executionResult);
      } else {
        return createOneShotAction(executionResult);
      }
    }

    private static PostExecutionAction createOneShotAction(ExecutionResult executionResult) {
      // One-shot outcomes: success removes, a non-retryable result removes, and only a failed
      // retryable result gives remove false and retry true.
      boolean shouldRemove = executionResult.isSuccessful();
      boolean shouldRetry = executionResult.shouldRetry();
      if (!executionResult.shouldRetry()) {
        // a one-shot task that is not retried is removed
        shouldRemove = true;
      }
      shouldRetry = shouldRetry && !shouldRemove;

      return new PostExecutionAction(executionResult, shouldRemove, shouldRetry);
    }

    private static PostExecutionAction createPeriodicAction(ExecutionResult executionResult) {
      // Periodic tasks are removed only when shouldCancelSubsequent says so, so a failure without
      // retry keeps the task and LookoutSchedulerDelegate then schedules its next repeat.
      boolean isFailure = !executionResult.isSuccessful();
      boolean shouldScheduleRetry = executionResult.shouldRetry() && isFailure;
      boolean shouldRemove = executionResult.shouldCancelSubsequent();

      // only schedule retry if not removed
      shouldScheduleRetry = shouldScheduleRetry && !shouldRemove;

      return new PostExecutionAction(executionResult, shouldRemove, shouldScheduleRetry);
    }
  }


  @Override
  public final String toString() {
    // The result field is left out of this text.
    return "PostExecutionAction{" +
        "mShouldRemove=" + shouldRemove +
        ", mShouldScheduleRetry=" + shouldScheduleRetry +
        '}';
  }
}
