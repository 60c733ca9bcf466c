/*
 * Runs WorkManagerWorker synchronously with hand-built WorkerParameters. It checks that the worker
 * creates the executor from the factory class named in the input data and runs it with that data.
 * The worker creates the factory from its class name, so results come back through a static list
 * rather than through a reference the test passes in.
 */
package com.peltara.workmanagercore.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Components;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerWorkerTest {

    /**
     * Static because EchoFactory is created by the worker and has no other path back to the test.
     * The test clears it before running.
     */
    static final List<String> ran = new ArrayList<>();

    /** A task that records the extra it was run with. */
    public static class EchoFactory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            return new TaskExecutor() {
                @Override
                public ExecutionResult onRunTask(ExecutionParams params) {
                    // Reads the "mode" string that the worker passes on from the work's input
                    // data.
                    String mode = params.getExtras().getString("mode");
                    ran.add(mode);
                    return ExecutionResult.RESULT_SUCCESS;
                }

                @Override
                public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
                    return ExecutionResult.RESULT_SUCCESS;
                }
            };
        }
    }

    /**
     * Builds a worker for the given factory name and mode and returns the result of doWork. Each
     * call replaces the process-wide component provider.
     */
    private static ListenableWorker.Result run(String factory, String mode) {
        Application app = RuntimeEnvironment.getApplication();
        List<String> counted = new ArrayList<>();
        // Analytics component that records each single-step increment key in a local list. Its
        // other methods are empty or return null.
        AnalyticsService analytics = new AnalyticsService() {
            @Override
            public Stats stats() {
                return new Stats() {
                    @Override
                    public void clear() {
                    }

                    @Override
                    public void increment(String key) {
                        counted.add(key);
                    }

                    @Override
                    public void increment(String key, int count) {
                    }
                };
            }

            @Override
            public EventListener getListener() {
                return null;
            }

            @Override
            public Application application() {
                return app;
            }
        };
        // The provider returns this analytics service for every lookup, so every component the
        // worker resolves during the run is this one object.
        Components.setComponentProvider(() -> analytics);
        // "task_executor_factory_class" carries the factory's class name, and "mode" travels with
        // it as the task's extra.
        Data input = new Data.Builder().putString("task_executor_factory_class", factory)
                .putString("mode", mode).build();
        // The factory name doubles as the work's only tag. Runnable::run as the executor makes
        // anything the worker hands to it run at once on the calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input,
                Collections.singleton(factory), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, null, null, null, null);
        // doWork is called directly, so the result is ready as soon as it returns.
        return new WorkManagerWorker(app, params).doWork();
    }

    /** The worker loads the task's factory by name and runs its executor with the work's input. */
    @Test
    public void runsTaskExecutorOfTheWork() {
        ran.clear();
        // Result.success() here carries no output data, and any other result fails the test.
        assertEquals(ListenableWorker.Result.success(), run(EchoFactory.class.getName(), "ok"));
        assertEquals(Collections.singletonList("ok"), ran);
    }
}
