/*
 * Converts a Scope to and from a JSON object that holds the scope's name under "scope".
 */
package com.welrolix.sdkcore.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ScopeSerializer : JsonDeserializer<Scope>, JsonSerializer<Scope> {
    /**
     * A null element, a missing "scope" member or an unknown name all give UnknownScope; for
     * example {"scope":"BoldScope"} gives BoldScope.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Scope {
        return json?.asJsonObject?.get("scope")?.asString?.let {
            Scope.fromName(it, Scope.UnknownScope)
        } ?: Scope.UnknownScope
    }

    override fun serialize(scope: Scope, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            addProperty("scope", scope.name)
        }
    }
}
