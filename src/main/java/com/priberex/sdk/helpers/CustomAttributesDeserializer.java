/*
 * Gson deserializer that turns a JSON object of arbitrary custom attributes into ExtraData and
 * leaves the flattening to AttributeMapper.toAttributes.
 */
package com.priberex.sdk.helpers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberex.sdk.model.ExtraData;

import java.lang.reflect.Type;

public class CustomAttributesDeserializer implements JsonDeserializer<ExtraData> {
    @Override
    public ExtraData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // A JSON null gives a null ExtraData, while any other non-object value throws from
        // getAsJsonObject.
        if (json.isJsonNull()) return null;

        final JsonObject jsonElement = json.getAsJsonObject();

        final ExtraData extraData = new ExtraData(AttributeMapper.toAttributes(jsonElement));

        return extraData;
    }
}
