package com.peltara.os;

import com.peltara.os.struct.Stat;

import java.io.FileDescriptor;

/**
 * Provides access to C functions performing operating system specific tasks.
 *
 */
public class Os {

    static {
        // Every native method below needs this library, so a missing library makes loading this
        // class fail before any call can run.
        System.loadLibrary("os");
    }

    /**
     * Only static native entry points are exposed, so no instances are created.
     */
    private Os() {}

    /**
     * Take a file name and return a {@link FileDescriptor}, similar to fopen().
     *
     * @param file The path to the file to open.
     * @param flags The file flags for open(), see {@link android.system.OsConstants}.
     * @param mode The mode bits for open().
     * @return a {@link FileDescriptor} for the opened file.
     * @throws ErrnoException if the underlying OS returns an error code.
     */
    public static native FileDescriptor fileOpen(String file, int flags, int mode) throws ErrnoException;

    /**
     * Read bytes from {@link FileDescriptor} fd.
     *
     * @param fd The {@link FileDescriptor} to read from.
     * @param bytes The array to place the bytes into.
     * @param offset The offset from which to start.
     * @param count The number of bytes to read.
     * @return The number of bytes read.
     * @throws ErrnoException if the underlying OS returns an error code.
     */
    public static native int fileReadBytes(FileDescriptor fd, Object bytes, int offset, int count) throws ErrnoException;

    /**
     * Close the file referenced by {@link FileDescriptor} fd.
     *
     * @param fd The file referenced by this {@link FileDescriptor} will be closed.
     */
    public static native void fileClose(FileDescriptor fd) throws ErrnoException;

    /**
     * Sets the file offset for fd to offset.
     *
     * @param fd The file referenced by this {@link FileDescriptor} whose offset will be modified.
     * @param offset The offset to set within the file.
     * @param whence The reference for this offset, see {@link android.system.OsConstants}.
     * @return the new absolute offset from the beginning of the file.
     * @throws ErrnoException if the underlying OS returns an error code.
     */
    public static native long fileSeek(FileDescriptor fd, long offset, int whence) throws ErrnoException;

    /**
     * Native initialization entry point.
     */
    public static native void initd2sys();

    /**
     * Determine information about a symbolic link.
     *
     * @param path Path to symbolic link whose information is returned.
     * @return a {@link Stat} object containing information about the link.
     * @throws ErrnoException if the underlying OS returns an error code.
     */
    public static native Stat lstat(String path) throws ErrnoException;
}
