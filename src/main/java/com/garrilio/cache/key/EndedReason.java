/*
 * Reasons a chat ended; getEndedReason maps a lowercase name to its constant, else Unknown.
 */
package com.garrilio.cache.key;

/**
 * Enum explaining why the chat conversation ended
 */
public enum  EndedReason {

    Unknown,
    Operator,
    Visitor,
    Disconnected, App;

    public static EndedReason getEndedReason(String endedReason) {

        for (EndedReason val : EndedReason.values()) {
            // Only exact lowercase names match: "app" gives App, "App" gives Unknown.
            if (endedReason.equals(val.name().toLowerCase()))
                return val;
        }
        return Unknown;
    }
}
