/*
 * Runs one mount check inside a separately bound service and hands the result to a
 * MountPointDetector. start queues a BindTask, which binds only when the
 * ISOLATED_PROCESS_MOUNT_POINT_MAGISK rule is present and enabled and otherwise reports an empty
 * map. onServiceConnected wraps the binder, registers loggerStub so the service's warnings and
 * errors reach this side's logger, and queues a ReportTask that reads the line, reports it and
 * unbinds. stop unregisters the logger and queues an UnbindTask that unbinds and reports null. All
 * tasks share one single-thread executor, so they run one at a time in submission order.
 */
package com.peltara.rootdetectioncore.internal.processdetection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.commonplatform.Components;
import com.peltara.os.FeatureFlag;
import com.peltara.os.OsComponent;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootDetectionRule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds to the isolated root detection service and reports the magisk mount
 * line it reads to the mount point detector.
 */
public class IsolatedProcessConnection implements ServiceConnection, Lifecycle {
    /**
     * Also names the executor's worker thread through NamedThreadFactory.
     */
    private static final String TAG = IsolatedProcessConnection.class.getName();

    private final Context context;
    private final ExecutorService executor;
    private final MountPointDetector detector;
    private final FirmwareRuleStore detectionSource;
    private final Stats analytics;
    private final h.m.l.a.b logger;
    private final FeatureFlag osInfo;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. stop reads it to unregister
     * the logger and skips that step when it is null.
     */
    private IsolatedRootDetectionService service = null;
    /**
     * Receives log calls from the service over binder. DEBUG and INFO are dropped, WARN goes to
     * warn, and ERROR or any other severity goes to error, so the service's DEBUG note before each
     * read never appears.
     */
    private IsolatedProcessRootDetectionLogger loggerStub = new IsolatedProcessRootDetectionLogger.LoggerStub() {
        @Override
        public void log(int severity, String message) {
            switch (severity) {
                case Log.DEBUG:
                    // not forwarded
                    break;
                case Log.INFO:
                    // not forwarded
                    break;
                case Log.WARN:
                    logger.warn(message);
                    break;
                case Log.ERROR:
                    logger.error(message);
                    break;
                default:
                    logger.error(message);
                    break;
            }
        }
    };

    /**
     * Looks up the rule on the executor thread. A missing or disabled rule reports an empty map at
     * once and never binds, so no ReportTask follows.
     */
    static final class BindTask implements Runnable {
        private final MountPointDetector detector;
        private Context context;
        private ServiceConnection connection;
        private FirmwareRuleStore detectionSource;
        private h.m.l.a.b logger;

        BindTask(
                Context context,
                ServiceConnection connection,
                FirmwareRuleStore detectionSource,
                h.m.l.a.b logger,
                MountPointDetector detector) {
            this.context = context;
            this.connection = connection;
            this.detectionSource = detectionSource;
            this.logger = logger;
            this.detector = detector;
        }

        @Override
        public void run() {
            RootDetectionRule rule = detectionSource.findRule(
                    RootDetectionRule.DetectionType.ISOLATED_PROCESS_MOUNT_POINT_MAGISK);
            if (rule != null && rule.isEnabled()) {
                Intent serviceIntent = new Intent(context,IsolatedProcessRootDetectionService.class);
                // BIND_AUTO_CREATE starts the service when needed. A false return is only logged,
                // and the detector gets no report on this path.
                if (!context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
                    logger.error("[root-detection] failed to bind to remote process");
                }
            } else {
                detector.reportMountPoints(Collections.emptyMap());
            }
        }
    }

    /**
     * Runs after the service connects. It receives the service reference as a constructor argument
     * instead of reading the outer class's field, which onServiceDisconnected may clear.
     */
    static final class ReportTask implements Runnable {
        private final MountPointDetector detector;
        private final Context context;
        private final IsolatedRootDetectionService service;
        private final ServiceConnection connection;
        private final FirmwareRuleStore detectionSource;
        private final h.m.l.a.b logger;
        private final Stats analytics;
        private final FeatureFlag osInfo;

        ReportTask(Context context,
                   IsolatedRootDetectionService service,
                   MountPointDetector detector,
                   ServiceConnection connection,
                   FirmwareRuleStore detectionSource,
                   Stats analytics,
                   h.m.l.a.b logger,
                   FeatureFlag osInfo) {
            this.context = context;
            this.service = service;
            this.detector = detector;
            this.connection = connection;
            this.detectionSource = detectionSource;
            this.analytics = analytics;
            this.logger = logger;
            this.osInfo = osInfo;
        }

        @Override
        public void run() {
            try {
                RootDetectionRule rule = detectionSource.findRule(
                        RootDetectionRule.DetectionType.ISOLATED_PROCESS_MOUNT_POINT_MAGISK);
                // The rule is checked again at report time. When it is missing or disabled, the
                // service is not called and an empty map is reported.
                if (rule != null && rule.isEnabled()) {
                    String readMountLine = service.readMountLine(osInfo.isEnabled());
                    // The map is keyed by the rule's assessment id. A null or empty line leaves it
                    // empty, so the detector still receives a map.
                    Map<Long, String> result = new HashMap<>();
                    if (readMountLine != null && !readMountLine.isEmpty()) {
                        result.put(rule.getAssessmentId(), readMountLine);
                    }
                    detector.reportMountPoints(result);
                } else {
                    detector.reportMountPoints(Collections.emptyMap());
                }
            } catch (RemoteException e) {
                // A RemoteException skips the report: the detector is not called, and only the
                // counter and the log record the failure.
                analytics.increment("isolated.process.communication.failed");
                logger.error("[root-detection] communication with remote process failed :", e);
            } finally {
                // Runs in every outcome, so each ReportTask releases the binding it was started
                // for.
                unbind();
            }
        }

        private void unbind() {
            context.unbindService(connection);
        }
    }

    /**
     * Unbinds and reports null, which differs from the empty map the other tasks send for a
     * disabled rule or an empty line.
     */
    static final class UnbindTask implements Runnable {
        private Context context;
        private ServiceConnection connection;
        private MountPointDetector detector;
        private h.m.l.a.b logger;

        UnbindTask(
                Context context,
                ServiceConnection connection,
                MountPointDetector detector,
                h.m.l.a.b logger) {
            this.context = context;
            this.connection = connection;
            this.detector = detector;
            this.logger = logger;
        }

        @Override
        public void run() {
            context.unbindService(connection);
            detector.reportMountPoints(null);
        }
    }

    /**
     * Builds the default collaborators: a named single-thread executor, analytics stats and the
     * feature flag from Components, and a new MountPointDetector for this context.
     */
    public IsolatedProcessConnection(Context context, FirmwareRuleStore detectionSource) {
        this(context,
                Executors.newSingleThreadExecutor(new NamedThreadFactory(TAG)),
                detectionSource,
                Components.get(AnalyticsService.class).stats(),
                new MountPointDetector(context),
                h.m.l.a.c.g(IsolatedProcessConnection.class),
                Components.get(OsComponent.class).getFeatureFlag());
    }

    private IsolatedProcessConnection(Context context,
                                      ExecutorService executor,
                                      FirmwareRuleStore detectionSource,
                                      Stats analytics,
                                      MountPointDetector detector,
                                      h.m.l.a.b logger,
                                      FeatureFlag osInfo) {
        this.context = context;
        this.executor = executor;
        this.analytics = analytics;
        this.detector = detector;
        this.detectionSource = detectionSource;
        this.logger = logger;
        this.osInfo = osInfo;
    }

    @Override
    public void start() {
        // Passes this object as the ServiceConnection, so the binding's callbacks arrive in
        // onServiceConnected and onServiceDisconnected below.
        executor.submit(new BindTask(context, this, this.detectionSource, logger, detector));
    }

    @Override
    public void stop() {
        // Copies the field once so a disconnect that clears it between the null check and the call
        // cannot cause a NullPointerException.
        IsolatedRootDetectionService service = this.service;
        if (service != null) {
            try {
                // Unregistering happens before the unbind is queued. A RemoteException here is
                // ignored.
                service.unregister(loggerStub);
            } catch (RemoteException ignore){}
        }
        executor.submit(new UnbindTask(context, this, detector, logger));
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        analytics.increment("isolated.process.service.connected");
        // asInterface returns the local stub when the binder lives in this process, and otherwise
        // a ServiceProxy that marshals each call.
        service = IsolatedRootDetectionService.ServiceStub.asInterface(iBinder);
        try {
            // Registered before the ReportTask is queued, so messages sent during the read can
            // reach loggerStub. A failed registration is ignored and the report still goes ahead.
            service.register(loggerStub);
        } catch (RemoteException ignore) {}
        // The task reads osInfo.isEnabled(), which picks the reader the service uses.
        executor.submit(new ReportTask(context, service, detector, this, detectionSource,
                analytics, logger, osInfo));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        analytics.increment("isolated.process.service.disconnected");
        // Only clears the reference; no report or unbind is issued here. A ReportTask already
        // queued keeps its own reference.
        service = null;
    }
}
