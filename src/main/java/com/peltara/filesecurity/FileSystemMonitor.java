package com.peltara.filesecurity;

import com.peltara.fsm.core.Path;

import java.util.List;

/**
 * Interface that keeps the internals of the file system monitor library from being exposed.
 */
public interface FileSystemMonitor {
    /**
     * Roots of the trees the monitor covers; crawl results come back through onRootPathsCrawled.
     */
    void setRootPaths(List<Path> rootPaths);

    void start();

    void stop();
}
