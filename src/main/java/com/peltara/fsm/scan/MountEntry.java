/*
 * Parses one /proc/mounts-style line by splitting on single spaces into device, mount point,
 * filesystem type and options, and resolves the mount point to an absolute path; a line with fewer
 * than four fields throws ArrayIndexOutOfBoundsException.
 */
package com.peltara.fsm.scan;

import java.io.File;

/**
 * A class which holds all information about a mount point
 */
public final class MountEntry {
    public final String device;
    public final String mountPoint;
    public final String fsType;
    public final String options;
    public final String absolutePath;

    public MountEntry(String entry) {
        String[] parts = entry.split(" ");
        this.device = parts[0];
        this.mountPoint = parts[1];
        this.fsType = parts[2];
        this.options = parts[3];
        this.absolutePath = (new File(this.mountPoint)).getAbsolutePath();
    }

    public final boolean isReadWrite() {
        String[] opts;
        // Example: options rw,nosuid give true, and ro,relatime give false; each whole
        // comma-separated token is compared, ignoring case.
        int count = (opts = this.options.split(",")).length;

        for (int index = 0; index < count; ++index) {
            String opt = opts[index];
            if ("rw".equalsIgnoreCase(opt)) {
                return true;
            }
        }

        return false;
    }

    public final String toString() {
        return String.format("%s %s %s %s", this.device, this.mountPoint, this.fsType, this.options);
    }
}
