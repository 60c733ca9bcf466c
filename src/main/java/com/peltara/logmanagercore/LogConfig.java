package com.peltara.logmanagercore;

/**
 * Interface to provide configuration options to the logging component.
 */

public interface LogConfig
{
    int getMaxLogFileSize();
    int getMaxLogFileCount();
    /**
     * The generated zip archives are also written to this directory, and every .zip file in it is
     * deleted before a new archive is made.
     */
    String getLogDirectory();
    String getLogHeader();
}
