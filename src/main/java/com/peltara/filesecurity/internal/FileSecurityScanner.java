package com.peltara.filesecurity.internal;

import android.content.Context;

import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.EventListener;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.support.LogRedactor;
import com.peltara.scan.ConfigurableScanner;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;

import app.io.StreamUtils;

import app.lib.logging.api.Logger;
import app.lib.logging.api.LoggerFactory;

import java.io.File;
import java.io.IOException;

import org.apache.tika.mime.MediaType;

/**
 * Executes file-scans in response to arbitrary path pushes. This class consults an appropriately
 * configured {@link MimeTypeDetector} to compute the
 * MIME types of a {@link java.io.File}s and creates a corresponding {@link FileResource} instance.
 *
 */
public class FileSecurityScanner {

    /**
     * Recently scanned paths (exclusions) return before the daily counter, so they never use up
     * the cap and never reach the reporter.
     */
    private static final Logger LOG = LoggerFactory.getLogger(FileSecurityScanner.class);

    private final Context context;
    private final EventListener analytics;
    private final PathIdRegistry pathRegistry;
    private final FileEventBatcher reporter;
    /**
     * Cap on counted pushes per 24-hour window. The count is raised before the check, so at most
     * 29,999 paths are scanned per window.
     */
    private final static long FSM_SCAN_THRESHOLD = 30000;
    int scanCount = 0;
    /**
     * Starts at 0, so the first push always opens a fresh window.
     */
    long lastResetMillis = 0;
    RecentPathCache exclusions = new RecentPathCache();
    MimeTypeDetector detector = new MimeTypeDetector();

    /**
     *
     * @param analytics analytics recorder - registered for capturing file-scan events, etc.
     * @param pathRegistry registry for managing mapping of path -> id
     */
    public FileSecurityScanner(Context context, EventListener analytics, PathIdRegistry pathRegistry, FileEventBatcher reporter) {
        this.context = context;
        this.analytics = analytics;
        this.pathRegistry = pathRegistry;
        this.reporter = reporter;
    }

    /**
     * Scans the path. This method automatically discovers the MIME type for the
     * path and creates a corresponding {@link FileResource} instance to issue a file
     * scan with the scanning backend.
     *
     * @param path absolute or relative path
     */
    public final void scanPath(String path) {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, well within int range. A new window reports the
        // previous count only if it reached the cap, then resets it.
        if (System.currentTimeMillis() - lastResetMillis > 24 * 60 * 60 * 1000) {
            // Daily Limit Analytics Reporting (every 24 hours)
            if (scanCount >= FSM_SCAN_THRESHOLD) {
                AnalyticsEvent.Builder builder = AnalyticsEvent.eventBuilder();
                builder.setVerbose(AnalyticsEvent.Verbosity.LOW);
                builder.setName("FsmScanRateLimit");
                builder.putLong("DayCount", scanCount);
                analytics.onEvent(builder.create());
            }
            lastResetMillis = System.currentTimeMillis();
            scanCount = 0;
        }

        if (exclusions.isRecent(path)) {
            return;
        }
        // Pushes dropped by the cap are still counted, so DayCount can exceed the threshold.
        scanCount++;
        if (scanCount >= FSM_SCAN_THRESHOLD) {
            return;
        }

        // Only this redacted form of the path goes into the log messages below.
        String logPath = LogRedactor.describeUri(path);

        File file;
        FileResource fileResource = null;
        long scanStartTime = 0;
        int scanCode = 0;
        String containingFolder = null;
        long fileSize = 0;
        FileEventBatcher.FileScanEvent event = null;
        // Result code handed to the reporter once the attempt is over
        int result = 0;

        // Result codes offered to the reporter: 2 scanned, 1 octet stream remembered or no
        // resource created, -1 unreadable, -3 octet stream below minMagicLength, -2 IOException, 0
        // directory or any other exception.
        try {
            AppSecurityScanner appSecurityScanner = AppSecurityScanner.getInstance();
            ConfigurableScanner scannerConfig = appSecurityScanner.getSecurityPolicy();
            MediaType type;
            file = new File(path);  // might throw NPE

            // An event is created either way. Once the file object exists, recordFileType and
            // offer always receive a non-null event.
            if (reporter.isEnabled()) {
                event = new FileEventBatcher.FileScanEvent();
                scanStartTime = reporter.clock.b();
                // The event carries a hash of the absolute path as its code and only the parent
                // folder as its path.
                scanCode = file.getAbsolutePath().hashCode();
                fileSize = file.length();
                containingFolder = file.getParent();
                // Pre-increment, so the first event id is 1.
                event.eventId = ++reporter.eventCount;
                event.startTime = scanStartTime;
                event.code = scanCode;
                event.size = fileSize;
                event.path = containingFolder;
            } else {
                event = new FileEventBatcher.FileScanEvent();
            }

            // Directories return with result 0, and the finally block still offers the event.
            if (file.isDirectory()) {
                return;
            } else if (!file.canRead()) {
                LOG.warn("[file-security] scanPath path did not exist or not readable: {}",
                        logPath);
                result = -1;
                return;
            }

            // Refresh the detector's MIME types from the security policy
            detector.updateMimeTypes(scannerConfig);
            type = detector.detectType(file);
            if (type.equals(MediaType.OCTET_STREAM)) {
                // Octet streams only get a minimal FileResource; large enough ones are remembered
                if (file.length() >= detector.minMagicLength) {
                    result = 1;
                    // remember this path so repeated pushes are skipped
                    exclusions.markSeen(path);
                } else {
                    result = -3;
                }

                fileResource = new FileResource(file, type);

                reporter.recordFileType(event, fileResource);

                return;
            }

            fileResource = (FileResource) appSecurityScanner
                    .getFileFactory(scannerConfig).open(path, type);

            // Called even when the factory returned null.
            reporter.recordFileType(event, fileResource);
            if (fileResource == null) {
                result = 1;
                return;
            }
            fileResource.setLength(pathRegistry.getOrAssignId(path));
            fileResource.setCache(pathRegistry);

            // A ScanException is only logged, and the attempt still ends with result 2.
            try {
                AppSecurityScanner.getInstance().executeFileScan(context, fileResource, ScanScope2.SINGLE_FILE_SCAN);
            } catch (ScanException e) {
                LOG.warn("[file-security] Failed to scan: " + LogRedactor.describeUri(fileResource.getUri()), e);
            }

            result = 2;
        } catch (IOException e) {
            LOG.warn("[file-security] Failed to create IScannableFile: " + logPath, e);
            result = -2;
        } catch (Exception e) {
            LOG.error("[file-security] Failed to scan: " + logPath, e);
        } finally {
            StreamUtils.closeQuietly(fileResource);
            reporter.offer(result, event);
        }
    }

    /**
     * Removes this path (relative or absolute) from the set of scanned (or queued for scanning) files.
     *
     * @param path
     */
    public final void clearPath(String path) {
        /* We give this path another chance for a scan. */
        exclusions.forget(path);
    }
}
