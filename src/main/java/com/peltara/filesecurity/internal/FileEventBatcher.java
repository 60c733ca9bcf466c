/*
 * Collects finished file scan events in memory and, once the batch is full or its first event is a
 * day old, turns them into one aggregate analytics event plus a random sample of per-path events.
 * This file never sets startTime, path, code or size on an event, so it relies on the caller to
 * fill them in. recordFileType stamps typedTime and mediaType, and offer then stamps type and
 * endTime and appends the event to the shared list. When offer flushes, MetricBuilder's static
 * filter-and-extract helpers fill a ScanMetric, which upload turns into a map with toMap and sends
 * through the AnalyticsService listener, after which logRandomPaths sends sampled path events.
 */
package com.peltara.filesecurity.internal;

import android.os.Build;

import com.peltara.androidcommons.util.UptimeClock;
import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import com.peltara.scan.file.FileResource;

import app.mime.MimeTypes2;
import shaded.libs.logging.api.Logger;
import shaded.libs.logging.api.LoggerFactory;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.tika.mime.MediaType;

/**
 * Batches FileScans events into buckets
 */
class FileEventBatcher {
    private static final Logger log = LoggerFactory.getLogger(FileEventBatcher.class);

    /**
     * Holds the filter and extractor instances used by every flush, and the tag that is copied
     * into each uploaded metric.
     */
    private final MetricBuilder calculator;
    /**
     * Set to 8192 by the constructor; reaching it forces a flush, but a flush only builds a metric
     * when more than half of it (4096 events) is held.
     */
    private final int maxEvents; // based on worst case scanning many large files
    /**
     * One day in milliseconds, compared against the startTime of the first event in the list.
     */
    private final long maxAgeMillis;
    /**
     * Events are kept in append order, and both the age check and span read the first element as
     * the oldest and the last as the newest.
     */
    private final List<FileScanEvent> events = new ArrayList<FileScanEvent>(256);
    /**
     * Starts false and is unboxed in isEnabled, where it is ORed with the debug build flag.
     */
    private volatile Boolean enabled = false;

    /**
     * Source of typedTime, endTime and the current time that offer compares against maxAgeMillis.
     */
    final UptimeClock clock;
    int eventCount;

    /**
     * Each batcher gets its own MetricBuilder and clock, so filters and tag are not shared between
     * batchers.
     */
    public FileEventBatcher() {
        this(new MetricBuilder(), new UptimeClock());
    }

    /**
     * Limits are fixed here and are not changed anywhere else in this class.
     */
    private FileEventBatcher(MetricBuilder calculator, UptimeClock clock) {
        this.calculator = calculator;
        this.clock = clock;
        this.maxEvents = 8192;
        this.maxAgeMillis = TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Adds an event to be used for metrics. Metrics will be calculated and uploaded if applicable
     * @param type result type of the event
     * @param event the FileScan
     */
    public final void offer(int type, FileScanEvent event) {
        // When collection is disabled the event is dropped without its type being written.
        if (isEnabled()) {
            // finish event based on async result info
            event.type = type;
            // Checked again after the type is set, so a batcher that becomes disabled in between
            // still leaves the type on the event but does not add it.
            if (isEnabled()) {
                try {
                    // endTime is taken at offer time, so totalTime and scanTime measure up to the
                    // moment the result is reported.
                    event.endTime = clock.b();
                    events.add(event);
                    if (AppSecurity.getInstance().getBuildInfo().isDebug()) {
                        new StringBuilder("FSMM event ").append(event);
                    }
                    long currentTime = clock.b();
                    // Example: with maxEvents at 8192, adding the 8192nd event makes this true.
                    boolean upload = events.size() >= maxEvents;
                    // Example: with maxAgeMillis at 86,400,000, a first event whose startTime is
                    // 86,400,000 or more before currentTime forces a flush, even if only a few
                    // events are held.
                    upload |= !events.isEmpty() && (currentTime - events.get(0).startTime) >= maxAgeMillis;
                    if (upload) {
                        try {
                            // Only batches of more than 4096 events become a metric; an
                            // age-triggered flush holding, say, 300 events skips this block, and
                            // those events are discarded by the clear below.
                            if (events.size() > maxEvents / 2) {
                                ScanMetric metric = new ScanMetric();
                                // observed
                                metric.timeRange = MetricBuilder.span(events);
                                // results
                                metric.sumCountAllEvents = MetricBuilder.sumWhere(events, calculator.all, calculator.one);
                                // Result counts split on type: 2 is scanned and 1 is typed, while
                                // isOther counts every other value, including -3 and unmapped
                                // codes.
                                metric.sumCountScanned = MetricBuilder.sumWhere(events, calculator.isScanned, calculator.one);
                                metric.sumCountFileTyped = MetricBuilder.sumWhere(events, calculator.isTyped, calculator.one);
                                metric.sumCountErrors = MetricBuilder.sumWhere(events, calculator.isOther, calculator.one);
                                // timing
                                metric.sumTotalTime = MetricBuilder.sumWhere(events, calculator.all, calculator.totalTimeOf);
                                // Averages use integer division, so values 3 and 4 give 3, not
                                // 3.5.
                                metric.avgTotalTime = MetricBuilder.averageWhere(events, calculator.all, calculator.totalTimeOf);
                                metric.medTotalTime = MetricBuilder.medianWhere(events, calculator.all, calculator.totalTimeOf);
                                metric.maxTotalTime = MetricBuilder.maxWhere(events, calculator.all, calculator.totalTimeOf);
                                // Scan-time statistics cover only type 2 events, because only
                                // those have both typedTime and endTime meaningful for the scan
                                // stage.
                                metric.sumScanTime = MetricBuilder.sumWhere(events, calculator.isScannedEvent, calculator.scanTimeOf);
                                metric.sumIsoMediaScanTime = MetricBuilder.sumWhere(events, calculator.isScannedIsoMedia, calculator.scanTimeOf);
                                metric.sumId3MediaScanTime = MetricBuilder.sumWhere(events, calculator.isScannedId3Media, calculator.scanTimeOf);
                                metric.avgScanTime = MetricBuilder.averageWhere(events, calculator.isScannedEvent, calculator.scanTimeOf);
                                metric.medScanTime = MetricBuilder.medianWhere(events, calculator.isScannedEvent, calculator.scanTimeOf);
                                metric.maxScanTime = MetricBuilder.maxWhere(events, calculator.isScannedEvent, calculator.scanTimeOf);
                                // Typing time covers types 1 and 2, since both reach the typing
                                // step that recordFileType stamps.
                                metric.sumTypeTime = MetricBuilder.sumWhere(events, calculator.isTypedOrScanned, calculator.typingTimeOf);
                                metric.avgTypeTime = MetricBuilder.averageWhere(events, calculator.isTypedOrScanned, calculator.typingTimeOf);
                                metric.medTypeTime = MetricBuilder.medianWhere(events, calculator.isTypedOrScanned, calculator.typingTimeOf);
                                metric.maxTypeTime = MetricBuilder.maxWhere(events, calculator.isTypedOrScanned, calculator.typingTimeOf);
                                // size
                                metric.sumFileSize = MetricBuilder.sumWhere(events, calculator.isScannedNonEmpty, calculator.sizeOf);
                                // Size statistics skip zero-size events and any event that is not
                                // type 2, so a batch without such events reports 0 for all four.
                                metric.avgFileSize = MetricBuilder.averageWhere(events, calculator.isScannedNonEmpty, calculator.sizeOf);
                                metric.medFileSize = MetricBuilder.medianWhere(events, calculator.isScannedNonEmpty, calculator.sizeOf);
                                metric.maxFileSize = MetricBuilder.maxWhere(events, calculator.isScannedNonEmpty, calculator.sizeOf);
                                // Media-type counts test mediaType whatever the result type is,
                                // unlike the scan-time sums above that also require type 2.
                                metric.sumZipType = MetricBuilder.sumWhere(events, calculator.isZip, calculator.one);
                                metric.sumApkType = MetricBuilder.sumWhere(events, calculator.isApk, calculator.one);
                                metric.sumIsoMediaType = MetricBuilder.sumWhere(events, calculator.isIsoMedia, calculator.one);
                                metric.sumId3MediaType = MetricBuilder.sumWhere(events, calculator.isId3Media, calculator.one);
                                // unique
                                metric.sumUniqueFilePaths = BigInteger.valueOf(MetricBuilder.distinctCodeCount(events));
                                // Uniqueness is measured on the integer code rather than the path
                                // string, and the follow-up sum counts events whose code equals
                                // the most frequent one.
                                int commonCode = MetricBuilder.mostCommonCode(events);
                                metric.sumEventCountOfMostCommonPath = MetricBuilder.sumWhere(events, new MetricBuilder.CodeFilter(commonCode), calculator.one);

                                // The summary groups by path string, so it can disagree with the
                                // code-based counts when paths and codes do not map one to one.
                                metric.path = calculator.pathSummary(events);
                                // ScanMetric.tag is private but is reachable here because both are
                                // nested in this class; toMap adds it only when it is non-empty.
                                metric.tag = calculator.tag;

                                // The metric is sent before the path sample, so an exception in
                                // upload also skips logRandomPaths.
                                MetricBuilder.upload(metric);
                                calculator.logRandomPaths(events);
                            }
                        } catch (Exception e) {
                            // Any failure while building or sending is logged, and control still
                            // reaches the clear below.
                            MetricBuilder.log.warn("Metric creation failed", e);
                        }
                        // Runs after both success and caught failure, so a batch that failed to
                        // upload is not retried and the next batch starts empty.
                        events.clear();
                    }
                } catch (RuntimeException e) {
                    // If the failure came after events.add, the event stays in the list and counts
                    // toward the next flush.
                    log.warn("Offer event failed", e);
                    // attempt to carry on if failed
                }
            }
        }
    }

    /**
     * Sets typedTime, which marks the end of typing and the start of scanning; if this is never
     * called, typedTime stays 0, so typingTime goes negative and scanTime equals endTime.
     */
    public final void recordFileType(FileScanEvent event, FileResource resource) {
        if (isEnabled()) {
            event.typedTime = clock.b();
            // An existing mediaType is kept when the resource or its type is null.
            if (resource != null && resource.getType() != null) {
                event.mediaType = resource.getType();
            }
        }
    }

    /**
     * Debug builds always collect, whatever the enabled flag holds; the lock is on this batcher
     * instance.
     */
    final synchronized boolean isEnabled() {
        return enabled || Components.get(PlatformServices.class).getBuildFlags().isDebug();
    }

    /**
     * Holds event timing information.
     */
    public static final class FileScanEvent {

        /**
         * path feeds the per-path counts, the summary and the sampled events, while code feeds the
         * distinct and most-common statistics.
         */
        public String path;
        public int code;
        /**
         * Result code written by offer; see result() for the names.
         */
        public int type;
        public long size;
        /**
         * Sole basis of equals and hashCode.
         */
        public int eventId;
        public MediaType mediaType;

        /**
         * Not set in this class; typedTime and endTime are measured against it.
         */
        public long startTime;
        public long typedTime; //end scheduling, start scanning
        public long endTime;

        /**
         * Example: startTime 1000, typedTime 1040, endTime 1100 gives totalTime 100, typingTime 40
         * and scanTime 60.
         */
        public final long totalTime() {
            return endTime - startTime;
        }

        public final long typingTime() {
            return typedTime - startTime;
        }

        public final long scanTime() {
            return endTime - typedTime;
        }

        /**
         * Used by toString and the "result" parameter of path events; any value not listed,
         * including the default 0, becomes "err(other)".
         */
        public final String result() {
            // maps the result type codes to readable names
            switch (type) {
                case 2:
                    return "scanned";
                case 1:
                    return "typed";
                case -1:
                    return "err(read)";
                case -2:
                    return "err(type)";
                case -3:
                    return "indeterminate";
                default:
                    return "err(other)";
            }
        }


        @Override
        public final boolean equals(Object o) {
            // Two events with the same eventId are equal even if path, code or timings differ.
            return o instanceof FileScanEvent && ((FileScanEvent)o).eventId == eventId;
        }

        @Override
        public final int hashCode() {
            // Matches equals by using eventId alone.
            return eventId;
        }

        @Override
        public final String toString() {
            // The "code:" label prints result(), while the code field is printed in hexadecimal
            // after "0x".
            return eventId + " code:" + result() + " p:" + path
                    + " type:" + mediaType
                    + " 0x" + Integer.toHexString(code)
                    + " size:" + size
                    + " typing:" + typingTime() + "ms"
                    + " scan:" + scanTime() + "ms";
        }
    }

    /**
     * Filter and extractor fields are paired by the static sumWhere, averageWhere, medianWhere and
     * maxWhere helpers, so each statistic is one filter and one extractor.
     */
    public static class MetricBuilder {

        static final Logger log = LoggerFactory.getLogger(MetricBuilder.class);

        /**
         * Copied into every ScanMetric and added to each path event when non-empty.
         */
        String tag; // last sdk event thread that contributed event if available

        /**
         * Matches every event, so with one it gives the batch size.
         */
        EventFilter all = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return true;
            }
        };

        /**
         * Type 1 or 2: events that got past typing.
         */
        EventFilter isTypedOrScanned = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return event.type == 1
                        || event.type == 2;
            }
        };

        EventFilter isScanned = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return event.type == 2;
            }
        };

        /**
         * Everything that is neither typed nor scanned.
         */
        EventFilter isOther = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return event.type != 1 && event.type != 2;
            }
        };

        /**
         * Requires both a non-zero size and type 2.
         */
        EventFilter isScannedNonEmpty = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return event.size != 0 && event.type == 2;
            }
        };

        EventFilter isTyped = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return event.type == 1;
            }
        };

        /**
         * Same test as isScanned; the timing statistics and the two composite filters use this
         * instance.
         */
        EventFilter isScannedEvent = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return event.type == 2;
            }
        };

        /**
         * equals on the MimeTypes2 constant, so a null mediaType never matches this or the other
         * media filters.
         */
        EventFilter isZip = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return MimeTypes2.ZIP.equals(event.mediaType);
            }
        };

        EventFilter isApk = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return MimeTypes2.APK.equals(event.mediaType);
            }
        };

        /**
         * Three media types count as ISO media.
         */
        EventFilter isIsoMedia = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return MimeTypes2.THREEGPP.equals(event.mediaType)
                        || MimeTypes2.THREEGPP2.equals(event.mediaType)
                        || MimeTypes2.MP4.equals(event.mediaType);
            }
        };

        EventFilter isId3Media = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return MimeTypes2.MPEG_AUDIO.equals(event.mediaType);
            }
        };

        /**
         * Reads the other filter fields when matches is called rather than when this field is
         * initialised, so field order does not matter here.
         */
        EventFilter isScannedIsoMedia = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return isScannedEvent.matches(event) && isIsoMedia.matches(event);
            }
        };

        EventFilter isScannedId3Media = new EventFilter() {
            @Override
            public boolean matches(FileScanEvent event) {
                return isScannedEvent.matches(event) && isId3Media.matches(event);
            }
        };

        /**
         * Built fresh in offer with the most common code, so it is not one of the shared instance
         * filters.
         */
        static final class CodeFilter implements EventFilter {

            int code;

            CodeFilter(int code) {
                this.code = code;
            }

            @Override
            public final boolean matches(FileScanEvent event) {
                return event.code == code;
            }
        }

        interface EventFilter {
            boolean matches(FileScanEvent event);
        }

        /**
         * Interface that abstracts a value extraction on a FileScanEvent intended for use with
         * {@link MetricBuilder#sumWhere(List, EventFilter, ValueExtractor)}
         */
        interface ValueExtractor {
            long extract(FileScanEvent event);
        }

        final ValueExtractor totalTimeOf = new ValueExtractor() {
            @Override
            public final long extract(FileScanEvent event) {
                return event.totalTime();

            }
        };

        final ValueExtractor typingTimeOf = new ValueExtractor() {
            @Override
            public final long extract(FileScanEvent event) {
                return event.typingTime();

            }
        };

        final ValueExtractor scanTimeOf = new ValueExtractor() {
            @Override
            public final long extract(FileScanEvent event) {
                return event.scanTime();

            }
        };

        /**
         * Paired with sumWhere, it turns the sum into a count of matching events.
         */
        final ValueExtractor one = new ValueExtractor() {
            @Override
            public final long extract(FileScanEvent event) {
                return 1;

            }
        };

        final ValueExtractor sizeOf = new ValueExtractor() {
            @Override
            public final long extract(FileScanEvent event) {
                return event.size;

            }
        };

        /**
         * Sums a {@link ScanMetric} field value passing in a custom filter for inclusion and custom
         * function for extracting the value from the event.
         *
         * @param events complete list of events
         * @param filter filter used to exclude events
         * @param valueOf function for extracting the value to sum from included items
         * @return the sum of the extracted values for all non excluded events
         */
        static BigInteger sumWhere(List<FileScanEvent> events, EventFilter filter, ValueExtractor valueOf) {
            // BigInteger lets a sum of many long values grow past the range of long.
            BigInteger sum = BigInteger.ZERO;
            for (FileScanEvent event : events) {
                if (filter.matches(event)) {
                    sum = sum.add(BigInteger.valueOf(valueOf.extract(event)));
                }
            }
            return sum;
        }

        static BigInteger maxWhere(List<FileScanEvent> events, EventFilter filter, ValueExtractor valueOf) {
            // Starts at zero, so an empty match set, or one with only negative values such as
            // typingTime when typedTime was never set, gives 0.
            BigInteger max = BigInteger.ZERO;
            for (FileScanEvent event : events) {
                if (filter.matches(event)) {
                    max = max.max(BigInteger.valueOf(valueOf.extract(event)));
                }
            }
            return max;
        }

        /**
         * Average a {@link ScanMetric} field value passing in a custom filter for inclusion and
         * custom function for extracting the value from the event.
         *
         * @param events complete list of events
         * @param filter filter used to exclude events
         * @param valueOf function for extracting the value to average from included items
         * @return the average of the extracted values for all non excluded events
         */
        static BigInteger averageWhere(List<FileScanEvent> events, EventFilter filter, ValueExtractor valueOf) {
            // Sums and counts in one pass over the matching events.
            BigInteger sum = BigInteger.ZERO;
            int count = 0;
            for (FileScanEvent event : events) {
                if (filter.matches(event)) {
                    sum = sum.add(BigInteger.valueOf(valueOf.extract(event)));
                    count++;
                }
            }
            // The guard avoids dividing by zero: with no matches the result is the zero sum.
            // Example: values 7 and 8 give 15 / 2 = 7.
            if (count > 0) {
                sum = sum.divide(BigInteger.valueOf(count));
            }
            return sum;
        }

        /**
         * Time between first and last call
         *
         * @param events the complete list of scan events
         * @return time duration of all event start and end time.
         */
        static long span(List<FileScanEvent> events) {
            // An empty list gives 0; otherwise the result depends on list order, not on the
            // smallest start or largest end.
            if (events.isEmpty()) {
                return 0;
            }
            return events.get(events.size() - 1).endTime - events.get(0).startTime;
        }

        /**
         * Duplicate codes collapse in the set, so five events with codes 3, 3, 3, 9 and 9 give 2.
         */
        static int distinctCodeCount(List<FileScanEvent> events) {
            HashSet<Integer> paths = new HashSet<Integer>();
            for (FileScanEvent event : events) {
                paths.add(event.code);
            }
            return paths.size();
        }

        static int mostCommonCode(List<FileScanEvent> events) {
            // An empty list has no most common code, so 0 is returned.
            if (events.isEmpty()) {
                return 0;
            }
            HashMap<Integer, Integer> codeCount = new HashMap<Integer, Integer>();
            for (FileScanEvent event : events) {
                Integer code = event.code;
                Integer count = codeCount.get(code);
                count = count != null ? 1 + count : 1;
                codeCount.put(code, count);
            }
            // return the code with the highest count
            Map.Entry<Integer, Integer> mostFrequent = null;
            for (Map.Entry<Integer, Integer> entry : codeCount.entrySet()) {
                // Strict greater-than keeps the entry met first on ties; with codes 5, 5, 7, 7 the
                // result depends on HashMap iteration order.
                if (mostFrequent == null || entry.getValue() > mostFrequent.getValue()) {
                    mostFrequent = entry;
                }
            }
            // Never null here, because the list is non-empty and so the map has at least one
            // entry.
            return mostFrequent.getKey();
        }

        /**
         * Calculates the median for the given field extractor passing in a custom filter for
         * inclusion. The median is calculated over all included scan event fields.
         *
         * @param events complete list of scan events
         * @param filter filter to exclude certain events
         * @param valueOf function for extracting the value
         * @return the resulting median
         */
        static BigInteger medianWhere(List<FileScanEvent> events, EventFilter filter, ValueExtractor valueOf) {
            // Extracted values are collected and sorted so the middle element or elements can be
            // picked.
            List<Long> values = new ArrayList<Long>();
            for (FileScanEvent event : events) {
                if (filter.matches(event)) {
                    values.add(valueOf.extract(event));
                }
            }
            // No matches gives 0, matching averageWhere and maxWhere.
            if (values.isEmpty()) {
                return BigInteger.ZERO;
            }
            Long[] sorted = values.toArray(new Long[values.size()]);

            Arrays.sort(sorted);
            int middle = sorted.length / 2;
            BigInteger median;
            if (sorted.length % 2 == 0) {
                // Example: 10, 20, 30, 40 gives middle 2 and (30 + 20) / 2 = 25; odd-length 10,
                // 20, 30 takes sorted[1] = 20. The even case truncates, so 1 and 2 give 1.
                median = BigInteger.valueOf((sorted[middle] + sorted[middle - 1]) / 2);
            } else {
                median = BigInteger.valueOf(sorted[middle]);
            }
            return median;
        }

        /**
         * Counts events per path string; a null path is counted under the null key.
         */
        private static HashMap<String, Integer> countByPath(List<FileScanEvent> events) {
            HashMap<String, Integer> pathCount = new HashMap<String, Integer>();
            for (FileScanEvent event : events) {
                String path = event.path;
                Integer count = pathCount.get(path);
                count = count != null ? 1 + count : 1;
                pathCount.put(path, count);
            }
            return pathCount;
        }

        /**
         * Reports up to 199 randomly sampled events with their path occurrence.
         * @param events the complete list of events
         */
        final void logRandomPaths(List<FileScanEvent> events) {
            // Counts are taken over the whole batch before sampling, so each occurrence reflects
            // all events rather than the sample.
            HashMap<String, Integer> pathCount = countByPath(events);
            // A copy is made so removing sampled events leaves the caller's list intact.
            List<FileScanEvent> allEvents = new LinkedList<FileScanEvent>(events);
            Random random = new Random();
            int counter=0;
            // The pre-increment makes the check fail on the 200th pass, so at most 199 events are
            // sent, each picked at random without replacement.
            while (!allEvents.isEmpty() && ++counter < 200) {
                FileScanEvent event = allEvents.remove(random.nextInt(allEvents.size()));
                logPathEvent(event, pathCount.get(event.path));
            }
        }

        /**
         * Reports the event path and timing as an analytics event.
         *
         * @param pathScanEvent previously scanned path to log
         * @param occurrence the number of times this path has occurred
         */
        private void logPathEvent(FileScanEvent pathScanEvent, Integer occurrence) {
            // Each event is wrapped on its own, so one failing event does not stop the rest of the
            // sample.
            try {
                Map<String, String> analyticsParams = new HashMap<String, String>();
                analyticsParams.put("p", pathScanEvent.path);
                // A missing count is reported as "0".
                analyticsParams.put("pOccurrence", String.valueOf(occurrence != null ? occurrence.intValue() : 0));
                analyticsParams.put("size", String.valueOf(pathScanEvent.size));
                // String.valueOf turns a null mediaType into the text "null".
                analyticsParams.put("type", String.valueOf(pathScanEvent.mediaType));
                analyticsParams.put("result", pathScanEvent.result());
                analyticsParams.put("sumTotalTime", String.valueOf(pathScanEvent.totalTime()));
                analyticsParams.put("sumScanTime", String.valueOf(pathScanEvent.scanTime()));
                analyticsParams.put("sumTypeTime", String.valueOf(pathScanEvent.typingTime()));
                if (!StringUtils.isEmpty(tag)) {
                    analyticsParams.put("tag", tag);
                }

                new StringBuilder("FSMM path event ").append(StringUtils.join(new Map[]{analyticsParams}));

                AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.eventBuilder();
                eventBuilder.setVerbose(AnalyticsEvent.Verbosity.LOW);
                // A different event name from the aggregate metric, so the two kinds can be told
                // apart downstream.
                eventBuilder.setName("FsmScanMetricPath");

                for (Map.Entry<String, String> entry : analyticsParams.entrySet()) {
                    eventBuilder.putString(entry.getKey(), entry.getValue());
                }

                // The service is looked up through Components on every call.
                AnalyticsService lookoutAnalyticsService = Components.get(AnalyticsService.class);
                lookoutAnalyticsService.getListener().onEvent(eventBuilder.create());
            } catch (Exception e) {
                log.warn("Metric creation failed", e);
            }
        }

        /**
         * Builds one string of the most frequent paths, highest count first, for the "p" field of
         * the metric.
         */
        final String pathSummary(List<FileScanEvent> events) {

            HashMap<String, Integer> pathCount = countByPath(events);
            List<Map.Entry<String, Integer>> sortedPaths = new LinkedList<Map.Entry<String, Integer>>(pathCount.entrySet());
            Collections.sort(sortedPaths, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> lhs, Map.Entry<String, Integer> rhs) {
                    // Sorts by count descending; Collections.sort is stable, so paths with equal
                    // counts keep their HashMap iteration order.
                    return rhs.getValue().compareTo(lhs.getValue());
                }
            });

            // Return top 100 paths and limit the length
            StringBuilder pathSummary = new StringBuilder(1024);
            int count = 0;
            final int maxPathCount = 100;
            final int maxPathSummarySize = 8192;
            for(Map.Entry<String, Integer> entry : sortedPaths) {
                if (count >= maxPathCount) {
                    break;
                }
                // A separator goes before every path but the first, and count goes up even for the
                // entry that ends up truncated.
                if (count++ != 0) {
                    pathSummary.append(File.pathSeparator);
                }
                // do not exceed max size, mark truncation with 3 dots
                if(pathSummary.length() + entry.getKey().length() > maxPathSummarySize) {
                    // Example: summary at 8,150 chars, separator added to 8,151, next path of 60
                    // chars makes 8,211, which is over 8192, so "..." follows the separator and
                    // the loop stops.
                    pathSummary.append("...");
                    break;
                }
                pathSummary.append(entry.getKey());
            }
            return pathSummary.toString();
        }

        /**
         * Uploads the metric object as an analytics event.
         * @param metrics the metric to upload
         */
        static void upload(ScanMetric metrics) {

            // Every ScanMetric field becomes a string entry; see toMap.
            Map<String, String> analyticsParams = metrics.toMap();

            new StringBuilder("Uploading ").append(StringUtils.join(new Map[]{analyticsParams}));

            AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.eventBuilder();
            eventBuilder.setVerbose(AnalyticsEvent.Verbosity.LOW);
            // Aggregate event name; path samples use "FsmScanMetricPath".
            eventBuilder.setName("FsmScanMetric2");

            for(Map.Entry<String, String> entry : analyticsParams.entrySet()) {
                eventBuilder.putString(entry.getKey(), entry.getValue());
            }

            // Sent through the listener of the AnalyticsService found in Components.
            AnalyticsService lookoutAnalyticsService = Components.get(AnalyticsService.class);
            lookoutAnalyticsService.getListener().onEvent(eventBuilder.create());
        }
    }

    /**
     * Class representing a metrics object.
     */
    public static class ScanMetric {
        private static final Logger log = LoggerFactory.getLogger(ScanMetric.class);

        /**
         * Summary of the most frequent paths from pathSummary, sent as "p".
         */
        public String path;
        /**
         * Plain long, unlike the BigInteger statistics below, because it comes from span.
         */
        public long timeRange;

        public BigInteger sumCountAllEvents;
        public BigInteger sumCountScanned;
        public BigInteger sumCountFileTyped;
        public BigInteger sumCountErrors;
        public BigInteger sumTotalTime;
        public BigInteger avgTotalTime;
        public BigInteger medTotalTime;
        public BigInteger maxTotalTime;
        public BigInteger sumScanTime;
        public BigInteger sumIsoMediaScanTime;
        public BigInteger sumId3MediaScanTime;
        public BigInteger avgScanTime;
        public BigInteger medScanTime;
        public BigInteger maxScanTime;
        public BigInteger sumTypeTime;
        public BigInteger avgTypeTime;
        public BigInteger medTypeTime;
        public BigInteger maxTypeTime;
        public BigInteger sumFileSize;
        public BigInteger avgFileSize;
        public BigInteger medFileSize;
        public BigInteger maxFileSize;
        public BigInteger sumZipType;
        public BigInteger sumApkType;
        public BigInteger sumIsoMediaType;
        public BigInteger sumId3MediaType;
        public BigInteger sumUniqueFilePaths;
        public BigInteger sumEventCountOfMostCommonPath;
        /**
         * Private, but set from offer in the enclosing class.
         */
        private String tag;

        /**
         * A field that was never set still shows up in the map, as "0".
         */
        private static String bigIntegerToString(BigInteger i) {
            return (i == null) ? "0" : i.toString();
        }

        public final Map<String, String> toMap() {

            Map<String, String> analyticsParams = new HashMap<String, String>();

            analyticsParams.put("timeRange", String.valueOf(timeRange));
            // Adds the device's Android API level to every metric.
            analyticsParams.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));

            // observed counters
            analyticsParams.put("sumCountAllEvents", bigIntegerToString(sumCountAllEvents));

            // result counters
            analyticsParams.put("sumCountScanned", bigIntegerToString(sumCountScanned));
            analyticsParams.put("sumCountFileTyped", bigIntegerToString(sumCountFileTyped));
            analyticsParams.put("sumCountErrors", bigIntegerToString(sumCountErrors));

            // timing
            analyticsParams.put("sumTotalTime", bigIntegerToString(sumTotalTime));
            analyticsParams.put("avgTotalTime", bigIntegerToString(avgTotalTime));
            analyticsParams.put("medTotalTime", bigIntegerToString(medTotalTime));
            analyticsParams.put("maxTotalTime", bigIntegerToString(maxTotalTime));
            analyticsParams.put("sumScanTime", bigIntegerToString(sumScanTime));
            analyticsParams.put("sumIsoMediaScanTime", bigIntegerToString(sumIsoMediaScanTime));
            analyticsParams.put("sumId3MediaScanTime", bigIntegerToString(sumId3MediaScanTime));
            analyticsParams.put("avgScanTime", bigIntegerToString(avgScanTime));
            analyticsParams.put("medScanTime", bigIntegerToString(medScanTime));
            analyticsParams.put("maxScanTime", bigIntegerToString(maxScanTime));
            analyticsParams.put("sumTypeTime", bigIntegerToString(sumTypeTime));
            analyticsParams.put("avgTypeTime", bigIntegerToString(avgTypeTime));
            analyticsParams.put("medTypeTime", bigIntegerToString(medTypeTime));
            analyticsParams.put("maxTypeTime", bigIntegerToString(maxTypeTime));

            // size
            analyticsParams.put("sumFileSize", bigIntegerToString(sumFileSize));
            analyticsParams.put("avgFileSize", bigIntegerToString(avgFileSize));
            analyticsParams.put("medFileSize", bigIntegerToString(medFileSize));
            analyticsParams.put("maxFileSize", bigIntegerToString(maxFileSize));
            analyticsParams.put("sumZipType", bigIntegerToString(sumZipType));
            analyticsParams.put("sumApkType", bigIntegerToString(sumApkType));
            analyticsParams.put("sumIsoMediaType", bigIntegerToString(sumIsoMediaType));
            analyticsParams.put("sumId3MediaType", bigIntegerToString(sumId3MediaType));

            // unique
            analyticsParams.put("sumUniqueFilePaths", bigIntegerToString(sumUniqueFilePaths));
            analyticsParams.put("sumEventCountOfMostCommonPath", bigIntegerToString(sumEventCountOfMostCommonPath));

            // path summary
            analyticsParams.put("p", this.path);
            // The tag is sent only when non-empty; an empty tag leaves the key out.
            if (!StringUtils.isEmpty(tag)) {
                analyticsParams.put("tag", tag);
            }

            return analyticsParams;
        }

        @Override
        public String toString() {
            // StringUtils.join with no separator concatenates the map's text and a trailing ",".
            return StringUtils.join(new Object[]{toMap(), ","});
        }
    }

}
