/*
 * Sends each log call to as many as three outputs: logcat, a bounded queue that LogWriterThread
 * drains into rotating files, and a crash reporter. Static volatile switches and level thresholds,
 * changed by package-level setters, decide which outputs a call reaches. logWithException may
 * first add the caller's class, method and line as a prefix. Calls carrying
 * SilentThrowable.INSTANCE go only to the registry sink and logcat; any other call tests each
 * output's flag and threshold on its own. The first enable of file logging builds the FileHandler
 * once and starts the writer thread.
 */
package com.peltara.logmanagercore.logging;

import android.util.Log;

import com.peltara.androidcommons.logging.LogRegistry;
import com.peltara.androidcommons.logging.SilentThrowable;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Routes log messages to logcat, the log file queue and crash reporting.
 */
public class LogDispatcher {

    private final static h.m.l.a.b logger = h.m.l.a.c.g(LogDispatcher.class);

    /**
     * offer never blocks: once 10000 records are waiting, new ones are dropped and the caller
     * carries on.
     */
    private static final BlockingQueue<LogRecord> logQueue =
        new LinkedBlockingQueue<LogRecord>(10000);

    /**
     * callerPrefix takes up to 51 characters from this string to pad short prefixes.
     */
    private static final String padding =
        h.m.g.c.c.b(' ', 51);

    /**
     * Built once under the class lock in startFileLogging and reused whenever the writer is
     * started again.
     */
    private static LoggerSetup fileHandler;

    // these fields are volatile to ensure that configuration
    // is visible between threads
    private static volatile int logcatLevel = Log.ERROR;
    private static volatile int fileLevel = Log.ERROR;

    /**
     * Every output starts disabled, so nothing is logged anywhere until the setters turn outputs
     * on.
     */
    private static volatile boolean logcatEnabled = false;
    private static volatile boolean fileEnabled = false;
    private static volatile boolean crashReportingEnabled = false;
    private static volatile boolean includeCallerInfo = false;

    private static volatile boolean internalLogging = false;
    private static volatile boolean remoteLogging = false;


    private static final Set<String> ignoredClassNames = new HashSet<String>();

    static {
        // trimStackTrace strips frames of these classes from the top of crash-report stack traces.
        addIgnoredClassName(h.m.l.a.e.c.class.getName());
        addIgnoredClassName(LogDispatcher.class.getName());
    }

    static void setLogcatLevel(int level) {
        logcatLevel = level;
    }

    public static void log(int level, String tag, String msg) {
        logWithException(level, tag, msg, null);
    }

    public static void logWithException(int level, String tag, String msg, Throwable e) {
        // A fixed tag replaces the caller's tag, and the padded prefix names the source instead.
        if (includeCallerInfo) {
            msg = callerPrefix() + msg;
            tag = "Lookout";
        }

        // Calling equals on INSTANCE keeps a null throwable on the normal path; silent messages
        // skip the file queue and crash reporting.
        if (SilentThrowable.INSTANCE.equals(e)) {
            logExternal(level, tag, msg);
            return;
        }

        // Each output is tested separately, so one ERROR message can reach logcat, the file queue
        // and the crash reporter.
        if (isLogcatLoggable(level)) {
            logToLogcat(level, tag, msg, e);
        }

        if (isFileLoggable(level)) {
            queueRecord(level, msg, e);
        }

        if (isCrashReportable(level)) {
            reportException(msg, e);
        }
    }

    private static void queueRecord(int level, String msg, Throwable e) {
        // The file keeps only the throwable's message, not its stack trace.
        if (null != e) {
            msg += ", e: " + e.getMessage();
        }
        logQueue.offer(new LogRecord(toJulLevel(level), msg));
    }

    private static void addIgnoredClassName(String logIgnoredClassName) {
        ignoredClassNames.add(logIgnoredClassName);
    }

    private static void reportException(String msg, Throwable e) {
        // A new Exception carries the message, with the original throwable as its cause, so the
        // report's own trace starts inside this class and needs trimming.
        Throwable ex;
        if (e == null) {
            ex = new Exception(msg);
        } else {
            ex = new Exception(msg, e);
        }
        StackTraceElement[] trimmedStackTraceElements = trimStackTrace(ex.getStackTrace());
        ex.setStackTrace(trimmedStackTraceElements);
        CrashlyticsReporter.reportToCrashlytics(ex);
    }

    static void setLogcatEnabled(boolean enabled) {
        logcatEnabled = enabled;
    }

    static boolean isInternalLogging() {
        return internalLogging;
    }

    /**
     * Drops leading frames whose class is in ignoredClassNames and stops at the first other frame,
     * so [LogDispatcher.reportException, LogDispatcher.logWithException, App.run] leaves
     * [App.run]. The array comes back unchanged when the top frame is not ignored or when every
     * frame is.
     */
    private static StackTraceElement[] trimStackTrace(
        StackTraceElement[] exceptionStackTrace) {
        for (int i = 0; i < exceptionStackTrace.length; i++) {
            if (!ignoredClassNames.contains(exceptionStackTrace[i].getClassName())) {
                if (i != 0) {
                    StackTraceElement[] trimmedStackTraceElements = new StackTraceElement[exceptionStackTrace.length - i];
                    System.arraycopy(exceptionStackTrace, i, trimmedStackTraceElements, 0, exceptionStackTrace.length - i);

                    exceptionStackTrace = trimmedStackTraceElements;
                }
                break;
            }
        }
        return exceptionStackTrace;
    }

    static void setFileLevel(int level) {
        fileLevel = level;
    }

    private static void logExternal(int level, String tag, String msg) {
        String externalMsg = msg;
        // Only WARN and INFO get a label for the sink, and logcat still receives the unlabelled
        // text with no throwable.
        if (level == Log.WARN) externalMsg = "Warn: " + msg;
        else if (level == Log.INFO) externalMsg = "Info: " + msg;
        LogRegistry.getSink().log(externalMsg);
        if (isLogcatLoggable(level)) {
            logToLogcat(level, tag, msg, null);
        }
    }

    private static void logToLogcat(int level, String tag, String msg, Throwable e) {
        if (e != null) {
            msg += ": " + android.util.Log.getStackTraceString(e);
        }
        Log.println(level, tag, msg);
    }

    static void setFileLoggingEnabled(boolean enabled) {
        fileEnabled = enabled;
        if (enabled) {
            startFileLogging();
        }
    }

    static boolean isRemoteLogging() {
        return remoteLogging;
    }

    /**
     * Synchronized so concurrent enables cannot build two handlers; it returns at once if the
     * writer thread is already running.
     */
    private static synchronized void startFileLogging() {
        if (LogWriterThread.isRunning()) return;
        try {
            // build the file writer setup if not already done
            if (fileHandler == null) {
                LogSettings settings = new LogSettings();
                File logDir = new File(settings.logDirectory);
                if (!logDir.exists()) {
                    boolean success = logDir.mkdirs();
                    if (!success) {
                        throw new IOException("Unable to create log file directory.");
                    }
                }

                String fileName = settings.logDirectory + File.separator
                        + "LookoutLogFile_%g.log";
                // FileHandler replaces %g with the generation number, so output rotates across
                // maxLogFileCount files once one reaches maxLogFileSize bytes; true appends to
                // existing files instead of truncating them.
                FileHandler handler = new FileHandler(fileName,
                        settings.maxLogFileCount, settings.maxLogFileSize, true);
                handler.setFormatter(
                        new LogFormatter());
                fileHandler = new LoggerSetup(handler);
            }
            LogWriterThread.startWriter(
                    logQueue, fileHandler);
        } catch (IOException e) {
            logger.error("Unable to create file logger", e);
        }
    }

    public static boolean isLoggable(int level) {
        return isLogcatLoggable(level);
    }

    private static String callerPrefix() {
        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            boolean logDispatcherClassReached = false;
            boolean lookoutLoggerClassReached = false;
            boolean delegateClassReached = false;
            // first frame after the dispatcher, logger and wrapper frames; the top frame if none follows
            StackTraceElement stackTraceElement = elements[0];
            for (StackTraceElement element : elements) {
                if (!logDispatcherClassReached) {
                    logDispatcherClassReached = LogDispatcher.class.getName().equals(element.getClassName());
                } else if (!lookoutLoggerClassReached) {
                    lookoutLoggerClassReached = h.m.l.a.e.c.class.getName().equals(element.getClassName());
                } else if (!delegateClassReached) {
                    if (element.getClassName().contains("LookoutLoggerAdapterWrapper")) {
                        delegateClassReached = true;
                        continue;
                    } else {
                        stackTraceElement = element;
                        break;
                    }
                } else {
                    stackTraceElement = element;
                    break;
                }
            }

            final String className = stackTraceElement.getClassName();
            int p = className.lastIndexOf('.');
            String shortClassName = p != -1
                    ? className.substring(p + 1) : className;
            String prefix = "[" + shortClassName + "."
                    + stackTraceElement.getMethodName() + ":"
                    + stackTraceElement.getLineNumber() + "] ";
            if (prefix.length() < 51) {
                prefix += padding.substring(0, 51 - prefix.length());
            }

            return prefix;
        } catch (Exception e) {
            // Any failure yields a single space, so the message is still logged.
            return " ";
        }
    }

    /**
     * Android levels rise with severity from VERBOSE 2 to ERROR 6, so with the threshold at WARN
     * (5) only WARN and ERROR pass; isFileLoggable works the same way.
     */
    private static boolean isLogcatLoggable(int level) {
        return logcatEnabled && level >= logcatLevel;
    }

    private static boolean isFileLoggable(int level) {
        return fileEnabled && level >= fileLevel;
    }

    static void setCrashReportingEnabled(boolean enabled) {
        crashReportingEnabled = enabled;
    }

    /**
     * Only Log.ERROR qualifies; every other level, Log.ASSERT included, is left out.
     */
    private static boolean isCrashReportable(int level) {
        return crashReportingEnabled && (level == Log.ERROR);
    }

    /**
     * Maps Android levels to java.util.logging ones, such as WARN to WARNING and ERROR to SEVERE;
     * an unlisted level such as ASSERT yields null.
     */
    private static Level toJulLevel(int level) {
        Level julLevel = null;
        switch (level) {
            case Log.VERBOSE:
                julLevel = Level.FINEST;
                break;
            case Log.DEBUG:
                julLevel = Level.FINE;
                break;
            case Log.INFO:
                julLevel = Level.INFO;
                break;
            case Log.WARN:
                julLevel = Level.WARNING;
                break;
            case Log.ERROR:
                julLevel = Level.SEVERE;
                break;
        }
        return julLevel;
    }
}
