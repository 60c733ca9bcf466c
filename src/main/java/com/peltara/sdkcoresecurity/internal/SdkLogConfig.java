/*
 * Supplies fixed log settings: a vendor_logs folder under the application's files directory, a
 * size limit per file, a file count and a header string.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.logmanagercore.LogConfig;

import java.io.File;

public final class SdkLogConfig implements LogConfig {
    private final String logDirectory;

    public SdkLogConfig() {
        // The path is built once at construction, so the application must already be registered in
        // Components when this constructor runs.
        this(Components.get(Component.class).application().getFilesDir().getPath()
                + File.separator
                + "vendor_logs");
    }

    private SdkLogConfig(String logDirectory) {
        this.logDirectory = logDirectory;
    }

    @Override
    public final String getLogDirectory() {
        return logDirectory;
    }

    @Override
    public final int getMaxLogFileSize() {
        // 524288 is 512 × 1024, so three files of this size add up to 1572864.
        return 524288;
    }

    @Override
    public final int getMaxLogFileCount() {
        return 3;
    }

    @Override
    public final String getLogHeader() {
        return "Vendor SDK Logs";
    }
}
