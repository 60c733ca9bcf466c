package com.sylatix.mpsdk.utils.log;

import com.sylatix.mpsdk.componentinterface.McbpLogger;

/** A tagged logger that hands its lines on to the wallet's McbpLogger. */
public class LogUtils {
    private final String tag;

    private LogUtils(String tag) {
        this.tag = tag;
    }

    public static LogUtils getInstance(String tag) {
        return new LogUtils(tag);
    }

    public void infoLog(String format, Object... args) {
        McbpLogger logger = McbpLoggerInstance.getInstance();
        if (logger != null) {
            logger.log(tag, args == null || args.length == 0 ? format : String.format(format, args));
        }
    }
}
