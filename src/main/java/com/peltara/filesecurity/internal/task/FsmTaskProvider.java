/*
 * Hands out one FsmScanTask per provider, made on the first getTask call. The lock makes
 * concurrent callers share that instance, so its queued paths and run guard are shared too.
 */
package com.peltara.filesecurity.internal.task;

import com.peltara.filesecurity.internal.FileSecurityScanner;

/**
 * Lazily creates and returns the single scan task
 */
public final class FsmTaskProvider {

    private final FileSecurityScanner scanner;
    private FsmScanTask task = null;

    public FsmTaskProvider(FileSecurityScanner scanner) {
        this.scanner = scanner;
    }

    public synchronized RunGuardTask getTask() {
        if (task == null) {
            task = new FsmScanTask(scanner);
        }
        return task;
    }
}
