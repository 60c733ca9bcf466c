package com.priberex.sdk.helpers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberex.sdk.model.Offer;

import java.lang.reflect.Type;

/**
 * Expects a single JSON object and hands it whole to Offer.fromJson.
 */
public class SingleOfferDeserializer implements JsonDeserializer<Offer> {
    @Override
    public Offer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        final JsonObject jsonElement = json.getAsJsonObject();
        if (jsonElement != null) {
            return Offer.fromJson(jsonElement);
        } else return null;
    }
}
