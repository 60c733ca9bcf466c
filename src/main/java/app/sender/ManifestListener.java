package app.sender;

import java.util.Collection;

import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;
import com.peltara.newsroom.telemetry.firmware.FirmwareFile;
import com.peltara.newsroom.telemetry.library.LibraryRecord;

/**
 * Callbacks arrive on the main thread. A Started callback fires only after a successful Metron
 * send and is queued before the matching Updated callback, which fires regardless.
 */
public interface ManifestListener {

    /**
     * This callback will be fired when the Configuration manifest has been collected
     *
     * @param properties a collection of ConfigurationProperty2 objects
     */
    void onConfigurationUpdated(Collection<ConfigurationProperty2> properties);

    /**
     * This callback will be fired when the Libraries manifest has been collected
     *
     * @param records a collection of LibraryRecord objects
     */
    void onLibrariesUpdated(Collection<LibraryRecord> records);

    /**
     * This callback will be fired when the Firmware manifest has been collected
     *
     * @param firmwareFiles a collection of FirmwareFile objects
     */
    void onFirmwareUpdated(Collection<FirmwareFile> firmwareFiles);

    /**
     * This callback will be fired when the Firmware manifest has been sent
     */
    void onFirmwareStarted();

    /**
     * This callback will be fired when the Configuration manifest has been sent
     */
    void onConfigurationStarted();

    /**
     * This callback will be fired when the Libraries manifest has been sent
     */
    void onLibrariesStarted();
}
