package com.peltara.newsroom.telemetry;

import com.peltara.newsroom.telemetry.publish.Subscribable;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationMapper;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationPublisher;
import com.peltara.newsroom.telemetry.firmware.FilesystemManifestConverter;
import com.peltara.newsroom.telemetry.firmware.FirmwareSpec;
import com.peltara.newsroom.telemetry.library.LibraryDataSource;
import com.peltara.newsroom.telemetry.library.LibraryManifestConverter;
import com.peltara.newsroom.telemetry.publisher.Publisher;
import com.peltara.newsroom.telemetry.publisher.metron.MetronPublisher;
import com.peltara.newsroom.telemetry.none.NonePublisher;
import com.squareup.wire.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a TelemetryExecutor wired for a single telemetry type.
 */
public class TelemetryFactory {
    private static final Map<TelemetryType, Subscribable<?>> reporters = new HashMap<>();
    private static final Map<TelemetryType, Publisher<?>> publishers = new HashMap<>();

    public static <T extends Message> TelemetryExecutor createTelemetry(TelemetryType telemetryType,
            PublisherType publisherType) {
        TelemetryExecutor telemetryExecutor = new TelemetryExecutor();

        // Only FILESYSTEM, LIBRARIES and CONFIGURATION are accepted. Any other type, such as
        // NETWORK_CONNECTION_STATE, throws UnsupportedOperationException.
        switch(telemetryType) {
            case FILESYSTEM:
            case LIBRARIES:
            case CONFIGURATION:
                break;
            default:
                throw new UnsupportedOperationException("Unsupported telemetry " + telemetryType);
        }

        Subscribable reporter;
        Publisher publisher;
        // The shared maps are read under the class lock. An entry found there is reused instead of
        // building a new reporter or publisher.
        synchronized (TelemetryFactory.class) {
            reporter = reporters.get(telemetryType);
            publisher = publishers.get(telemetryType);
        }

        // Without a stored reporter, every call builds a fresh one for its type.
        if (reporter == null) {
            switch(telemetryType) {
                case FILESYSTEM:
                    reporter = new FirmwareSpec(new FilesystemManifestConverter());
                    break;
                case LIBRARIES:
                    reporter = new LibraryDataSource(new LibraryManifestConverter());
                    break;
                case CONFIGURATION:
                    reporter = new ConfigurationPublisher(new ConfigurationMapper());
                    break;
                default:
                    throw new RuntimeException("Unable to create reporter for " + telemetryType.name());
            }
        }

        // publisherType is consulted only when no stored publisher exists, and in that case a null
        // publisherType throws.
        if (publisher == null) {
            if (publisherType == PublisherType.METRON) {
                publisher = new MetronPublisher<T>();
            } else if (publisherType == PublisherType.NONE) {
                publisher = new NonePublisher<T>();
            } else {
                throw new RuntimeException("Unable to create publisher for " + telemetryType.name());
            }
        }

        // Raw types let the wildcard-typed reporter and publisher be bound to T, so the caller's T
        // is not checked against them.
        TelemetryExecutor.Registration<T> registration =
                new TelemetryExecutor.Registration(telemetryType, reporter, publisher);
        ReportTask.Factory<?> factory = new ReportTask.Factory<T>(registration);
        // Each executor returned holds exactly this one registration.
        telemetryExecutor.registrations.put(telemetryType, factory);

        return telemetryExecutor;
    }

}
