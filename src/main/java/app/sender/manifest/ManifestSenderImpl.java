/*
 * Builds manifest data through Newsroom and lets the three handlers send it via Metron. The first
 * sendSchema creates the Newsroom service and gives it to the three schema listeners. It registers
 * each handler for its resource type and then activates the service. After that, each sendSchema
 * call refreshes one schema, and Newsroom passes the resulting resources to the matching handler's
 * load. stop closes the service and clears the started flag, so the next send sets everything up
 * again. Listeners added here go into the shared static registry that the handlers broadcast
 * through.
 */
package app.sender.manifest;

import android.content.Context;

import app.logging.core.Logger2;
import app.logging.core.LoggerFactory;
import app.sender.ManifestListener;
import app.sender.ManifestSender;
import com.peltara.newsroom.NewsroomFactory;
import com.peltara.newsroom.NewsroomService;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;
import com.peltara.newsroom.telemetry.firmware.FirmwareFile;
import com.peltara.newsroom.telemetry.library.LibraryRecord;

/**
 * This class will use the Newsroom components to build manifest data objects,
 * and the handlers will send them through the Metron client.
 */
public final class ManifestSenderImpl implements ManifestSender {
    private static final Logger2 log = LoggerFactory.getLogger(ManifestSender.class);

    /**
     * True from setup in sendSchema until stop; volatile so a change made on one thread is visible
     * to others.
     */
    private volatile boolean started = false;
    private final NewsroomFactory newsroomFactory;
    /**
     * Null until the first sendSchema, and null again after a successful stop.
     */
    private NewsroomService newsroom;
    private final FirmwareHandler firmwareHandler;
    private final ConfigurationHandler configurationHandler;
    private final LibrariesHandler librariesHandler;
    private final FirmwareSchema firmwareSchema;
    private final ConfigurationSchema configurationSchema;
    private final LibrariesSchema librariesSchema;
    private final ListenerRegistry listenerRegistry;

    public ManifestSenderImpl(Context context) {
        // Building the handlers here resolves MetronComponent, so that component must exist before
        // this sender is created.
        this(new NewsroomFactory(context),
                new FirmwareHandler(),
                new ConfigurationHandler(),
                new LibrariesHandler(),
                new FirmwareSchema(),
                new ConfigurationSchema(),
                new LibrariesSchema(),
                new ListenerRegistry());
    }

    private ManifestSenderImpl(NewsroomFactory newsroomFactory,
                               FirmwareHandler firmwareHandler,
                               ConfigurationHandler configurationHandler,
                               LibrariesHandler librariesHandler,
                               FirmwareSchema firmwareSchema,
                               ConfigurationSchema configurationSchema,
                               LibrariesSchema librariesSchema,
                               ListenerRegistry listenerRegistry) {

        this.newsroomFactory = newsroomFactory;
        this.firmwareHandler = firmwareHandler;
        this.configurationHandler = configurationHandler;
        this.librariesHandler = librariesHandler;

        this.firmwareSchema = firmwareSchema;
        this.configurationSchema = configurationSchema;
        this.librariesSchema = librariesSchema;
        this.listenerRegistry = listenerRegistry;
    }

    /**
     * Sends firmware, configuration and libraries.
     */
    @Override
    public final void sendAll() {
        // Refreshes in the fixed order firmware, configuration, libraries, using the names the
        // schema classes return.
        sendSchema(firmwareSchema.schemeName());
        sendSchema(configurationSchema.schemeName());
        sendSchema(librariesSchema.schemeName());
    }

    @Override
    public final void sendSchema(String schemaName) {
        // start up newsroom on first use
        if (!started) {
            // A fresh service is created on every setup, including after stop.
            newsroom = newsroomFactory.createDefault();

            // set up the schema listeners
            firmwareSchema.setContext(newsroom);
            // Every schema listener gets the same service instance before any refresh is
            // requested.
            configurationSchema.setContext(newsroom);
            librariesSchema.setContext(newsroom);

            // Each handler is registered for its resource class, so loads of that type reach it.
            newsroom.registerListener(firmwareHandler, FirmwareFile.class);
            newsroom.registerListener(configurationHandler, ConfigurationProperty2.class);
            newsroom.registerListener(librariesHandler, LibraryRecord.class);

            // Set before activation, so this setup block runs at most once between stops.
            started = true;

            // Invoke last
            newsroom.activate();
        }

        // refresh the requested schema
        switch (schemaName) {
            // The names match the schema classes: "firmware", "configuration" and "libraries". A
            // null name makes the switch throw NullPointerException.
            case "firmware":
                firmwareSchema.refresh();
                break;
            case "configuration":
                configurationSchema.refresh();
                break;
            case "libraries":
                librariesSchema.refresh();
                break;
            // An unknown name only logs a warning; setup has still happened by this point.
            default:
                log.warn("[ManifestSender] Unknown schema: {}", schemaName);
        }
    }

    /**
     * Add a listener that will be called with manifest data.
     *
     * @param listener implements the ManifestListener interface
     */
    @Override
    public final void addListener(ManifestListener listener) {
        // Goes into the static shared set, so every handler's broadcasts include this listener.
        listenerRegistry.addListener(listener);
    }

    @Override
    public final void stop() {
        try {
            // Skipped when nothing was started, so stop before any send does nothing but clear the
            // flag.
            if (newsroom != null) {
                newsroom.close();
                newsroom = null;
            }
        } catch (Exception ex) {
            log.warn("[ManifestSender] Unable to close Newsroom service with ", ex);
        } finally {
            // Cleared even when close throws. The next sendSchema then creates and wires a new
            // service in place of the old reference.
            started = false;
        }
    }

}
