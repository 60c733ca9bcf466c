package com.peltara.rootdetectioncore.internal.slashdevscandetection;

import com.peltara.rootdetectioncore.internal.RootDetectionNatives;

/**
 * The /dev scan of the native library: the first directory of /dev labelled as magisk's, or null.
 */
public class SlashDevScanNativeHelper {
    SlashDevScanResult nativeScanSlashDev() {
        String[] found = RootDetectionNatives.scanSlashDev();
        return found == null ? null : new SlashDevScanResult(found[0], found[1]);
    }
}
