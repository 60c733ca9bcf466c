package com.garrilio.cache.key;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;

/**
 * Pre-chat form definition
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class PreChatForm extends Form {

    /**
     * @param json  contains the Pre-chat form data
     */
    public PreChatForm (JsonObject2 json) {
      super(json);

    }

    // Overrides the base null prefix so pre-chat forms report "Prechat_".
    @Override
    public String getKeyPrefix() {
        return "Prechat_";
    }
}
