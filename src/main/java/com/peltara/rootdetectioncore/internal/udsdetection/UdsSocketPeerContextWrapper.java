package com.peltara.rootdetectioncore.internal.udsdetection;

import com.peltara.rootdetectioncore.internal.RootDetectionNatives;

/**
 * The native library's peer-context lookup: the SELinux context of the process behind a unix
 * socket path, or null.
 */
class UdsSocketPeerContextWrapper {
    static String getPeerContext(String path, int type) {
        return RootDetectionNatives.peerContext(path, type);
    }
}
