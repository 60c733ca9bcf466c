package com.ralnotec.sdk.instrumentation;

/**
 * marker type for application level instrumentation
 */
public interface ApplicationInstrumentation extends Instrumentation {

}
