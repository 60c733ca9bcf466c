/*
 * Turns library records delivered by Newsroom into a Metron event and passes them to manifest
 * listeners. load takes the values of the URI-keyed map, transforms them with the converter and
 * sends them. It then broadcasts the records through a ListenerRegistry. Its listener set is
 * static, so listeners added via ManifestSenderImpl are reached.
 */
package app.sender.manifest;

import java.net.URI;
import java.util.Collection;
import java.util.Map;

import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.newsroom.resource.ResourceSource;
import com.peltara.newsroom.telemetry.library.LibraryManifestConverter;
import com.peltara.newsroom.telemetry.library.LibraryRecord;

/**
 * Collects LibraryRecord objects, sends them over Metron
 * and broadcasts the collection of LibraryRecords to the registered listeners
 */
final class LibrariesHandler implements ResourceSource<LibraryRecord> {
    private final LibraryManifestConverter collector;
    private final ListenerRegistry listenerRegistry;
    private final MetronEventSender metronClient;

    /**
     * The Metron sender is resolved through Components here, so MetronComponent has to be
     * available before construction.
     */
    LibrariesHandler() {
        this(new LibraryManifestConverter(),
                new ListenerRegistry(),
                Components.get(MetronComponent.class).metronSender());
    }

    private LibrariesHandler(LibraryManifestConverter collector,
                             ListenerRegistry listenerRegistry,
                             MetronEventSender metronClient) {
        this.collector = collector;
        this.metronClient = metronClient;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public final String[] getNames() {
        return new String[]{"libraries"};
    }

    @Override
    public final void load(Map<URI, LibraryRecord> resources) {
        // No send and no notification happen for an empty map.
        if (resources.isEmpty())
            return;

        Collection<LibraryRecord> libraryRecords = resources.values();
        boolean success = metronClient.send(collector.transform(libraryRecords));
        // onLibrariesStarted follows only a send that returned true.
        if (success)
            listenerRegistry.createBroadcaster().onLibrariesStarted();

        // Sent regardless of the send result; it is queued behind any Started post on the main
        // looper, so it arrives after it.
        listenerRegistry.createBroadcaster().onLibrariesUpdated(libraryRecords);
    }


}
