package com.sylatix.mpsdk.utils.log;

import com.sylatix.mpsdk.componentinterface.McbpLogger;

/** The wallet's logger for the whole SDK; null while the wallet gives none, and then nothing is logged. */
public class McbpLoggerInstance {
    private static McbpLogger instance;

    public static synchronized void setInstance(McbpLogger logger) {
        instance = logger;
    }

    public static synchronized McbpLogger getInstance() {
        return instance;
    }
}
