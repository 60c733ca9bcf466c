/*
 * Turns configuration properties delivered by Newsroom into a Metron event and tells manifest
 * listeners about it. Newsroom calls load with a map keyed by URI, and its values are transformed
 * by the mapper and sent. Those same values are then broadcast. The registry built here shares its
 * static listener set with every other registry, so it reaches listeners added through
 * ManifestSenderImpl.
 */
package app.sender.manifest;

import java.net.URI;
import java.util.Collection;
import java.util.Map;

import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.newsroom.resource.ResourceSource;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationMapper;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;

/**
 * Collects Configuration objects, sends them over Metron
 * and broadcasts the collection of Configurations to the registered listeners
 */
final class ConfigurationHandler implements ResourceSource<ConfigurationProperty2> {
    private final ConfigurationMapper collector;
    private final ListenerRegistry listenerRegistry;
    private final MetronEventSender metronClient;

    /**
     * Looks up the Metron sender at construction, so MetronComponent must already be registered.
     */
    ConfigurationHandler() {
        this(new ConfigurationMapper(),
                new ListenerRegistry(),
                Components.get(MetronComponent.class).metronSender());
    }

    private ConfigurationHandler(ConfigurationMapper collector,
                                 ListenerRegistry listenerRegistry,
                                 MetronEventSender metronClient) {
        this.collector = collector;
        this.metronClient = metronClient;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public final String[] getNames() {
        return new String[]{"configuration"};
    }

    @Override
    public final void load(Map<URI, ConfigurationProperty2> resources) {
        // With an empty map, nothing is sent and no listener is called.
        if (resources.isEmpty())
            return;

        Collection<ConfigurationProperty2> configurations = resources.values();
        boolean success = metronClient.send(collector.transform(configurations));
        // Started is announced only when the Metron send reports true.
        if (success)
            listenerRegistry.createBroadcaster().onConfigurationStarted();

        // Posted even when the send failed; both posts go to the main looper, so Started, if
        // posted, runs first.
        listenerRegistry.createBroadcaster().onConfigurationUpdated(configurations);
    }
}
