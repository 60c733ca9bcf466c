package com.cyralia.b;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields of one record of a gateway answer, by name (payees and favourites).
 */
class Record {

    private final Map<String, String> fields = new HashMap<>();

    Record(Map<String, String> fields) {
        this.fields.putAll(fields);
    }

    String get(String name) {
        return fields.get(name);
    }
}
