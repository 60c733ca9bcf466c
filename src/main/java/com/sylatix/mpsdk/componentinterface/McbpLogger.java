package com.sylatix.mpsdk.componentinterface;

/** Where the SDK's log lines go, when the wallet gives one (McbpInitializer.usingOptionalMcbpLogger). */
public interface McbpLogger {
    void log(String tag, String message);
}
