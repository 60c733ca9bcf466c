package com.peltara.os;

/**
 * An exception that wraps an errno returned by native code, for use with {@link Os}.
 */
public final class ErrnoException extends Exception {
    /**
     * The detail may be null when the cause has no message; getMessage then prints the word null.
     */
    private final String           operation;
    private final String           detail;
    private final int              errno;

    public static final int EACCESS = 13;
    public static final int ENOENT = 2;

    public ErrnoException(final String operation, final int errno, final String detail) {
        this.operation = operation;
        this.detail = detail;
        this.errno = errno;
    }

    public ErrnoException(final String operation, final int errno, final Throwable cause) {
        super(cause);
        this.operation = operation;
        this.errno = errno;
        this.detail = cause.getMessage();
    }

    /**
     * Returns the error code represented by this exception.
     *
     * @return the error code
     */
    public final int getErrno() {
        return errno;
    }

    @Override
    public final String getMessage() {
        // Builds text such as "open failed: errno 2 (detail)" from the operation, errno and
        // detail.
        return operation + " failed: errno " + errno + " (" + detail + ")";
    }
}
