/*
 * Holds a snapshot of the logging config: each construction reads the directory, maximum file
 * count and maximum file size from the LogComponent config, so a new instance reflects the config
 * at that moment.
 */
package com.peltara.logmanagercore.logging;

import com.peltara.commonplatform.Components;
import com.peltara.logmanagercore.LogComponent;

public final class LogSettings
{
    final public String logDirectory;
    final int maxLogFileCount;
    final int maxLogFileSize;

    public LogSettings()
    {
        this(
            Components.get(LogComponent.class).getLogConfig().getMaxLogFileCount(),
            Components.get(LogComponent.class).getLogConfig().getMaxLogFileSize(),
            Components.get(LogComponent.class).getLogConfig().getLogDirectory());
    }

    private LogSettings(int maxLogFileCount, int maxLogFileSize, String logDirectory)
    {
        this.logDirectory = logDirectory;
        this.maxLogFileCount = maxLogFileCount;
        this.maxLogFileSize = maxLogFileSize;
    }
}
