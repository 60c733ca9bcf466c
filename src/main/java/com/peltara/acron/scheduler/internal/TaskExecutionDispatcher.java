/*
 * Runs each scheduled task on its own pool thread. A runner built for the task is wrapped in a
 * callable that holds a partial wake lock, reports start and finish to the caller's callback, and
 * records the pending future by tag. A runtime exception from a task is not rethrown on the pool
 * thread; it goes to a one-slot queue, and a separate drainer thread hands it to the event
 * handler. The drainer is started on every execute and stopped when a task finishes cleanly and no
 * futures remain.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Context;
import android.os.PowerManager;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.AcronEventHandler;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.utils.Dumper;
import com.peltara.androidcommons.concurrent.PausableThreadPool;
import com.peltara.commonplatform.Components;

import conversion.logging.facade.api.Logger2;
import conversion.logging.facade.api.LoggerFactory;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

/**
 * Dispatches tasks on a thread pool to execute them immediately. {@link TaskExecutionDispatcher} will
 * wrap tasks in a {@link TaskExecutionRunner} instance to handle executing and collecting data about
 * the result.
 */
public class TaskExecutionDispatcher implements Dumper {
    final Logger2 log = LoggerFactory.getLogger(TaskExecutionDispatcher.class);
    final TaskExecutionRunner.TaskExecutionRunnerFactory runnerFactory;
    /**
     * Futures by task tag; a second execute with the same tag replaces the earlier entry, so
     * cancelAll reaches only the latest one.
     */
    final ConcurrentHashMap<String, Future<PostExecutionAction>> futures;
    final PausableThreadPool executorService;
    final BlockingQueue<RuntimeException> errors;
    /**
     * Single-thread executor for the error drainer, created lazily and set back to null on
     * shutdown; guarded by the dispatcher's lock.
     */
    ThreadPoolExecutor executor = null;
    final Context context;

    private final AcronEventHandler eventHandler;

    /**
     * Creates and instance to dispatch tasks.
     */
    TaskExecutionDispatcher(Context context) {
        // Core size 0 with a SynchronousQueue means no task waits in a queue: each submit goes to
        // an idle thread or a newly created one, and threads idle for 60 seconds exit. Threads are
        // non-daemon and named task-runner-1, task-runner-2 and so on.
        this(context, new PausableThreadPool(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new BasicThreadFactory.Builder()
                .namingPattern("task-runner-%d").daemon(false).build(), true),
                new TaskExecutionRunner.TaskExecutionRunnerFactory(),
                Components.get(AcronComponent.class).acronEventHandler());
    }

    private TaskExecutionDispatcher(Context context, PausableThreadPool pausableExecutorService,
                                    TaskExecutionRunner.TaskExecutionRunnerFactory runnerFactory,
                                    AcronEventHandler eventHandler) {
        this.context = context;
        this.executorService = pausableExecutorService;
        this.runnerFactory = runnerFactory;
        futures = new ConcurrentHashMap<>();
        // Capacity one: at most one error waits for the drainer, and add on a full queue throws
        // IllegalStateException in the task's thread.
        errors = new ArrayBlockingQueue<>(1);
        this.eventHandler = eventHandler;
    }

    /**
     * Creates a {@link ThreadPoolExecutor} to handle task execution errors.
     */
    private synchronized void startErrorDrainer() {
        if (executor == null) {
            // At most one thread, so drainer runnables from repeated calls queue behind the first,
            // which loops until interrupted.
            executor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>());
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    while (true) {
                        // take blocks until a task reports an error; an interrupt from shutdownNow
                        // ends the loop, and an exception rethrown by handleError ends this
                        // runnable too.
                        RuntimeException error = errors.take();
                        handleError(error);
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    private synchronized void shutdownExecutor() {
        if (executor != null) {
            // shutdownNow interrupts the looping drainer and discards drainer runnables still
            // queued.
            executor.shutdownNow();
            executor = null;
        }
    }

    final void cancelAll() {
        for (Future<PostExecutionAction> future : futures.values()) {
            // Passing true interrupts tasks already running; the map is cleared even of futures
            // that had finished.
            future.cancel(true);
        }
        futures.clear();
    }

    /**
     * @param taskInfo the scheduled task to execute.
     * @param callback a callback to register for onTaskFinished events.
     */
    final void execute(TaskInfo taskInfo, TaskExecutionCallback callback) {
        new StringBuilder("TaskExecutionDispatcher execute ").append(taskInfo.getTag());
        // Started before submitting, so an error from this task has a consumer.
        startErrorDrainer();
        ExecutionParams params = TaskInfoUtils.toExecutionParams(taskInfo);
        TaskExecutionTask task = new TaskExecutionTask(taskInfo, params, runnerFactory.create(context, taskInfo), callback);
        Future<PostExecutionAction> future = executorService.submit(task);
        futures.put(taskInfo.getTag(), future);
    }

    /**
     * Handles unexpected error in the execution pool.
     */
    final synchronized void handleError(RuntimeException e) {
        if (eventHandler != null) {
            eventHandler.onTaskExecutionException(e);
        } else {
            // Without an event handler the error is rethrown on the drainer thread.
            throw e;
        }
    }

    final synchronized void shutdown() {
        executorService.resume();
    }

    /**
     * Dumps the dispatcher state for debugging purposes.
     */
    @Override
    public void dump(String prefix) {
        new StringBuilder().append(prefix).append(" futures ").append(futures.size());
        new StringBuilder().append(prefix).append(" executorService ").append(executorService);
    }

    /**
     * Wraps {@link TaskExecutionRunner} in a {@link Callable} to run processing on a
     * {@link ThreadPoolExecutor}.
     */
    final class TaskExecutionTask implements Callable {

        final ExecutionParams params;
        final TaskExecutionRunner runner;
        final TaskExecutionCallback callback;
        final TaskInfo taskInfo;

        /**
         * @param runner the execution runner.
         */
        TaskExecutionTask(TaskInfo taskInfo, ExecutionParams params, TaskExecutionRunner runner,
                          TaskExecutionCallback callback) {
            this.taskInfo = taskInfo;
            this.params = params;
            this.runner = runner;
            this.callback = callback;
        }

        private PostExecutionAction runTask() {
            // Starts as a failure result so the finish callback still gets a failure when the
            // runner throws.
            ExecutionResult result = new ExecutionResult.Builder().createFailureResult();
            RuntimeException ex = null;
            PowerManager.WakeLock wakeLock = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Acron/" + taskInfo.getTag());
            // Held from before onTaskStarted until the finally, released before onTaskFinished,
            // keeping the CPU running through the start callback and the run.
            wakeLock.acquire();
            new StringBuilder("Acquired ").append(wakeLock);
            callback.onTaskStarted(taskInfo);
            PostExecutionAction action;
            try {
                result = runner.runExecutor();
            } catch (RuntimeException e) {
                log.warn("TaskExecutionDispatcher caught exception during execution ", e);
                ex = e;
            } finally {
                releaseWakeLock(wakeLock);
                action = callback.onTaskFinished(taskInfo, result);
                futures.remove(taskInfo.getTag());
                // Keep the error drainer running while an error is pending.
                if (ex == null && futures.isEmpty()) {
                    // The error is queued only after this finally, so an errored task never stops
                    // the drainer here.
                    shutdownExecutor();
                }
            }
            if (ex != null) {
                errors.add(ex); // Will be handled by drainer thread.
            }
            return action;
        }

        private void releaseWakeLock(PowerManager.WakeLock wakeLock) {
            // Releasing a wake lock that is not held would throw, so the check keeps the finally
            // block from failing before the finish callback.
            if (wakeLock.isHeld()) {
                wakeLock.release();
                new StringBuilder("Released ").append(wakeLock);
            }
        }

        @Override
        public final Object call() {
            return runTask();
        }
    }
}
