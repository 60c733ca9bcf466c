package com.peltara.logmanagercore;

import com.peltara.logmanagercore.logging.LogManagerImpl;

/** Factory for creating a {@link LogManager}. */
public class LogManagerFactory
{
    /**
     * Each call builds a new LogManagerImpl; nothing is cached.
     */
    public LogManager create()
    {
        return new LogManagerImpl();
    }
}
