/*
 * Prepares the shared named logger to accept every level and to write through the given
 * FileHandler rather than its parent handlers; each further construction adds another handler to
 * that same logger.
 */
package com.peltara.logmanagercore.logging;

import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LoggerSetup
{
    final Logger logger;

    LoggerSetup(FileHandler rotator)
    {
        this(Logger.getLogger("Lookout"), rotator);
    }

    private LoggerSetup(Logger logger, FileHandler rotator)
    {
        this.logger = logger;

        // All messages are logged
        logger.setLevel(Level.ALL);
        logger.addHandler(rotator);
        logger.setUseParentHandlers(false);
    }
}
