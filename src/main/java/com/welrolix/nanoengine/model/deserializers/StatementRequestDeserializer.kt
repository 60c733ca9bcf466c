/*
 * Deserializes a statement request with a plain Gson, choosing PostbackRequest when the object has
 * a postback key and otherwise the requested type.
 */
package com.welrolix.nanoengine.model.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.welrolix.nanoengine.model.conversation.statement.PostbackRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import java.lang.reflect.Type

class StatementRequestDeserializer : JsonDeserializer<StatementRequest> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): StatementRequest {

        // For example {"postback":...} yields a PostbackRequest, and any other object is read as
        // typeOfT.
        val requestType =
                if (json.asJsonObject?.has("postback") == true)
                    PostbackRequest::class.java
                else
                    typeOfT

        // A new Gson without adapters keeps this deserializer from being called again for the same
        // type.
        return Gson().fromJson(json, requestType)
    }
}
