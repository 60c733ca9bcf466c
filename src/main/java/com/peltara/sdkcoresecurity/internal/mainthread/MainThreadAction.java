package com.peltara.sdkcoresecurity.internal.mainthread;

/**
 * A interface which can be used to carry out an operation on the main thread.
 */
public interface MainThreadAction {
    /**
     * Runs the operation on the main thread.
     */
    void execute();
}
