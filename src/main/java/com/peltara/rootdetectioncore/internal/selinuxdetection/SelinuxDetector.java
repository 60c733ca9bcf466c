/*
 * Drives the SELinux check. start submits a StatusCheckTask to a single-thread executor, and the
 * task looks up the NETLINK_SOCKET_SELINUX_STATUS rule. It then starts or inspects the netlink
 * SelinuxMonitor, reads the enforce file on older releases and passes the outcome to
 * SelinuxDetectionReporter. The detector is also the listener handed to the monitor, so events
 * from the reader thread come back here: enforcement changes schedule a report, the end of event
 * reading triggers a fresh start, and policy load sequence numbers are ignored. Because reports go
 * through the one executor thread, they run in submission order. stop queues a no-change report
 * and then stops the monitor.
 */
package com.peltara.rootdetectioncore.internal.selinuxdetection;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.os.file.FileStreams;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;
import com.peltara.rootdetectioncore.engine.Lifecycle;
import com.peltara.rootdetectioncore.engine.RootDetectionRule;

import common.logging.facade.api.Logger2;
import common.logging.facade.api.LoggerProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Root detection module that checks the Selinux enforcement state.
 */
public class SelinuxDetector implements Lifecycle, SelinuxEventListener {
    private static final Logger2 LOG = LoggerProvider.forClass(SelinuxDetector.class);
    private static final String TAG = SelinuxDetector.class.getName();
    /**
     * The path of the enforce file, kept as a character array and turned into a String when a
     * StatusCheckTask is built.
     */
    private static final char[] SELINUX_ENFORCE_PATH = {'/', 's', 'y', 's', '/',
            'f', 's', '/', 's', 'e', 'l', 'i', 'n', 'u', 'x', '/',
            'e', 'n', 'f', 'o', 'r', 'c', 'e'};
    /**
     * A single thread from the public constructor. Status checks, enforcement reports and the stop
     * report all run on it one after another.
     */
    private final ExecutorService executor;
    private final SelinuxDetectionReporter reporter;
    private final FirmwareRuleStore statusProvider;
    private final SelinuxMonitor monitor;
    private final Stats analytics;

    /**
     * One status check. The public constructor supplies default version checks, the enforce file
     * and a file opener, while the private one accepts them directly.
     */
    static final class StatusCheckTask implements Runnable {
        private final SelinuxDetectionReporter reporter;
        private final FirmwareRuleStore statusProvider;
        private final VersionChecks util;
        private final SelinuxMonitor monitor;
        private final SelinuxEventListener listener;
        private final File enforceFile;
        private final FileStreams fileOpener;

        private StatusCheckTask(SelinuxDetectionReporter reporter,
                                FirmwareRuleStore statusProvider,
                                VersionChecks util,
                                SelinuxMonitor monitor,
                                SelinuxEventListener listener,
                                File file,
                                FileStreams fileOpener) {
            this.reporter = reporter;
            this.statusProvider = statusProvider;
            this.util = util;
            this.monitor = monitor;
            this.listener = listener;
            this.enforceFile = file;
            this.fileOpener = fileOpener;
        }

        StatusCheckTask(SelinuxDetectionReporter reporter,
                        FirmwareRuleStore statusService,
                        SelinuxMonitor monitor,
                        SelinuxEventListener listener) {
            this(reporter, statusService,
                    new VersionChecks(),
                    monitor,
                    listener,
                    new File(new String(SELINUX_ENFORCE_PATH)),
                    new FileStreams());
        }

        /**
         * Returns true as soon as a line starts with "1", and false at end of file or on an
         * IOException; for example, contents "0" give false. A missing or unreadable file skips
         * the try body and reaches the final return true, so it counts as enforcing.
         */
        private boolean containsEnforcedFlag(File file) {
            BufferedReader reader = null;
            try {
                if (file.exists() && file.canRead()) {
                    reader = new BufferedReader(new InputStreamReader(fileOpener.openFile(file),
                            Charsets2.UTF8));
                    String line;
                    do {
                        line = reader.readLine();
                        if (line == null) {
                            return false;
                        }
                    } while (!line.startsWith("1"));
                    return true;
                }
            } catch (IOException e) {
                LOG.warn("[root-detection] exception while reading file: " + file.getName(), e);
                return false;
            } finally {
                // Runs on every path out of the try, including the early returns inside the loop.
                IoCloser.closeQuietly(reader);
            }
            return true;
        }

        @Override
        public void run() {
            // A missing or disabled rule skips the monitor entirely and ends at the empty-set
            // report at the bottom.
            RootDetectionRule rule = this.statusProvider.findRule(
                    RootDetectionRule.DetectionType.NETLINK_SOCKET_SELINUX_STATUS);
            if (rule != null && rule.isEnabled()) {
                boolean enforceState;
                // If the monitor socket is alive/initialized it is indicative that we were able
                // to create the socket, attach & listen for incoming notification.
                if (this.monitor.isRunning()) {
                    // On Oreo MR1 and later, a running monitor always leads to an anomaly for the
                    // rule's assessment id. Earlier releases decide from the enforce file.
                    if (util.isOreoMr1OrLater()) {
                        enforceState = false;
                    } else {
                        enforceState = containsEnforcedFlag(this.enforceFile);
                    }
                    this.reporter.reportSelinuxEvents(enforceState ? Collections.<Long>emptySet()
                            : Collections.singleton(rule.getAssessmentId()));
                    return;
                }
                // If the socket is not present, then we try to recreate it.
                SelinuxNetlinkSession.Status2 status = this.monitor.start4(this.listener);
                // Any status other than STATUS_SUCCESS counts as a failed start, including
                // STATUS_NOT_SUPPORTED before Lollipop.
                boolean monitorStarted = status == SelinuxNetlinkSession.Status2.STATUS_SUCCESS;
                if (util.isOreoMr1OrLater()) {
                    // On these versions a successfully started monitor is reported as an anomaly.
                    enforceState = !monitorStarted;
                } else {
                    enforceState = containsEnforcedFlag(this.enforceFile);
                    // The failure is logged only on Marshmallow and later. The report still
                    // follows the enforce file.
                    if (!monitorStarted && util.isMarshmallowOrLater()) {
                        LOG.error("[root-detection] Unexpected failure to create Selinux Netlink monitoring socket");
                    }
                }
                // An anomaly is reported unless SELinux is considered enforcing.
                this.reporter.reportSelinuxEvents(enforceState ? Collections.<Long>emptySet()
                        : Collections.singleton(rule.getAssessmentId()));
                return;
            }
            // With the rule missing or disabled, the empty set publishes a no-anomaly status.
            this.reporter.reportSelinuxEvents(Collections.<Long>emptySet());
        }
    }

    /**
     * Creates the detector with its default dependencies.
     *
     * @param appContext A context for the application.
     */
    public SelinuxDetector(final Context appContext,
                           final FirmwareRuleStore statusProvider) {
        // Each detector gets its own single-thread executor, reporter and monitor. The named
        // thread factory labels the executor thread with the class name.
        this(Executors.newSingleThreadExecutor(new NamedThreadFactory(TAG)),
                new SelinuxDetectionReporter(appContext),
                statusProvider,
                new SelinuxMonitor(),
                Components.get(AnalyticsService.class).stats());
    }

    private SelinuxDetector(final ExecutorService executor,
                            final SelinuxDetectionReporter reporter,
                            final FirmwareRuleStore statusProvider,
                            final SelinuxMonitor monitor,
                            final Stats analytics) {
        this.executor = executor;
        this.reporter = reporter;
        this.statusProvider = statusProvider;
        this.monitor = monitor;
        this.analytics = analytics;
    }

    /**
     * Example: enforcing false with assessment id 42 reports {42}, while enforcing true reports
     * the empty set.
     */
    private void reportSelinuxStatus(final boolean enforcing, final RootDetectionRule rule) {
        this.reporter.reportSelinuxEvents(enforcing ? Collections.<Long>emptySet() : Collections.singleton(rule.getAssessmentId()));
    }

    /**
     * Starts the detector handling checks on a single thread executor.
     */
    @Override
    public final void start() {
        // Counted on every start, including the restarts triggered by onPolicyLoaded.
        this.analytics.increment("selinux.root.detection.investigate");
        // The task runs later on the executor thread, so start returns before any check or report.
        this.executor.submit(new StatusCheckTask(this.reporter,
                this.statusProvider,
                this.monitor,
                this));
    }

    /**
     * Policy load events are ignored.
     *
     * @param error policy load sequence number.
     */
    @Override
    public final void onError(int error) {
    }

    /**
     * Schedules a no-change report and stops the Selinux monitoring.
     */
    @Override
    public final void stop() {
        // The no-change report is queued behind any pending checks, while the monitor is stopped
        // at once on the calling thread.
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                reporter.reportNoChange();
            }
        });
        this.monitor.stop();
    }

    /**
     * Schedules an asynchronous status report for an enforcement change event. The report is
     * only scheduled if the proper {@link RootDetectionRule} is enabled.
     *
     * @param enforced is true if Selinux is enforcing.
     */
    @Override
    public final void onEnforcingChanged(final boolean enforced) {
        // The rule is looked up on the calling reader thread and captured for the report, which
        // runs later on the executor.
        final RootDetectionRule rule = this.statusProvider.findRule(
                RootDetectionRule.DetectionType.NETLINK_SOCKET_SELINUX_STATUS);
        if (rule != null && rule.isEnabled()) {
            this.executor.submit(new Runnable() {
                @Override
                public void run() {
                    reportSelinuxStatus(enforced, rule);
                }
            });
        }
    }

    /**
     * Schedules a new status check.
     */
    @Override
    public final void onPolicyLoaded() {
        // Reached when SelinuxEventReader stops a still-started session. The new check restarts
        // the monitor through start4.
        start();
    }
}
