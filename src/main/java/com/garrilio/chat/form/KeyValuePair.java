package com.garrilio.chat.form;

/**
 * Holds a string key and value that are exposed only through getters.
 */
public final class KeyValuePair {
    private String key;
    private String value;

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
