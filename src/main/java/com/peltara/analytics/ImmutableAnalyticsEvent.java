/*
 * Concrete value class behind AnalyticsEvent, together with the builder that fills it.
 * ValueBuilder accumulates fields in mutable slots, and build() checks that type was set before
 * passing all nine values to the private constructor. equals, hashCode and toString each cover all
 * nine fields in the same order, treating a null field as equal only to null. Type is the
 * exception: it is dereferenced directly because the builder guarantees it is non-null.
 */
package com.peltara.analytics;

import java.util.Map;

final class ImmutableAnalyticsEvent extends AnalyticsEvent {
    private final EventType type;
    private final String name;
    private final Action action;
    private final String page;
    private final String entity;
    private final Verbosity verbose;
    private final Verb verb;
    private final Map<String, String> properties;
    private final Map<String, String> attributes;

    /**
     * Stores every argument as given, including the two maps, which are kept by reference rather
     * than copied.
     */
    private ImmutableAnalyticsEvent(
            EventType type,
            String name,
            Action action,
            String page,
            String entity,
            Verbosity verbose,
            Verb verb,
            Map<String, String> properties,
            Map<String, String> attributes) {
        this.type = type;
        this.name = name;
        this.action = action;
        this.page = page;
        this.entity = entity;
        this.verbose = verbose;
        this.verb = verb;
        this.properties = properties;
        this.attributes = attributes;
    }

    @Override
    public final Action getAction() {
        return this.action;
    }

    @Override
    public final Map<String, String> getAttributes() {
        return this.attributes;
    }

    @Override
    public final String getEntity() {
        return this.entity;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal without any field comparison.
        if (o == this) {
            return true;
        }
        // Accepts any AnalyticsEvent and reads the other side through its getters, so another
        // implementation holding equal values is reported equal from this side.
        if (o instanceof AnalyticsEvent) {
            AnalyticsEvent that = (AnalyticsEvent) o;
            // type is compared without a null check because build() refuses to create an event
            // without one.
            return (this.type.equals(that.getType()))
                    && (this.name == null ? that.getName2() == null : this.name.equals(that.getName2()))
                    && (this.action == null ? that.getAction() == null : this.action.equals(that.getAction()))
                    && (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
                    && (this.entity == null ? that.getEntity() == null : this.entity.equals(that.getEntity()))
                    && (this.verbose == null ? that.getVerbose() == null : this.verbose.equals(that.getVerbose()))
                    && (this.verb == null ? that.getVerb() == null : this.verb.equals(that.getVerb()))
                    && (this.properties == null ? that.getProperties() == null : this.properties.equals(that.getProperties()))
                    && (this.attributes == null ? that.getAttributes() == null : this.attributes.equals(that.getAttributes()));
        }
        return false;
    }

    @Override
    public final String getName2() {
        return this.name;
    }

    @Override
    public final String getPage() {
        return this.page;
    }

    @Override
    public final Map<String, String> getProperties() {
        return this.properties;
    }

    /**
     * Starts at 1 and, for each field in equals order, multiplies by 1000003 then XORs in the
     * field's hash, with null contributing 0, so equal events hash equally. For example, the first
     * step gives 1000003 before the type's hash is mixed in.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (this.action == null) ? 0 : this.action.hashCode();
        h *= 1000003;
        h ^= (this.page == null) ? 0 : this.page.hashCode();
        h *= 1000003;
        h ^= (this.entity == null) ? 0 : this.entity.hashCode();
        h *= 1000003;
        h ^= (this.verbose == null) ? 0 : this.verbose.hashCode();
        h *= 1000003;
        h ^= (this.verb == null) ? 0 : this.verb.hashCode();
        h *= 1000003;
        h ^= (this.properties == null) ? 0 : this.properties.hashCode();
        h *= 1000003;
        h ^= (this.attributes == null) ? 0 : this.attributes.hashCode();
        return h;
    }

    @Override
    public final EventType getType() {
        return this.type;
    }

    @Override
    public final Verb getVerb() {
        return this.verb;
    }

    @Override
    public final Verbosity getVerbose() {
        return this.verbose;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and maps print through their own toString.
        return "AnalyticsEvent{"
                + "type=" + type + ", "
                + "name=" + name + ", "
                + "action=" + action + ", "
                + "page=" + page + ", "
                + "entity=" + entity + ", "
                + "verbose=" + verbose + ", "
                + "verb=" + verb + ", "
                + "properties=" + properties + ", "
                + "attributes=" + attributes
                + "}";
    }

    /**
     * Mutable builder behind AnalyticsEvent.builder(); every slot stays null until its setter
     * runs.
     */
    static final class ValueBuilder extends Builder {
        private EventType type;
        private String name;
        private Action action;
        private String page;
        private String entity;
        private Verbosity verbose;
        private Verb verb;
        private Map<String, String> properties;
        private Map<String, String> attributes;

        @Override
        final Builder setProperties(Map<String, String> properties) {
            this.properties = properties;
            return this;
        }

        @Override
        final AnalyticsEvent build() {
            // Collects the names of unset required properties, each with a leading space, so a
            // missing type yields the message "Missing required properties: type".
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ImmutableAnalyticsEvent(
                    this.type,
                    this.name,
                    this.action,
                    this.page,
                    this.entity,
                    this.verbose,
                    this.verb,
                    this.properties,
                    this.attributes);
        }

        @Override
        final Builder setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
            return this;
        }

        @Override
        public final Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public final Builder setType(EventType type) {
            // Rejects null at once, so the check in build() only catches a type that was never
            // set.
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public final Builder setVerbose(Verbosity verbose) {
            this.verbose = verbose;
            return this;
        }

    }
}
