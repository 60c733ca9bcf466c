/*
 * Gson deserializer for member privileges wrapped as {"data":[...]}, building each OfferPrivilege
 * through OfferPrivilege.fromJson3.
 */
package com.priberex.sdk.helpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberex.sdk.model.OfferPrivilege;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PromotionsDeserializer implements JsonDeserializer<List<OfferPrivilege>> {
    @Override
    public List<OfferPrivilege> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {


        final JsonObject jsonElement = json.getAsJsonObject();
        // The array must sit directly under "data": a missing key or a non-array value throws
        // instead of giving an empty list.
        final JsonArray privilegesArray = jsonElement.get("data").getAsJsonArray();


        List<OfferPrivilege> offerPrivileges = new ArrayList<>();

        if (privilegesArray == null) return Collections.emptyList();

        for (JsonElement el : privilegesArray) {
            // Each element must be a JSON object, or getAsJsonObject throws.
            offerPrivileges.add(OfferPrivilege.fromJson3(el.getAsJsonObject()));
        }

        return offerPrivileges;
    }
}
