/*
 * Post-chat form whose fields are parsed from JSON by Form, with keys prefixed "Postchat_".
 */
package com.garrilio.cache.key;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;

/**
 * Post-chat form definition
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class PostChatForm extends Form {

    /**
     * @param json  contains the Post-chat form data
     */
    public PostChatForm (JsonObject2 json) {
        super(json);
    }


    // The account and conversation are ignored; only the JSON builds the fields.
    public PostChatForm(Chat account, ChatConversation chat, JsonObject2 json) {
        this(json);
    }

    @Override
    public String getKeyPrefix() {
        return "Postchat_";
    }
}
