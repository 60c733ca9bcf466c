/*
 * Probes /proc/<pid> entries through the native helper, then reads logcat for a line carrying
 * magiskTag and parses a pid out of it. getFullScanPidList and getQuickScanPidList build candidate
 * lists, keeping only pids for which the helper returns -13. findProcPid probes each candidate in
 * turn, waits, and stores the pid from the first matching line in foundPid. clearLogcat is static
 * and lets a caller empty the log beforehand, since readMagiskLogLine takes the first matching
 * line in the dump. Quick scanning depends on logdPid and zygotePid, which are package-visible
 * fields starting at -1.
 */
package com.peltara.rootdetectioncore.internal.procauditscandetection;

import com.peltara.androidcommons.util.MainThreadGuard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class ProcAuditScanner {
    private static final h.m.l.a.b logger = h.m.l.a.c.g(ProcAuditScanner.class);
    /**
     * Upper bound of the full scan is 2 to the 15th, which is 32768. IntRange includes both ends,
     * so pids 1 through 32768 are probed.
     */
    private static final int maxPid = (int) Math.pow(2, 15);
    final MainThreadGuard threadUtils;
    final ProcAuditScanNativeHelper nativeHelper;
    /**
     * logdPid and zygotePid bound the quick-scan window. While both keep their initial -1, logdPid
     * < zygotePid is false and the quick scan returns an empty list.
     */
    int logdPid = -1;
    int zygotePid = -1;
    /**
     * Set by findProcPid to the pid parsed from the matching log line. It is left unchanged when
     * no line matches.
     */
    int foundPid = -1;

    private static final char[] magiskTag = {':', 'm', 'a', 'g', 'i', 's', 'k', ':'};

    public ProcAuditScanner() {
        this(new MainThreadGuard(), new ProcAuditScanNativeHelper());
    }

    private ProcAuditScanner(
            MainThreadGuard threadUtils,
            ProcAuditScanNativeHelper procAuditScanNativeHelper) {

        this.threadUtils = threadUtils;
        nativeHelper = procAuditScanNativeHelper;
    }

    /**
     * Runs logcat -c and blocks until it exits. A failure to start or an interrupted wait is only
     * logged, so callers cannot tell whether the log was cleared.
     */
    static void clearLogcat() {
        try {
            Process process1 = Runtime.getRuntime().exec("logcat -c");
            process1.waitFor();
        } catch (IOException | InterruptedException e) {
            logger.error("[root-detection] Error while clearing logcat", e);
        }
    }

    /**
     * Returns the first output line containing magiskTag. It returns an empty string when no line
     * matches or the command cannot be run or read; findProcPid treats empty as "no hit".
     */
    private static String readMagiskLogLine() {
        String logLine = "";

        try {
            Process process = Runtime.getRuntime().exec("logcat -d -bmain | grep 'magisk'");
            try (
                    InputStream inputStream = process.getInputStream();
                    InputStreamReader isr = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(isr)) {
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.contains(String.valueOf(magiskTag))) {
                        logLine = line;
                        break;
                    }
                }
            } catch (IOException e) {
                logger.error("[root-detection] Error while reading from logcat", e);
            }
        } catch (IOException e) {
            logger.error("[root-detection] Error while reading from logcat", e);
        }

        return logLine;
    }

    /**
     * search for magisk segments in the proc audit log and reads out the pid from them.
     *
     * @param pidList pid list to check for magisk
     * @param delay   the time in milliseconds to wait before reading the log.
     */
    public String findProcPid(List<Integer> pidList, int delay) {
        // Holds the most recent read. It is returned even when the regex did not match, and it
        // stays empty when pidList is empty.
        String logLine = "";
        // Captures the digits after path="/proc/. For a line holding path="/proc/1234, group 1 is
        // 1234 and foundPid becomes 1234.
        Regex regexPattern = new Regex("path=\"/proc/(\\d+)");
        for (int pid : pidList) {
            // The helper's return value is ignored here; only the log read after the delay decides
            // a hit.
            nativeHelper.getProcessInfo("/proc/" + pid);
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                logger.error("[root-detection] Error while waiting for proc scan", e);
            }
            logLine = readMagiskLogLine();
            if (!logLine.isEmpty()) {
                MatchResult mr = regexPattern.find(logLine, 0);
                if (mr != null) {
                    if (mr.getGroups().get(1) != null) {
                        foundPid = Optional.ofNullable(mr.getGroups().get(1).getValue()).
                                map(Integer::parseInt).orElse(-1);
                        // Stops at the first parsed pid, so later candidates are not probed and
                        // the returned logLine is the matching line.
                        break;
                    }
                }
            }
        }
        return logLine;
    }

    public ArrayList<Integer> getFullScanPidList() {
        IntRange pidRange = new IntRange(1, maxPid);
        List<Integer> filteredPidList = new ArrayList<>();
        for (int pid : pidRange) {
            // Only pids for which the helper returns -13 are kept as candidates.
            if (nativeHelper.getProcessInfo("/proc/" + pid) == -13) {
                filteredPidList.add(pid);
            }
        }

        // summary is built but not logged
        String summary = "[root-detection] " + (filteredPidList.isEmpty() ?
                "Failed to get full scan pid list. minPid:" + 1 + " maxPid:" + maxPid :
                "FullScan pid list size = " + filteredPidList.size());
        return new ArrayList<>(filteredPidList);
    }

    public ArrayList<Integer> getQuickScanPidList(int pidBuffer, int maxScanDepth) {
        ArrayList<Integer> filteredPidList = new ArrayList<>();
        // The window runs downward from zygotePid + maxScanDepth - 1 to logdPid - pidBuffer + 1.
        // For logdPid 500, zygotePid 600, pidBuffer 10 and maxScanDepth 50, it scans 649 down to
        // 491, which is 159 pids.
        if (logdPid < zygotePid) {
            int maxPid = zygotePid + maxScanDepth - 1;
            int minPid = logdPid - pidBuffer + 1;
            for (int pid = maxPid; pid >= minPid; pid--) {
                int workerReturn = nativeHelper.getProcessInfo("/proc/" + pid);
                if (workerReturn == -13) {
                    filteredPidList.add(pid);
                }
            }
        }

        // An empty result, whether from no hits or a skipped window, is logged on about one call
        // in a thousand.
        if (filteredPidList.isEmpty()) {
            String message = "[root-detection] Failed to get quick scan pid list. logdPid:" + logdPid +
                    " zygotePid:" + zygotePid;
            // only a sample of these failures is logged
            if (new Random().nextInt(1000) == 0) {
                logger.error(message);
            }
        } else {
            // summary is built but not logged
            String summary = "[root-detection] QuickScan pid list size = " + filteredPidList.size();
        }
        return filteredPidList;
    }
}
