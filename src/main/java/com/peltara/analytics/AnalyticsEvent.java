/*
 * Defines an analytics event value whose accessors are implemented by ImmutableAnalyticsEvent and
 * which is created through a builder. Callers get a builder from builder() or eventBuilder(), set
 * fields, and add properties with the typed put methods. They then call create(), which passes the
 * builder's own property and attribute maps into the event before building it. Type is the one
 * required field, and building without it throws IllegalStateException.
 */
package com.peltara.analytics;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class AnalyticsEvent {

    /**
     * Returns the implementation's builder; each call gives a fresh builder with its own empty
     * maps.
     */
    public static Builder builder() {
        return new ImmutableAnalyticsEvent.ValueBuilder();
    }

    /**
     * Same as builder() but with the type already set, so create() succeeds without further
     * setters.
     */
    public static Builder eventBuilder() {
        return builder().setType(EventType.EVENT);
    }

    public abstract Action getAction();

    public abstract Map<String, String> getAttributes();

    public abstract String getEntity();

    public abstract String getName2();

    public abstract String getPage();

    public abstract Map<String, String> getProperties();

    public abstract EventType getType();

    public abstract Verb getVerb();

    public abstract Verbosity getVerbose();

    public enum Action {
        BUTTON("Button Click"),
        SWIPE("Swipe"),
        NOTIFICATION("Notification Clicked"),
        CHANGED_SETTING("Changed Setting"),
        LINK("Link Clicked");
        private final String label;

        Action(String label) {
            this.label = label;
        }

        public final String getName() {
            return label;
        }
    }

    public enum EventType {
        USER_ACTION,
        USER_ACTION_BUTTON_CLICK,
        VIEW,
        EVENT,
        ONE_TIME,
        SET_ATTRIBUTE,
        TRANSITION,
        PROCESS,
        ERROR,
        SECURITY
    }

    public enum Verb {
        VIEWED("Viewed"),
        CLICKED("Clicked");
        private final String label;

        Verb(String label) {
            this.label = label;
        }

        public final String getName() {
            return label;
        }
    }

    public enum Verbosity {
        LOW,
        MEDIUM,
        HIGH
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Filled by the put methods and handed to the event by reference in create(), not copied.
         */
        private Map<String, String> properties = new HashMap<>();
        private Map<String, String> attributes = new HashMap<>();

        abstract AnalyticsEvent build();

        /**
         * The value set here is read back through getName2().
         */
        public abstract AnalyticsEvent.Builder setName(String name);

        abstract AnalyticsEvent.Builder setProperties(Map<String, String> value);

        abstract AnalyticsEvent.Builder setAttributes(Map<String, String> value);

        public abstract AnalyticsEvent.Builder setType(EventType value);

        public abstract AnalyticsEvent.Builder setVerbose(Verbosity value);

        /**
         * Stores the value as its decimal string, e.g. 42 becomes "42"; a repeated key overwrites
         * the earlier entry.
         */
        public AnalyticsEvent.Builder putLong(String key, long value) {
            properties.put(key, String.valueOf(value));
            return this;
        }

        /**
         * A null Boolean throws NullPointerException from toString, and putInteger behaves the
         * same way.
         */
        public AnalyticsEvent.Builder putBoolean(String key, Boolean value) {
            properties.put(key, value.toString());
            return this;
        }

        public AnalyticsEvent.Builder putInteger(String key, Integer value) {
            properties.put(key, value.toString());
            return this;
        }

        public AnalyticsEvent.Builder putString(String key, String value) {
            properties.put(key, value);
            return this;
        }

        // Hands the collected properties and attributes to the event, then builds it.
        public AnalyticsEvent create() {
            setProperties(properties);
            setAttributes(attributes);
            return build();
        }

    }
}
