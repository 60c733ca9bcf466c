package com.peltara.logmanagercore;

import com.peltara.commonplatform.Component;

/**
 * Interface to the logging component
 */
public interface LogComponent extends Component
{
    LogManager getLogManager();

    /**
     * Supplies the directory, size, count and header settings read by LogSettings and
     * LogFormatter.
     */
    LogConfig getLogConfig();
}
