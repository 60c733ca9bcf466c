/*
 * Checks the shouldRemove and shouldScheduleRetry flags that PostExecutionActionFactory sets for
 * each run result, on one-shot and on periodic tasks. For a one-shot task, success and
 * remove-no-retry remove the task, while a plain failure keeps it and asks for a retry. For a
 * periodic task, success keeps it, failure asks for a retry, and remove-no-retry removes it
 * without one.
 */
package com.peltara.acron.scheduler.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.task.TaskInfoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the scheduler does with a task after a run, by the run's result. */
@RunWith(RobolectricTestRunner.class)
public class PostExecutionActionTest {

    /**
     * Builds a task tagged t that uses TaskInfoTest's factory; the 60000 ms period is the only
     * thing that separates the periodic case from the one-shot case.
     */
    private static PostExecutionAction after(boolean periodic, ExecutionResult result) {
        TaskInfo.Builder builder = new TaskInfo.Builder("t", TaskInfoTest.Factory.class);
        if (periodic) {
            builder.setPeriodic(60000L);
        }
        return PostExecutionAction.PostExecutionActionFactory.create(builder.build(), result);
    }

    @Test
    public void oneShotTasksAreRemovedUnlessAFailureIsRetried() {
        assertTrue(after(false, ExecutionResult.RESULT_SUCCESS).shouldRemove);
        PostExecutionAction failed = after(false, ExecutionResult.RESULT_FAILURE);
        assertFalse(failed.shouldRemove);
        assertTrue(failed.shouldScheduleRetry);
        assertTrue(after(false, ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY).shouldRemove);
    }

    @Test
    public void periodicTasksStayUnlessTheResultCancelsThem() {
        assertFalse(after(true, ExecutionResult.RESULT_SUCCESS).shouldRemove);
        assertTrue(after(true, ExecutionResult.RESULT_FAILURE).shouldScheduleRetry);
        PostExecutionAction cancelled = after(true, ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY);
        assertTrue(cancelled.shouldRemove);
        assertFalse(cancelled.shouldScheduleRetry);
    }
}
