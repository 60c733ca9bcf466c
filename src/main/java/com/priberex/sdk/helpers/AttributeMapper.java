/*
 * Flattens a Gson JsonObject into a Realm list of string key/value entries, one for each non-null
 * member, in the object's iteration order. Primitives become their plain text, and arrays and
 * nested objects are stored as their JSON text.
 */
package com.priberex.sdk.helpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberex.sdk.model.ExtraDataEntry;

import io.realm.RealmList;

import java.util.Map;
import java.util.Set;

public class AttributeMapper {
    public static RealmList<ExtraDataEntry> toAttributes(JsonObject jsonObject) {

        final RealmList<ExtraDataEntry> attributeRealmList = new RealmList<>();

        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();

        for (Map.Entry<String, JsonElement> entry : entrySet) {

            String elementKey = entry.getKey();

            // JSON null members are skipped entirely, so {"a":null,"b":1} yields a single entry, b
            // -> "1".
            if (!entry.getValue().isJsonNull()) {

                JsonElement element = jsonObject.get(elementKey);
                String elementKeyValue = "";

                // For example, true becomes "true", "x" becomes x without quotes, 2.5 becomes
                // "2.5", and [1,2] becomes "[1,2]".
                if (element.isJsonPrimitive()) {
                    if (element.getAsJsonPrimitive().isBoolean()) {
                        elementKeyValue = String.valueOf(element.getAsBoolean());
                    } else if (element.getAsJsonPrimitive().isString()) {
                        elementKeyValue = element.getAsString();
                    } else if (element.getAsJsonPrimitive().isNumber()) {
                        elementKeyValue = String.valueOf(element.getAsNumber());
                    }
                } else if (element.isJsonArray()) {
                    elementKeyValue = element.toString();
                } else if (element.isJsonObject()) {
                    elementKeyValue = element.toString();
                }

                attributeRealmList.add(new ExtraDataEntry(elementKey, elementKeyValue));
            }

        }

        return attributeRealmList;
    }
}
