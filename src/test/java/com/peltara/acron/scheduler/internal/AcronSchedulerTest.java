/*
 * Drives the Acron scheduler's Android entry points under Robolectric: the broker service's add
 * and execute requests, the JobScheduler path for a task that requires charging, the alarm
 * receiver and the debug receiver. Each test first installs a fresh AcronTestComponent, which
 * drops the process-wide runtime and picks the delegate type, and then, where a task must run,
 * resets CountingFactory's shared latch. Requests go in as intents whose actions share the ACTION
 * prefix. Results are read back through the latch, the component's stat counts, the task store, or
 * jobs pending in JobScheduler.
 */
package com.peltara.acron.scheduler.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.peltara.acron.scheduler.Acron;
import com.peltara.acron.scheduler.task.TaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AcronSchedulerTest {

    /**
     * This is the shared prefix of the broker's intent actions, and tests append ADD_TASK or
     * EXECUTE_TASK to it.
     */
    private static final String ACTION = "com.peltara.acron.scheduler.internal.action.";

    /**
     * Builds a task that CountingFactory runs, with a 60000 ms minimum latency; passing true for
     * charging adds the requires-charging constraint that the job-service test looks for on the
     * pending job.
     */
    private static TaskInfo task(String tag, boolean charging) {
        return new TaskInfo.Builder(tag, AcronTestComponent.CountingFactory.class)
                .setRequiresCharging(charging).setMinLatency(60_000L).build();
    }

    /**
     * Each call builds and creates a new broker service, and the tests call onHandleWork on it
     * directly instead of enqueuing the work.
     */
    private static SchedulerBrokerIntentService broker() {
        return Robolectric.buildService(SchedulerBrokerIntentService.class).create().get();
    }

    /** ADD_TASK stores a task; EXECUTE_TASK runs it and records the execution in the store. */
    @Test
    public void brokerServiceStoresAndRunsTask() throws Exception {
        // install clears the runtime singleton, so the init below acts on a runtime built against
        // this test's component.
        AcronTestComponent component = AcronTestComponent.install(Acron.DelegateType.ANDROID_SCHEDULER);
        // The latch is static and is counted down by any run, so each test sets a new single-count
        // latch before its task can run.
        AcronTestComponent.CountingFactory.ran = new CountDownLatch(1);
        TaskInfo info = task("sync", false);
        AcronRuntime.getInstance().init();

        broker().onHandleWork(new Intent(ACTION + "ADD_TASK").putExtra("TASK_INFO", info));
        SchedulerBroker store = AcronRuntime.getInstance().getTaskStore();
        assertTrue(store.getTasks().containsKey("sync"));

        // The execute request names the task by the id that TaskInfo assigned, not by its tag.
        broker().onHandleWork(new Intent(ACTION + "EXECUTE_TASK").putExtra("TASK_ID", info.getId()));
        assertTrue(AcronTestComponent.CountingFactory.ran.await(5, TimeUnit.SECONDS));
        // The latch falls inside onRunTask, but the success stat for tag sync can land after that,
        // so the counter is polled for up to five seconds before it must read exactly 1.
        long deadline = System.currentTimeMillis() + 5000;
        while (component.counts.get("acron.task.sync.success") == null
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(1), component.counts.get("acron.task.sync.success"));
    }

    /** A task with a constraint goes to JobScheduler; the job service runs it when the job starts. */
    @Test
    public void jobServiceRunsScheduledJob() throws Exception {
        AcronTestComponent.install(Acron.DelegateType.ANDROID_SCHEDULER);
        AcronTestComponent.CountingFactory.ran = new CountDownLatch(1);
        TaskInfo info = task("charge", true);
        AcronRuntime.getInstance().init();
        broker().onHandleWork(new Intent(ACTION + "ADD_TASK").putExtra("TASK_INFO", info));

        Context app = RuntimeEnvironment.getApplication();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // The job is looked up by the task id narrowed to an int, the id under which the job is
        // expected to have been scheduled.
        JobInfo job = jobs.getPendingJob((int) info.getId());
        assertNotNull(job);
        assertTrue(job.isRequireCharging());

        // The test starts the job by hand with parameters carrying the pending job's id; true from
        // onStartJob means the work goes on after the call returns, and the latch confirms that
        // the task ran.
        LollipopJobService service = Robolectric.buildService(LollipopJobService.class).create().get();
        assertTrue(service.onStartJob(jobParameters(job.getId())));
        assertTrue(AcronTestComponent.CountingFactory.ran.await(5, TimeUnit.SECONDS));
    }

    /** An alarm for a task tag is handed to the broker service as an execute request. */
    @Test
    public void alarmReceiverEnqueuesExecution() {
        // No init is needed here: the receiver only enqueues broker work, which JobIntentService
        // schedules as a job whose id is the hash code of the broker's class name.
        AcronTestComponent.install(Acron.DelegateType.LOOKOUT_SCHEDULER);
        Context app = RuntimeEnvironment.getApplication();
        // The intent's action is the task tag, sync.
        new AlarmReceiver().onReceive(app, new Intent("sync"));
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        assertNotNull(jobs.getPendingJob("SchedulerBrokerIntentService".hashCode()));
    }

    /** The debug receiver that Acron registers in debug mode passes an execute request on. */
    @Test
    public void debugReceiverRegisteredAndForwards() {
        AcronTestComponent.install(Acron.DelegateType.LOOKOUT_SCHEDULER);
        Context app = RuntimeEnvironment.getApplication();
        AcronRuntime.getInstance().init();
        // After init, a DebugCommandReceiver must be among the receivers registered with the
        // shadow application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof DebugCommandReceiver));
        // Task id 7 is not stored; the check is only that an execute request was enqueued for the
        // broker.
        new DebugCommandReceiver().onReceive(app,
                new Intent("com.peltara.acron.debug.EXECUTE_TASK").putExtra("TASK_ID", 7L));
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        assertNotNull(jobs.getPendingJob("SchedulerBrokerIntentService".hashCode()));
    }

    /** JobParameters as the system hands them to a job service (hidden constructor; the first int is the job id). */
    private static JobParameters jobParameters(int jobId) throws Exception {
        // Picks the declared constructor with the most parameters, and on a tie keeps the first
        // one met.
        Constructor<?> best = null;
        for (Constructor<?> c : JobParameters.class.getDeclaredConstructors()) {
            if (best == null || c.getParameterCount() > best.getParameterCount()) {
                best = c;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        // Arguments are filled by type: the first int gets the job id, later ints get 0, booleans
        // false, longs 0, and reference types stay null; for example (int, Bundle, boolean, int)
        // becomes (jobId, null, false, 0).
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = idSet ? 0 : jobId;
                idSet = true;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == long.class) {
                args[i] = 0L;
            }
        }
        // The constructor is hidden, so access must be opened before newInstance can call it.
        best.setAccessible(true);
        return (JobParameters) best.newInstance(args);
    }
}
