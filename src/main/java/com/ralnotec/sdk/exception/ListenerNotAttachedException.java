/*
 * An unchecked exception, so callers need not declare it; the no-argument form uses a fixed
 * message about attaching a listener.
 */
package com.ralnotec.sdk.exception;

public class ListenerNotAttachedException extends RuntimeException {

    public ListenerNotAttachedException() {
        super("you must attach a listener!");
    }

    public ListenerNotAttachedException(String msg) {
        super(msg);
    }

    public ListenerNotAttachedException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ListenerNotAttachedException(Throwable cause) {
        super(cause);
    }
}
