/*
 * Runs a background consumer that takes log records from a shared blocking queue and passes each
 * one to the logger prepared by LoggerSetup, so callers only enqueue. A static running flag,
 * shared by all writers, becomes true when a writer starts running and false when it is
 * interrupted or dies from an uncaught exception.
 */
package com.peltara.logmanagercore.logging;

import java.util.concurrent.BlockingQueue;
import java.util.logging.LogRecord;

public final class LogWriterThread extends Thread
{
    private final BlockingQueue<LogRecord> queue;
    private final LoggerSetup loggerSetup;
    private static volatile boolean running = false;

    private LogWriterThread(BlockingQueue<LogRecord> queue, LoggerSetup loggerSetup)
    {
        this.queue = queue;
        this.loggerSetup = loggerSetup;
    }

    private static void handleUncaught(Thread t, Throwable e) {
        e.printStackTrace();
        running = false;
    }

    public static void startWriter(BlockingQueue<LogRecord> queue, LoggerSetup loggerSetup)
    {
        new LogWriterThread(queue, loggerSetup).start();
    }

    public static boolean isRunning()
    {
        return running;
    }

    @Override
    public void run()
    {
        // Set inside run, so isRunning can still be false just after startWriter returns.
        running = true;
        // Print uncaught exceptions and mark the writer as stopped
        Thread.currentThread().setUncaughtExceptionHandler(
                (t, e) -> handleUncaught(t, e));

        while (true)
        {
            LogRecord record;
            try
            {
                record = queue.take();
            } catch (InterruptedException e)
            {
                running = false;
                return;
            }

            loggerSetup.logger.log(record);
        }
    }
}
