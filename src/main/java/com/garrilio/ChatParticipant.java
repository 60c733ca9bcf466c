/*
 * Holds one chat participant as a NamedItem: a name, a person type, a typing flag, an image URL
 * and a timestamp. Values come from the two-argument constructor or from a JSON object read by
 * readFromJson. The timestamp constructor sets the timestamp first and then calls readFromJson.
 * The item id is the image URL and the label is the person type's name.
 */
package com.garrilio;

import com.garrilio.chat2.NamedItem;
import com.garrilio.cache.key.PersonType;
import com.garrilio.messaging.chat.client.core.json.JsonObject2;

import kotlin.g0.d.g_2;
import kotlin.g0.d.l_2;

public final class ChatParticipant implements NamedItem {

    private long timestamp;
    private boolean typing;
    private String imageUrl;
    private String name;
    private PersonType personType;

    public ChatParticipant() {
        name = "";
    }


    @Override
    public String getId() {
        // A null image URL gives an empty id rather than null.
        return imageUrl == null ? "" : imageUrl;
    }

    @Override
    public String getLabel() {
        // With no person type set, the label falls back to the name of PersonType.System, so the
        // label is never null.
        PersonType person = personType;
        String name = person != null ? person.name() : null;
        if (name == null) {
            name = PersonType.System.name();
        }
        return name;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final PersonType getPersonType() {
        return this.personType;
    }

    public final boolean isTyping() {
        return this.typing;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setName(String str) {
        l_2.f(str, "<set-?>");
        this.name = str;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final void readFromJson(JsonObject2 json) {
        l_2.f(json, "json");
        // Each key is applied only when present, so keys absent from the JSON leave earlier values
        // in place.
        String nameValue = json.optString("Name", null);
        if (nameValue != null) {
            setName(nameValue);
        }
        String typeValue = json.optString("PersonType", null);
        if (typeValue != null) {
            this.personType = PersonType.getPersonType(typeValue);
        }

        String typingValue = json.optString("IsTyping", null);
        if (typingValue != null) {
            // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
            // text clears the flag.
            this.typing = Boolean.parseBoolean(typingValue);
        }
        String imageValue = json.optString("ImageURL", null);
        if (imageValue != null) {
            this.imageUrl = imageValue;
        }
    }

    public ChatParticipant(PersonType personType, String str) {
        this();
        l_2.f(personType, "type");
        l_2.f(str, "name");
        setName(str);
        this.personType = personType;
    }

    public ChatParticipant(PersonType personType, String str, int mask, g_2 marker) {
        // When bit 2 of mask is set, str is replaced by an empty name; for example, mask 2 gives
        // "" and mask 0 keeps str.
        this(personType, (mask & 2) != 0 ? "" : str);
    }

    public ChatParticipant(long timestamp, JsonObject2 json) {
        this();
        l_2.f(json, "json");
        this.timestamp = timestamp;
        readFromJson(json);
    }
}
