/*
 * Round-trips a fully configured TaskInfo through TaskInfoTypeAdapter and a TaskExtra through
 * TaskExtraJson, then checks a one-shot task's remaining time from JitteredDelayCalculator.
 * Factory is the executor factory used by the tasks here and by PostExecutionActionTest. It
 * returns no executor, so only its class name matters to these tests.
 */
package com.peltara.acron.scheduler.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.utils.JitteredDelayCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A task built by its callers keeps its settings through the stored JSON forms. */
@RunWith(RobolectricTestRunner.class)
public class TaskInfoTest {

    public static class Factory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            return null;
        }
    }

    @Test
    public void builtTaskSurvivesJsonAndExtrasSurviveTheirJson() throws Exception {
        TaskExtra extra = new TaskExtra();
        extra.putBoolean("SHOULD_RETRY", false);
        extra.putInt("TOTAL_RETRIES_REMAINING", 7);
        TaskInfo task = new TaskInfo.Builder("tag", Factory.class).setRequiredNetworkType(1)
                .setBackoffCriteria(60000L, 1).setPersisted(true).setExtras(extra)
                .setPeriodic(3600000L).build();

        TaskInfoBase.TaskInfoTypeAdapter adapter = new TaskInfoBase.TaskInfoTypeAdapter(new Gson());
        TaskInfo back = adapter.fromJson(adapter.toJson(task));
        assertEquals(Factory.class.getName(), back.getExecutorFactoryClassName());
        assertEquals("tag", back.getTag());
        assertTrue(back.isPeriodic() && back.isPersisted() && back.isBackoffPolicySet());
        assertTrue(back.hasConstraints());
        // For this periodic task, the maximum time between executions reads back as the 3600000 ms
        // period.
        assertEquals(3600000L, back.getMaxTimeBetweenExecution());
        // The getter's default of 100 differs from the stored 7, so a lost key fails the check
        // instead of passing on the default.
        assertEquals(7, back.getExtras().getInt("TOTAL_RETRIES_REMAINING", 100));

        TaskExtra read = TaskExtraJson.fromJson(TaskExtraJson.toJson(extra));
        // The default true is the opposite of the stored false, for the same reason as above.
        assertFalse(read.getBoolean("SHOULD_RETRY", true));
        assertEquals(7, read.getInt("TOTAL_RETRIES_REMAINING", 100));
        // JSON that is an array rather than an object yields an extra with no keys rather than an
        // exception.
        assertTrue(TaskExtraJson.fromJson("[1]").keySet().isEmpty());
    }

    @Test
    public void oneShotTaskIsDueWithinItsMaximumLatency() {
        TaskInfo task = new TaskInfo.Builder("once", Factory.class).setMinLatency(1000L)
                .setMaxLatency(60000L).build();
        // With the reference time 45000 ms in the past and a maximum latency of 60000 ms, 15000 ms
        // remain; the lower bound allows for the milliseconds that pass between reading the clock
        // here and inside timeUntilDue.
        long due = JitteredDelayCalculator.timeUntilDue(task, System.currentTimeMillis() - 45000L);
        assertTrue(due > 14000L && due <= 15000L);
    }
}
