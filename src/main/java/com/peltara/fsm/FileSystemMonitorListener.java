package com.peltara.fsm;

import com.peltara.fsm.core.Path;

import java.util.Collection;
import java.util.List;

/**
 * Receives the file system monitor's events: files created, written, modified, closed, moved or
 * deleted under the watched roots, the monitor's start and stop, filesystems it does not know,
 * paths it failed to watch, and the roots a crawl found.
 */
public interface FileSystemMonitorListener {
    void onFileCreated(String path);

    void onFileWritten(String path);

    void onFileMoved(String path, String destinationPath);

    void onFileDeleted(String path);

    void onMonitorStopped();

    void onMonitorStarted();

    void onFileModified(String path);

    void onFileClosed(String path);

    void onUnknownFilesystem(String filesystemType);

    void onFailedToWatch(Collection<String> paths);

    void onRootPathsCrawled(List<Path> crawledPaths);
}
