package com.peltara.fsm;

import android.content.Context;

import com.peltara.fsm.core.EventDispatcher;
import com.peltara.fsm.core.Path;
import com.peltara.fsm.core.WatchedPath;
import com.peltara.fsm.scan2.FsmInitializer;

import java.util.ArrayList;
import java.util.List;

/**
 * The file system monitor: watches the root paths it is given (crawling into them as their
 * recursion allows) while it is started and active, and tells the listener what happens to the
 * files below them.
 */
public class FsmManager {
    private final FileSystemMonitorListener listener;
    private final EventDispatcher dispatcher;
    private List<Path> rootPaths = new ArrayList<>();
    private boolean started;
    private boolean active = true;
    private boolean running;

    public FsmManager(Context context, FileSystemMonitorListener listener) {
        this.listener = listener;
        this.dispatcher = new EventDispatcher(this, listener);
    }

    /** Replaces the watched roots; a running monitor starts over on the new ones. */
    public synchronized void setRootPaths(List<Path> paths) {
        rootPaths = new ArrayList<>(paths);
        if (running) {
            dispatcher.post(dispatcher.monitor::stop);
            begin();
        }
    }

    public synchronized void start() {
        started = true;
        if (active && !running) {
            begin();
            listener.onMonitorStarted();
        }
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
        if (!active && running) {
            running = false;
            dispatcher.post(dispatcher.monitor::stop);
            listener.onMonitorStopped();
        } else if (active && started && !running) {
            begin();
            listener.onMonitorStarted();
        }
    }

    /** The monitor failed: stop watching for good. */
    public synchronized void shutdown() {
        running = false;
        dispatcher.monitor.stop();
        dispatcher.shutdown();
        listener.onMonitorStopped();
    }

    private void begin() {
        running = true;
        dispatcher.setInitialized(true);
        dispatcher.post(new FsmInitializer(dispatcher, new ArrayList<WatchedPath>(rootPaths)));
    }
}
