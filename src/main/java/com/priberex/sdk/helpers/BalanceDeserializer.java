/*
 * Gson deserializer that reads loyalty balances from a body shaped as {"data":{"balances":[...]}}
 * and maps each array element to a LoyaltyAccount.
 */
package com.priberex.sdk.helpers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberex.sdk.model.LoyaltyAccount;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BalanceDeserializer implements JsonDeserializer<List<LoyaltyAccount>> {

    @Override
    public List<LoyaltyAccount> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        final JsonObject jsonElement = json.getAsJsonObject();
        // A missing "data" or "balances" key makes get return null, and the chained call then
        // throws, so both keys must be present.
        final JsonObject dataObject = jsonElement.get("data").getAsJsonObject();
        final JsonArray balances = dataObject.get("balances").getAsJsonArray();

        List<LoyaltyAccount> loyaltyAccounts = new ArrayList<>();

        if (balances == null) return Collections.emptyList();

        for (JsonElement el : balances) {
            // A new default Gson is built for each element, so adapters registered on the calling
            // Gson are not applied to LoyaltyAccount fields.
            loyaltyAccounts.add(new Gson().fromJson(el, LoyaltyAccount.class));
        }

        return loyaltyAccounts;
    }
}
