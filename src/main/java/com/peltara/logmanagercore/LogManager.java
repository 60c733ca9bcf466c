package com.peltara.logmanagercore;

import java.io.File;
import java.util.EnumSet;

/**
 * Manages logging configuration for the agent. Responsible for controlling the log
 * destinations, logging granularity, etc.
 *
 */
public interface LogManager
{
    public void enable(EnumSet<LogTarget> targets);
    public void disable(EnumSet<LogTarget> targets);


    /**
     * LogManagerImpl applies the level only to LOGCAT and FILE; for CRASHLYTICS the call does
     * nothing.
     */
    public void setLimit(LogTarget target, int logLevel);


    /**
     * Create a zip archive of all of the log files. Log files may be encrypted in the archive.
     *
     * @return A zip archive of the log files or null if something went wrong
     */
    public File createLogArchive();

    /**
     * In LogManagerImpl the limit is counted in characters of the log text.
     */
    public Boolean submitDeviceLog(int bytesToSend);

    public enum LogTarget
    {
        FILE, LOGCAT, CRASHLYTICS
    }
};
