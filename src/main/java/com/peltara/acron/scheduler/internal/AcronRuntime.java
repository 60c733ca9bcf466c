/*
 * Keeps one process-wide runtime that holds the Acron options, hands out task schedulers bound to
 * the application context, and lazily builds the shared scheduler broker that the job service and
 * the intent service reach through getInstance().getTaskStore(). The options are read from the
 * component registry when the singleton is first created, so they must be registered before the
 * first getInstance call. init is a one-shot setup that can register the debug receiver and
 * enables the delegate component chosen by the options. Every instance method is synchronized on
 * the runtime, so broker creation and init never interleave.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Context;

import com.peltara.acron.scheduler.Acron;
import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.utils.Dumper;
import com.peltara.androidcommons.util.ComponentToggler;
import com.peltara.androidcommons.util.LooperUtils;
import com.peltara.commonplatform.Components;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

import java.sql.SQLException;

/**
 *
 * A runtime executor for Acron based scheduler
 *
 */
public class AcronRuntime implements Dumper {

    private final Logger2 logger = LoggerFactory.getLogger(AcronRuntime.class);

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static AcronRuntime sInstance;

    /**
     * Null until getTaskStore first succeeds, and still null after a failed creation.
     */
    private SchedulerBroker taskStore;

    /**
     * Set on the first init call, so any later call only logs an error and returns.
     */
    private boolean initialized = false;

    /**
     * Keeps the debug command receiver from being registered more than once.
     */
    private boolean receiverRegistered = false;

    private final Acron.AcronOptions options;

    private AcronRuntime() {
        this(Components.get(AcronComponent.class).acronOptions());
    }

    private AcronRuntime(Acron.AcronOptions options) {
        this.options = options;
    }

    /**
     * Class-level synchronization means the lazy creation runs once even when several threads make
     * the first call together.
     */
    public synchronized static AcronRuntime getInstance() {
        if (sInstance == null) {
            sInstance = new AcronRuntime();
        }
        return sInstance;
    }

    public final synchronized TaskScheduler createScheduler() {
        if (options == null) {
            throw new IllegalStateException("Acron.init must be called first!");
        }
        return new DefaultTaskScheduler(this, options.getApplicationContext(),
                                        new BrokerIntentSender());
    }

    /*package*/ final synchronized SchedulerBroker getTaskStore() {
        // If the SQL-backed broker cannot be built, the field stays null and a new placeholder
        // broker is returned, so each later call tries the real broker again.
        if (taskStore == null) {
            try {
                taskStore = new SchedulerBrokerImpl(this);
            } catch (SQLException e) {
                logger.error("Failed to create task store " + e.getSQLState() + " code " +
                                     e.getErrorCode(), e.getCause());

                //Fallback to a dummy implementation
                return new DummySchedulerBroker();
            }
        }
        return taskStore;
    }

    public final synchronized void init() {

        if (LooperUtils.isMainThread()) {
            logger.warn("Should not initialize Acron on the UI thread except in unit tests");
        }

        if (initialized) {
            logger.error("Duplicate Acron initialization");
            return;
        }

        initialized = true;

        // The debug receiver is registered only when debug mode is on in the options.
        if (options.isDebugEnabled() && !receiverRegistered) {
            DebugCommandReceiver commandReceiver = new DebugCommandReceiver();
            options.getApplicationContext().registerReceiver(commandReceiver,
                                                             DebugCommandReceiver
                                                                     .createIntentFilter());
            receiverRegistered = true;
        }

        Class<?> delegateClass = null;

        // LOOKOUT_SCHEDULER enables the alarm receiver and ANDROID_SCHEDULER enables the job
        // service; any other type leaves delegateClass null.
        switch (options.getDelegateType()) {
            case LOOKOUT_SCHEDULER:
                delegateClass = AlarmReceiver.class;
                break;
            case ANDROID_SCHEDULER:
                delegateClass = LollipopJobService.class;
                break;
            default:
                break;
        }

        new ComponentToggler(options.getApplicationContext()).setComponentEnabled(delegateClass,
                                                                                 true);

        getTaskStore().stop();
    }

    public final synchronized Acron.AcronOptions getOptions() {
        return options;
    }

    @Override
    public synchronized void dump(String linePrefix) {
        // Builds a new scheduler for each dump instead of reusing one; nothing is dumped when
        // there are no options.
        if (options != null) {
            createScheduler().dump(linePrefix);
        }
    }

    public final synchronized Context getContext() {
        return options == null ? null : options.getApplicationContext();
    }


}
