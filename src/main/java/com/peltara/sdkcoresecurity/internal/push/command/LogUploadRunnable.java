package com.peltara.sdkcoresecurity.internal.push.command;

/**
 * Runs on the thread that SendLogsCommand.execute() starts. It submits the device log through the
 * command's LogManager, limited by maxSize.
 */
final class LogUploadRunnable implements Runnable {
    final SendLogsCommand command;

    final int maxSize;

    @Override
    public final void run() {
        SendLogsCommand.getLogManager(this.command).submitDeviceLog(this.maxSize);
    }

    LogUploadRunnable(SendLogsCommand command, int maxSize) {
        this.command = command;
        this.maxSize = maxSize;
    }
}
