package com.ralnotec.sdk.functions;

/**
 * A piece of view work run later, e.g. once a view is still attached or a click arrives.
 */
public interface ViewFunction {
    void call();
}
