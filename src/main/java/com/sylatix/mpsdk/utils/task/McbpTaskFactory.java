package com.sylatix.mpsdk.utils.task;

/**
 * Runs the SDK's background work; the library installs the platform's factory when it initialises.
 */
public abstract class McbpTaskFactory {
    private static volatile McbpTaskFactory engine;

    public static void initializeAsyncEngine(McbpTaskFactory factory) {
        engine = factory;
    }

    public static McbpTaskFactory getEngine() {
        return engine;
    }

    public abstract void execute(Runnable task);
}
