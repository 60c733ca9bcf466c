package com.peltara.filesecurity;

import com.peltara.commonplatform.Component;

/**
 * A component that provides file system security detection.
 */
public interface FileSecurityComponent extends Component {
    /**
     * Returns the file system monitor.
     *
     * This gives direct access to changing the paths that are being monitored.
     *
     * @return The {@link FileSystemMonitor} implementation
     */
    FileSystemMonitor getMonitor();

    /**
     * Return an enablement provider for this component
     *
     * @return The {@link Enablement} implementation
     */
    Enablement getEnablement();
}
