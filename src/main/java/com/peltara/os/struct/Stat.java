/*
 * Holds the values one native lstat call reports for a path as immutable fields, read back through
 * plain getters; the constructor takes them in the order mode, uid, gid, size and then the access,
 * modification and change times.
 */
package com.peltara.os.struct;

/**
 * The fields of a struct stat that the native lstat fills in.
 */
public final class Stat {
    /**
     * As with struct stat's st_mode, this one int holds both the file type bits and the permission
     * bits.
     */
    private final int mode;
    private final int uid;
    private final int gid;
    private final long size;
    private final long atime;
    private final long mtime;
    private final long ctime;

    public Stat(int mode, int uid, int gid, long size, long atime, long mtime, long ctime) {
        this.mode = mode;
        this.uid = uid;
        this.gid = gid;
        this.size = size;
        this.atime = atime;
        this.mtime = mtime;
        this.ctime = ctime;
    }

    public int getMode() {
        return mode;
    }

    public int getUid() {
        return uid;
    }

    public int getGid() {
        return gid;
    }

    public long getSize() {
        return size;
    }

    public long getAtime() {
        return atime;
    }

    public long getMtime() {
        return mtime;
    }

    public long getCtime() {
        return ctime;
    }
}
