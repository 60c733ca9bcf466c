/*
 * Builds one Offer2 from a single response object, using Offer2.fromJson2.
 */
package com.priberex.sdk.helpers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberex.sdk.model.Offer2;

import java.lang.reflect.Type;

/**
 * Expects a single JSON object and hands it whole to Offer2.fromJson.
 */
public class SingleOfferDeserializer implements JsonDeserializer<Offer2> {
    @Override
    public Offer2 deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // A JSON array, primitive or JSON null makes getAsJsonObject throw IllegalStateException
        // before the null check is reached.
        final JsonObject jsonElement = json.getAsJsonObject();
        if (jsonElement != null) {
            return Offer2.fromJson2(jsonElement);
        } else return null;
    }
}
