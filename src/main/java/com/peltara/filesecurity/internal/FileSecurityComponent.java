/*
 * Wires the file system monitor into the scanning pipeline: one PathIdRegistry is shared by the
 * scanner and the event listener, the scanner records timings in a new FileEventBatcher, and scans
 * run through an FsmScanTaskExecutor. FsmManager delivers file system events to the listener, and
 * this class forwards root paths, activation and start to it.
 */
package com.peltara.filesecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.analytics.EventListener;
import com.peltara.commonplatform.Components;
import com.peltara.filesecurity.Enablement;
import com.peltara.filesecurity.FileSystemMonitor;
import com.peltara.fsm.FsmManager;
import com.peltara.fsm.core.Path;

import java.util.List;

public final class FileSecurityComponent implements FileSystemMonitor {
    private final FsmManager mFsm;
    private final FileSystemEventListener collector;

    public FileSecurityComponent(EventListener eventListener, Context context) {
        // Enablement is fetched from the FileSecurityComponent registered in Components.
        this(eventListener, context, Components.get(com.peltara.filesecurity.FileSecurityComponent.class).getEnablement());
    }

    private FileSecurityComponent(EventListener eventListener, Context context, Enablement enablement) {
        // The scanner and the listener get the same registry, so both see the same path entries.
        PathIdRegistry pathRegistry = new PathIdRegistry();
        FileSecurityScanner scanner = new FileSecurityScanner(context, eventListener, pathRegistry, new FileEventBatcher());
        // createInstance is used here, and setActive later reaches the same executor through
        // getInstance.
        FsmScanTaskExecutor executor = FsmScanTaskExecutor.createInstance(scanner, enablement, Components.get(AcronComponent.class).taskSchedulerAccessor());
        collector = new FileSystemEventListener(scanner, pathRegistry, executor);
        mFsm = new FsmManager(context, collector);
    }

    @Override
    public void setRootPaths(List<Path> rootPaths) {
        mFsm.setRootPaths(rootPaths);
    }

    /**
     * Pending tasks are cancelled whether the monitor is switched on or off.
     */
    public void setActive(boolean active) {
        mFsm.setActive(active);

        FsmScanTaskExecutor executor = FsmScanTaskExecutor.getInstance();
        if(executor!= null) {
            executor.cancelPendingTasks();
        }
    }

    @Override
    public void start() {
        mFsm.start();
    }

    @Override
    public void stop() {
        // Stopping is done by deactivating, which also cancels pending scan tasks.
        setActive(false);
    }
}
