/*
 * Supplies the component that Acron code under test draws on: the Robolectric application, options
 * built with a chosen delegate type, an event handler that ignores every event, and Stats that add
 * increments into the shared counts map. install clears the static singletons that would otherwise
 * carry the runtime, the database helper and the JobIntentService enqueuers from one test into the
 * next. It then makes the new component the one Components hands out. CountingFactory supplies
 * tasks that count down a static latch and report success, and tests await that latch to know a
 * task ran.
 */
package com.peltara.acron.scheduler.internal;

import android.app.Application;
import android.content.Context;

import com.peltara.acron.scheduler.Acron;
import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.AcronEventHandler;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Components;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/** The app's component as Acron sees it, for tests: options with the given delegate, counting stats. */
class AcronTestComponent implements AcronComponent, AnalyticsService {
    /**
     * This is a concurrent map because tests read and poll it while task runs may be adding to it
     * from other threads.
     */
    final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private final Acron.DelegateType delegateType;

    AcronTestComponent(Acron.DelegateType delegateType) {
        this.delegateType = delegateType;
    }

    /** Installs a new component and drops the process-wide Acron runtime and database helper. */
    static AcronTestComponent install(Acron.DelegateType delegateType) {
        // With these statics nulled, the next getInstance builds a new runtime and database helper
        // against the current test's application.
        ReflectionHelpers.setStaticField(AcronRuntime.class, "sInstance", null);
        ReflectionHelpers.setStaticField(AcronDatabaseHelper.class, "instance", null);
        // JobIntentService keeps each service's enqueuer (and the JobScheduler of the first
        // application) in a static map; each test has an application of its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.app.JobIntentService.class,
                "sClassWorkEnqueuer")).clear();
        AcronTestComponent component = new AcronTestComponent(delegateType);
        // The provider returns this one instance on every call, so counts from any caller land in
        // the same map.
        Components.setComponentProvider(() -> component);
        return component;
    }

    @Override
    public Application application() {
        return RuntimeEnvironment.getApplication();
    }

    @Override
    public TaskSchedulerAccessor taskSchedulerAccessor() {
        return null;
    }

    @Override
    public Acron.AcronOptions acronOptions() {
        return new Acron.AcronOptions(application(), true, delegateType);
    }

    @Override
    public AcronEventHandler acronEventHandler() {
        // Events are dropped.
        return e -> { };
    }

    @Override
    public Stats stats() {
        // Each call returns a new Stats object, but every one of them writes this component's
        // single counts map, so clear on any of them empties it for all.
        return new Stats() {
            @Override
            public void clear() {
                counts.clear();
            }

            @Override
            public void increment(String key) {
                // The single-key form adds one.
                increment(key, 1);
            }

            @Override
            public void increment(String key, int count) {
                // merge stores count for a new key and otherwise adds it to the total; for
                // example, two increments of a key leave it at 2.
                counts.merge(key, count, Integer::sum);
            }
        };
    }

    @Override
    public EventListener getListener() {
        return null;
    }

    /** A task that counts down a latch when run. */
    public static class CountingFactory implements TaskExecutorFactory {
        /**
         * volatile, so that a run on another thread sees the latch a test stored just before the
         * run began.
         */
        static volatile CountDownLatch ran = new CountDownLatch(1);

        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            return new TaskExecutor() {
                @Override
                public ExecutionResult onRunTask(ExecutionParams params) {
                    ran.countDown();
                    // The success result is what moves the acron.task.<tag>.success counter that
                    // the broker test polls.
                    return ExecutionResult.RESULT_SUCCESS;
                }

                @Override
                public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
                    // A condition change answers success without touching the latch.
                    return ExecutionResult.RESULT_SUCCESS;
                }
            };
        }
    }
}
