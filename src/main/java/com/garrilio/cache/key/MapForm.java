package com.garrilio.cache.key;

import java.util.Map;

/**
 * Map form definition
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class MapForm extends Form {

    /**
     * @param fields contains the form fields data
     */
    public MapForm (Map<String, FormField> fields) {
        // The map is kept, not copied, so addField and the caller share it.
        super(fields);
    }

}
