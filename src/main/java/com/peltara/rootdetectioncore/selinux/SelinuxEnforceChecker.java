/*
 * Checks SELinux enforcement by reading the kernel's enforce file on a background thread and
 * reporting the result through CommandRootNotifier. start queues one EnforceFileReader on a
 * single-thread executor. The reader opens the file, scans its lines and passes a boolean to
 * notifyDetection. stop does nothing, so the executor is left as is.
 */
package com.peltara.rootdetectioncore.selinux;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcommons.util.NamedThreadFactory;
import com.peltara.os.file.FileStreams;
import com.peltara.rootdetectioncore.engine.Lifecycle;

import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This module queries the Kernel to check whether SELinux is enforcing.
 */
public class SelinuxEnforceChecker implements Lifecycle {
    private static final Logger2 log = LoggerFactory.getLogger(SelinuxEnforceChecker.class);
    private static final String className = SelinuxEnforceChecker.class.getName();
    /**
     * The enforce file's path, kept as characters and turned into a String each time a reader
     * runs.
     */
    private static final char[] enforcePath = new char[]{'/', 's', 'y', 's', '/', 'f', 's', '/', 's', 'e', 'l', 'i', 'n', 'u', 'x', '/', 'e', 'n', 'f', 'o', 'r', 'c', 'e'};
    private final ExecutorService executor;
    private final CommandRootNotifier detector;

    public SelinuxEnforceChecker() {
        // The worker thread is named after this class.
        this(Executors.newSingleThreadExecutor(new NamedThreadFactory(className)), new CommandRootNotifier());
    }

    private SelinuxEnforceChecker(ExecutorService executor, CommandRootNotifier detector) {
        this.executor = executor;
        this.detector = detector;
    }

    /**
     * Reads the contents of /sys/fs/selinux/enforce file to check if SELINUX is enforcing
     */
    static final class EnforceFileReader implements Runnable {
        private final CommandRootNotifier detector;
        private final FileStreams fileOpener;

        EnforceFileReader(CommandRootNotifier detector, FileStreams fileOpener) {
            this.detector = detector;
            this.fileOpener = fileOpener;
        }

        private boolean checkEnforceFile(File file) {

            // A missing or unreadable file skips reading and makes the method return true.
            if (file.exists() && file.canRead()) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(fileOpener.openFile(file), Charsets2.UTF8));
                    String statusCode;

                    while ((statusCode = reader.readLine()) != null) {
                        // Any line starting with "1" gives true at once, so content "1" gives true
                        // and "0" gives false.
                        if (statusCode.startsWith("1")) {
                            return true; // bail early
                        }
                    }
                } catch (IOException e) {
                    // An I/O error is logged and the method falls through to false, after the
                    // finally block closes the reader.
                    log.warn("[root-detection] exception while reading file: " + file.getName(), e);
                } finally {
                    // Runs on every path out of the try, including the early return.
                    IoCloser.closeQuietly(reader);
                }
                return false;
            }

            return true;
        }

        @Override
        public final void run() {
            File file = new File(new String(enforcePath));
            // The file check's boolean goes straight to the notifier as its shouldSubmit flag.
            detector.notifyDetection(checkEnforceFile(file));
        }
    }

    @Override
    public final void start() {
        // Each start queues a fresh read, so calling start twice reads and reports twice.
        executor.submit(new EnforceFileReader(detector, new FileStreams()));
    }

    @Override
    public final void stop() {

    }
}
