/*
 * Gson deserializer for a bare top-level JSON array of offers, building each Offer2 through
 * Offer2.fromJson2.
 */
package com.priberex.sdk.helpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.priberex.sdk.model.Offer2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfferDeserializer implements JsonDeserializer<List<Offer2>> {
    @Override
    public List<Offer2> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // getAsJsonArray throws on an object or primitive, so a payload wrapped in an object will
        // not parse here.
        final JsonArray offers = json.getAsJsonArray();

        List<Offer2> offerList = new ArrayList<>();

        if (offers == null) return Collections.emptyList();

        for (JsonElement el : offers) {
            // Every element must be a JSON object, or getAsJsonObject throws.
            offerList.add(Offer2.fromJson2(el.getAsJsonObject()));
        }

        return offerList;
    }
}
