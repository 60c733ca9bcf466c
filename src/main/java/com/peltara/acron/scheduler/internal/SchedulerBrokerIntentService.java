/*
 * Handles queued work intents for the scheduler and turns each action into a call on the shared
 * broker from AcronRuntime. Scheduling reads a parcelled TaskInfo, execute requests select a task
 * by id or by tag, cancel requests carry a tag, and a debug action blocks the worker for a number
 * of seconds. Intents with no action or an unknown action do nothing.
 */
package com.peltara.acron.scheduler.internal;

import android.content.Intent;
import android.os.BadParcelableException;

import androidx.core.app.JobIntentService;

import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.acron.scheduler.utils.SchedulerSleeper;
import com.peltara.androidcommons.logging.SilentThrowable;

import conversion.logging.core.api.Logger2;
import conversion.logging.core.api.LoggerFactory;

import org.apache.commons.lang3.StringUtils;

/**
 * Receives scheduler intents from other Acron components, such as the alarm receiver,
 * and dispatches the requested action to the scheduler broker.
 */
public class SchedulerBrokerIntentService extends JobIntentService {

    /*
     * Prefix of the Acron intent actions.
     */
    static final String ACTION_PREFIX = "com.peltara.acron.scheduler.internal.action";

    /*
     *  Intent actions
     */
    static final String ACTION_CANCEL_TASK = ACTION_PREFIX + ".CANCEL_TASK";
    static final String ACTION_CANCEL_ALL = ACTION_PREFIX + ".CANCEL_ALL";
    static final String ACTION_EXECUTE_TASK = ACTION_PREFIX + ".EXECUTE_TASK";
    static final String ACTION_SCHEDULE_TASK = ACTION_PREFIX + ".ADD_TASK";
    static final String ACTION_DEBUG_BLOCK = ACTION_PREFIX + ".DEBUG_BLOCK";

    /*
     * Intent extras
     */
    static final String EXTRA_TASK_TAG = "TASK_TAG";
    static final String EXTRA_TASK_ID = "TASK_ID";
    static final String EXTRA_TASK_INFO = "TASK_INFO";
    static final String EXTRA_DELAY_SECONDS = "DELAY";

    /**
     * Number of seconds the debug block waits when the intent has no delay extra.
     */
    static final int DEFAULT_TEST_DELAY = 10;

    private final Logger2 mLogger = LoggerFactory.getLogger(SchedulerBrokerIntentService.class);

    /**
     * Runs on the JobIntentService worker thread, so blocking calls here do not stall the main
     * thread.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        SilentThrowable silentThrowable = SilentThrowable.INSTANCE;

        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (action == null) {
            return;
        }

        // The broker is fetched before the action is checked, so even an unknown action triggers
        // its lazy creation.
        SchedulerBroker scheduler = getScheduler();

        switch (action) {
            case ACTION_SCHEDULE_TASK: {
                TaskInfo info = null;
                try {
                    // A malformed parcel or an extra of another type is logged and leaves info
                    // null, which leads to the warning below.
                    info = intent.getParcelableExtra(EXTRA_TASK_INFO);
                } catch (BadParcelableException ex) {
                    mLogger.error("Failed to extract from parcelable for intent: " + intent, ex);
                } catch (ClassCastException ex) {
                    mLogger.error("Failed to cast the object from parcelable to TaskInfo for " +
                                  "intent: " + intent, ex);
                }
                if (info != null) {
                    scheduler.schedule(info);
                } else {
                    mLogger.warn("No task info for scheduling");
                }
                break;
            }
            case ACTION_EXECUTE_TASK: {
                execute(intent);
                break;
            }
            case ACTION_CANCEL_ALL: {
                scheduler.start();
                break;
            }
            case ACTION_CANCEL_TASK: {
                final String tag = intent.getStringExtra(EXTRA_TASK_TAG);
                // Null or empty tags are ignored.
                if (!StringUtils.isEmpty(tag)) {
                    scheduler.cancelByTag(tag);
                }
                break;
            }

            // Blocks the worker for the given number of seconds, for debugging queued intents
            case ACTION_DEBUG_BLOCK: {
                int delaySeconds = intent.getIntExtra(EXTRA_DELAY_SECONDS, DEFAULT_TEST_DELAY);
                SchedulerSleeper.blockForSeconds(delaySeconds);
                break;
            }
            default:
                // ignore, do nothing
                break;
        }
    }

    private void execute(Intent intent) {
        // -1 means no id, the same sentinel that TaskInfoUtils.isValidId rejects.
        long id = -1;
        // An id extra takes priority over a tag; the alarm receiver sends only a tag, so its
        // requests go to remove and return. Example: TASK_ID 42 together with a tag goes to
        // cancelById(42).
        if (intent.hasExtra(EXTRA_TASK_ID)) {
            id = intent.getLongExtra(EXTRA_TASK_ID, -1);
        } else if (intent.hasExtra(EXTRA_TASK_TAG)) {
            getScheduler().remove(intent.getStringExtra(EXTRA_TASK_TAG));
            return;
        }

        // Reached when neither extra is present or when the id extra holds -1.
        if (id == -1) {
            return;
        }

        getScheduler().cancelById(id);
    }

    private SchedulerBroker getScheduler() {
        return AcronRuntime.getInstance().getTaskStore();
    }
}
