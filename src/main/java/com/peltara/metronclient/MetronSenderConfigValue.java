/*
 * Immutable MetronConfig value created through its nested builder, which requires every one of the
 * six properties to be set before build succeeds. Each getter returns exactly the constructor
 * argument stored in its field. equals compares against any MetronConfig through its getters, not
 * just this class, and hashCode mixes the same six values, so equal configs hash alike when both
 * are this class.
 */
package com.peltara.metronclient;

import java.util.Objects;

/**
 * Immutable implementation of {@link MetronConfig}.
 */
final class MetronSenderConfigValue extends MetronConfig {

    private final boolean shouldSend;
    private final boolean deduplicate;
    private final String channel;
    private final String eventType;
    private final boolean bypassQueue;
    private final boolean isDetectionEvent;

    /**
     * Arguments are stored in declaration order: highPriority goes into bypassQueue and compressed
     * into isDetectionEvent, which isHighPriority and isCompressed then return.
     */
    private MetronSenderConfigValue(
            boolean enabled,
            boolean deduped,
            String channel,
            String eventType,
            boolean highPriority,
            boolean compressed) {
        this.shouldSend = enabled;
        this.deduplicate = deduped;
        this.channel = channel;
        this.eventType = eventType;
        this.bypassQueue = highPriority;
        this.isDetectionEvent = compressed;
    }

    /**
     * Should send for this event.
     *
     * @return boolean
     */
    @Override
    public final boolean isEnabled() {
        return shouldSend;
    }

    /**
     * Dedupe for this event.
     *
     * @return boolean
     */
    @Override
    public final boolean isDeduped() {
        return deduplicate;
    }

    /**
     * channel for this event.
     *
     * @return String
     */
    @Override
    public final String getChannel() {
        return channel;
    }

    /**
     * Event type for this event.
     *
     * @return String
     */
    @Override
    public final String getEventType() {
        return eventType;
    }

    /**
     * Whether this event bypasses the queue.
     *
     * @return boolean
     */
    @Override
    public final boolean isHighPriority() {
        return bypassQueue;
    }

    /**
     * Whether this is a detection event.
     *
     * @return boolean
     */
    @Override
    public final boolean isCompressed() {
        return isDetectionEvent;
    }

    @Override
    public final String toString() {
        return "MetronSenderConfig{"
                + "shouldSend=" + shouldSend
                + ", deduplicate=" + deduplicate
                + ", channel=" + channel
                + ", eventType=" + eventType
                + ", bypassQueue=" + bypassQueue
                + ", isDetectionEvent=" + isDetectionEvent
                + "}";
    }

    /**
     * Accepts any MetronConfig, so an instance of another implementation with the same six values
     * compares equal; channel and eventType are never null here because the builder rejects null.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MetronConfig) {
            MetronConfig val = (MetronConfig) o;
            return this.shouldSend == val.isEnabled()
                    && this.deduplicate == val.isDeduped()
                    && this.channel.equals(val.getChannel())
                    && this.eventType.equals(val.getEventType())
                    && this.bypassQueue == val.isHighPriority()
                    && this.isDetectionEvent == val.isCompressed();
        }
        return false;
    }

    /**
     * Each step multiplies by the prime 1000003 and XORs in one property; booleans contribute 1231
     * for true and 1237 for false, as Boolean.hashCode does. The int arithmetic is allowed to
     * overflow and wrap.
     */
    @Override
    public final int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.shouldSend ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.deduplicate ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.channel.hashCode();
        h$ *= 1000003;
        h$ ^= this.eventType.hashCode();
        h$ *= 1000003;
        h$ ^= this.bypassQueue ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= this.isDetectionEvent ? 1231 : 1237;
        return h$;
    }

    /**
     * Boxed Boolean fields let build tell "never set" (null) apart from an explicit false.
     */
    static final class MetronSenderConfigBuilder extends Builder {
        private Boolean shouldSend;
        private Boolean deduplicate;
        private String channel;
        private String eventType;
        private Boolean bypassQueue;
        private Boolean isDetectionEvent;

        @Override
        public final Builder enabled(boolean enabled) {
            this.shouldSend = enabled;
            return this;
        }

        @Override
        public final Builder deduped(boolean deduped) {
            this.deduplicate = deduped;
            return this;
        }

        @Override
        public final Builder channel(String channel) {
            // A null channel fails here, at the call that passes it, rather than later in build.
            if (channel == null) {
                throw new NullPointerException("Null channel");
            }
            this.channel = channel;
            return this;
        }

        @Override
        public final Builder eventType(String eventType) {
            if (eventType == null) {
                throw new NullPointerException("Null eventType");
            }
            this.eventType = eventType;
            return this;
        }

        @Override
        public final Builder highPriority(boolean highPriority) {
            this.bypassQueue = highPriority;
            return this;
        }

        @Override
        public final Builder compressed(boolean compressed) {
            this.isDetectionEvent = compressed;
            return this;
        }

        /**
         * Collects every unset property before failing, so one exception names them all; for
         * example, if only channel and eventType were set, the message is "Missing required
         * properties: shouldSend deduplicate bypassQueue isDetectionEvent".
         */
        @Override
        public final MetronConfig build() {
            String missing = "";

            if (this.shouldSend == null) {
                missing += " shouldSend";
            }

            if (this.deduplicate == null) {
                missing += " deduplicate";
            }

            if (this.channel == null) {
                missing += " channel";
            }

            if (this.eventType == null) {
                missing += " eventType";
            }

            if (this.bypassQueue == null) {
                missing += " bypassQueue";
            }

            if (this.isDetectionEvent == null) {
                missing += " isDetectionEvent";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            return new MetronSenderConfigValue(
                    this.shouldSend,
                    this.deduplicate,
                    this.channel,
                    this.eventType,
                    this.bypassQueue,
                    this.isDetectionEvent);
        }
    }
}
