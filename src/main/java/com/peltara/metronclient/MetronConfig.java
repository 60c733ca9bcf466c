/*
 * Describes how one registered message type is sent: its channel and event type, and whether it is
 * high priority, deduplicated, compressed and enabled. builder starts with enabled true and the
 * other three flags false. toBuilder seeds a fresh builder with all six values of an existing
 * config, so callers can change a few flags and build a new instance.
 */
package com.peltara.metronclient;

import com.google.auto.value.AutoValue;

/**
 * Basic configuration for a registered Metron message.
 */
@AutoValue
public abstract class MetronConfig {

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder channel(String value);
        public abstract Builder eventType(String value);
        public abstract Builder highPriority(boolean value);
        public abstract Builder deduped(boolean value);
        public abstract Builder compressed(boolean value);
        public abstract Builder enabled(boolean value);
        public abstract MetronConfig build();
    }

    public abstract String getChannel();
    public abstract String getEventType();
    public abstract boolean isHighPriority();
    public abstract boolean isDeduped();
    public abstract boolean isCompressed();
    public abstract boolean isEnabled();

    /**
     * The concrete builder comes from MetronSenderConfigValue. Channel and event type get no
     * default here, so callers set them before build.
     */
    public static Builder builder() {
        MetronSenderConfigValue.MetronSenderConfigBuilder builder =
                new MetronSenderConfigValue.MetronSenderConfigBuilder();
        builder.enabled(true);
        builder.deduped(false);
        builder.highPriority(false);
        builder.compressed(false);
        return builder;
    }

    /**
     * Reads each property of config into a new builder and leaves config unchanged;
     * MetronEventSender uses this to force high priority and turn deduplication off.
     */
    public static Builder toBuilder(MetronConfig config) {
        MetronSenderConfigValue.MetronSenderConfigBuilder builder =
                new MetronSenderConfigValue.MetronSenderConfigBuilder();
        builder.channel(config.getChannel());
        builder.highPriority(config.isHighPriority());
        builder.eventType(config.getEventType());
        builder.enabled(config.isEnabled());
        builder.deduped(config.isDeduped());
        builder.compressed(config.isCompressed());
        return builder;
    }
}
