package com.garrilio.cache.key;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.net.http.AuthHeaders;

import java.util.Date;

/**
 * A chat message
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ChatMessage {

    private String text;
    private Date created;
    private long messageId;
    private PersonType personType;
    private String name;

    // Stores each value exactly as given, with no parsing or defaults.
    protected ChatMessage(String text, long messageId, Date created, PersonType personType, String name) {
        this.text = text;
        this.messageId = messageId;
        this.created = created;
        this.personType = personType;
        this.name = name;
    }

    /**
     * Get the date that the message was created
     *
     * @return The Date that the message was created
     */
    public Date getCreated() {
        return created;
    }

    /**
     * Get message Id
     * @return message id
     */
    public long getMessageId() {
        return messageId;
    }

    /**
     * Get person name
     *
     * @return The name of the person the message was sent from
     */
    public String getName() {
        return name;
    }

    /**
     * Get the type of the person who sent the message
     *
     * @see PersonType
     * @return The PersonType of the person who sent the message
     */
    public PersonType getPersonType() {
        return personType;
    }

    /**
     * Gets the message text

     * @return  String containing the message texts
     */
    public String getText() {
        return text;
    }

    // messageId comes from the caller, not from the JSON body.
    protected ChatMessage(long messageId, JsonObject2 json) {

        this.messageId = messageId;
        created = AuthHeaders.parseDate(json.getString("Created"));
        text = json.getString("Text");
        json.getLong("PersonID");
        // A missing PersonType reads as an empty string, which matches no name, so the message
        // falls back to Operator.
        personType = PersonType.getPersonType( json.optString("PersonType", ""));
        // Created, Text and Name are read with getString, with no defaults, unlike PersonType.
        name = json.getString("Name");

    }
}
