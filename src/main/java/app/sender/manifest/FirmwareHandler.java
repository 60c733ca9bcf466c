/*
 * Turns firmware files delivered by Newsroom into a Metron event and reports them to manifest
 * listeners. load takes the URI-keyed map from Newsroom and transforms and sends its values. It
 * then broadcasts those values through a ListenerRegistry whose listener set is static and
 * therefore shared with the registry that ManifestSenderImpl fills.
 */
package app.sender.manifest;

import java.net.URI;
import java.util.Collection;
import java.util.Map;

import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.newsroom.resource.ResourceSource;
import com.peltara.newsroom.telemetry.firmware.FilesystemManifestConverter;
import com.peltara.newsroom.telemetry.firmware.FirmwareFile;

/**
 * Collects Firmware objects, sends them over Metron
 * and broadcasts the collection of FirmwareFiles to the registered listeners
 */
final class FirmwareHandler implements ResourceSource<FirmwareFile> {
    private final FilesystemManifestConverter collector;
    private final ListenerRegistry listenerRegistry;
    private final MetronEventSender metronClient;

    /**
     * Fetches the Metron sender from the component registry when constructed, so MetronComponent
     * must exist first.
     */
    FirmwareHandler() {
        this(new FilesystemManifestConverter(),
                new ListenerRegistry(),
                Components.get(MetronComponent.class).metronSender());
    }

    private FirmwareHandler(FilesystemManifestConverter collector,
                            ListenerRegistry listenerRegistry,
                            MetronEventSender metronClient) {
        this.collector = collector;
        this.metronClient = metronClient;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public final String[] getNames() {
        return new String[]{"firmware"};
    }

    @Override
    public final void load(Map<URI, FirmwareFile> resources) {
        // An empty map skips both the send and every callback.
        if (resources.isEmpty())
            return;

        Collection<FirmwareFile> firmwareFiles = resources.values();
        boolean success = metronClient.send(collector.transform(firmwareFiles));
        // onFirmwareStarted is posted only if Metron accepted the event.
        if (success)
            listenerRegistry.createBroadcaster().onFirmwareStarted();

        // Always posted for a non-empty map; because it is queued after Started on the same main
        // looper, listeners see Started first.
        listenerRegistry.createBroadcaster().onFirmwareUpdated(firmwareFiles);
    }
}
