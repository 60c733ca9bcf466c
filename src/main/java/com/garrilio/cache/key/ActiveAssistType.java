package com.garrilio.cache.key;

/**
 * Type of Active Assist request to be supported in a conversation
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public enum ActiveAssistType {

    Screenshare, Cobrowse, Unknown;

    // Only the exact lowercase name matches, e.g. "cobrowse". Any other text, even "Cobrowse",
    // gives Unknown. Null throws.
    public static ActiveAssistType getActiveAssistType(String activeAssistType) {

        for (ActiveAssistType val : ActiveAssistType.values()) {
            if (activeAssistType.equals(val.name().toLowerCase()))
                return val;
        }
        return Unknown;
    }
}
