/*
 * Holds a component's enabled flag, priority, label and level as immutable values set once in the
 * constructor.
 */
package com.peltara.commonplatform;

/** A base model for component settings. */
public class ComponentSettings {

    public ComponentSettings(
            boolean defaultEnabled,
            String blackListPref,
            int priority,
            String label,
            boolean disableableFromMenu,
            int visibility) {
        this.enabled = defaultEnabled;
        this.priority = priority;
        this.label = label;
        // The visibility argument is stored here, so getLevel returns the value passed as
        // visibility.
        this.level = visibility;
    }

    public int getLevel() {
        return level;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private final boolean enabled;
    private final int priority;
    private final String label;
    private final int level;
}
