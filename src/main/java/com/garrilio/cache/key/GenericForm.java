package com.garrilio.cache.key;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;

/**
 * Generic form definition
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class GenericForm extends Form {

    /**
     * @param json  contains the form data
     */
    public GenericForm (JsonObject2 json) {
        // There is no prefix override, so getKeyPrefix returns null as in Form.
        super(json);

    }
}
