package com.ralnotec.sdk.instrumentation;

/**
 * wrapper for application Instrumentation that delegates to the wrapped instrumentation
 */
public class DebugApplicationInstrumentation implements ApplicationInstrumentation {
    private final Instrumentation instrumentation;

    /**
     * Adds no behaviour of its own. The wrapped instrumentation must be non-null, since init calls
     * it directly.
     */
    public DebugApplicationInstrumentation(Instrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }

    @Override
    public void init() {
        instrumentation.init();
    }
}
