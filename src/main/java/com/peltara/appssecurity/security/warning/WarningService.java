package com.peltara.appssecurity.security.warning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;
import androidx.core.app.SafeJobIntentService;

import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.scan.file.FileResource;

import shared.common.logging.api.Logger2;
import shared.common.logging.api.Loggers;

import java.util.ArrayList;

/**
 * This is a {@link SafeJobIntentService} subclass which provides support for
 * asynchronous warnings through common Intents.  To use,  use one of the
 * {@code startForXYZ()} methods, specific to the warning you want to display.
 */
public class WarningService extends SafeJobIntentService {

    private static final Logger2 LOG = Loggers.forClass(WarningService.class);
    private WarningHandler handler;

    /**
     * Enqueue an async warning about a privacy-related app.
     *
     * @param application the scannable application that triggered the warning
     * @param context a Context to enqueue the warning within
     */
    public static void startForIncident(ScannableApplication application, Context context) {
        // The privacy capability label is computed on the caller's thread, before the warning is
        // enqueued.
        String label = AppSecurity.getInstance().getAppServicesProvider().getPrivacyCapabilityString(context, application);
        enqueue(new PrivacyWarning(application, label, null), context);
    }

    /**
     * Enqueue the warning.
     *
     * @param warning warning to enqueued
     * @param context a Context to enqueue the warning within
     */
    private static void enqueue(Warning warning, Context context) {
        new StringBuilder("WarningIntent ").append(warning);
        Intent warningIntent = new Intent();
        Bundle bundle = new Bundle();
        // The warning travels as a Serializable under "warning_data", so every Warning subclass
        // and its fields must stay serializable.
        bundle.putSerializable("warning_data", warning);
        warningIntent.putExtras(bundle);
        // The job id is the hash of the class name, so it is the same on every call, as
        // JobIntentService expects for one service class.
        JobIntentService.enqueueWork(context, WarningService.class,
                WarningService.class.getSimpleName().hashCode(), warningIntent);
    }

    /**
     * Method used to initial a warning for a file.
     */
    public static void startForFile(FileResource resource, Context context) {
        enqueue(new FileWarning(resource), context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler reads the notification provider once, here. If it is missing then,
        // onHandleWork drops every intent for this service's lifetime.
        handler = new WarningHandler();
    }

    @Override
    public void onDestroy() {
        // Held warnings that were never shown are only logged, then dropped with the handler.
        if (!handler.pending.isEmpty()) {
            WarningHandler.LOG.warn("Should not destroy with remaining items: " + handler.pending);
        }
        handler.pending = null;
        handler = null;
        super.onDestroy();
    }

    /**
     * Queues or shows the {@link Warning} carried by the intent, through {@link WarningHandler}.
     *
     * @param intent carries a pending warning, a request to show the pending warnings, or a warning to show.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        // Drops the intent when there is no warning screen or AppSecurity is gone.
        if (handler.warningScreen == null || AppSecurity.getInstance() == null) {
            WarningHandler.LOG.warn("Can't handle warning intent. Race condition receiving intent on app termination.");
            return;
        }

        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            WarningQueue warningQueue = WarningQueue.getInstance();
            // Keys are checked in order. "pending_warning" holds a warning without showing it. A
            // true "show_warning" flushes the held warnings into the queue and shows them.
            // "warning_data" queues one warning and shows it. A bundle with "pending_warning"
            // never triggers a show, and "show_warning" with nothing held falls through to
            // "warning_data".
            if (extras.containsKey("pending_warning")) {
                Warning pendingWarning = (Warning) extras.get("pending_warning");
                handler.pending.add(pendingWarning);
            } else {
                if (extras.containsKey("show_warning") && extras.getBoolean("show_warning")
                        && !handler.pending.isEmpty()) {
                    warningQueue.addAll(handler.pending);
                    // The held warnings are now in the queue, so a fresh list starts.
                    handler.pending = new ArrayList<>();
                    handler.showWarnings(warningQueue);
                } else if (extras.containsKey("warning_data")) {
                    warningQueue.add((Warning) extras.get("warning_data"));
                    handler.showWarnings(warningQueue);
                }
            }
        }
    }

}
