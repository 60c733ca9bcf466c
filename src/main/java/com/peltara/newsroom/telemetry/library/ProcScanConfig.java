/*
 * Supplies the FileStreams that ProcMapsReader uses to open the cmdline, stat and maps files. The
 * public constructor creates default helpers, and of the values passed to the private constructor
 * only fileOpener is kept.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.newsroom.util.FileFactory;
import com.peltara.newsroom.util.Placeholder;
import com.peltara.newsroom.util.Stub;
import com.peltara.os.file.FileStreams;

import vendor.common.logging.api.Logger;
import vendor.common.logging.api.LoggerFactory;

public class ProcScanConfig {

    private final static Logger LOG = LoggerFactory.getLogger(ProcScanConfig.class);
    final FileStreams fileOpener;

    public ProcScanConfig() {
        this(new FileFactory(), new FileStreams(), new Stub(), new Placeholder());
    }

    private ProcScanConfig(FileFactory fileFactory,
                          FileStreams fileOpener,
                          Stub stub,
                          Placeholder placeholder) {
        this.fileOpener = fileOpener;
    }
}
