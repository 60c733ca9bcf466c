package com.welrolix.nanoengine.model.deserializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.welrolix.nanoengine.model.conversation.statement.ResponseOptionsHandler
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import java.lang.reflect.Type

/**
 * A custom GSON adapter to serialize and deserialize [StatementResponse] objects.
 */
class StatementResponseAdapter : JsonSerializer<StatementResponse>, JsonDeserializer<StatementResponse> {


    /**
     * Checks the json structure and creates a instance of the [StatementResponse] object
     * @param json the json structure
     * @return the created [StatementResponse] object.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StatementResponse {

        // A plain Gson is used so this adapter is not re-entered for the same element.
        with(Gson()) {
            return fromJson(json, StatementResponse::class.java).apply {
                // The same json is read a second time as ResponseOptionsHandler, which takes its
                // fields from the response's top level. The result is attached to the response.
                optionsHandler = fromJson(json, ResponseOptionsHandler::class.java)
            }
        }
    }

    /**
     * Serializes a [StatementResponse] object.
     * @param src the object to be serialized to json.
     *
     * @return the serialized object
     */
    override fun serialize(src: StatementResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            GsonBuilder()
                    .addSerializationExclusionStrategy(StatementResponseExclusionStrategy())
                    .create()
                    .toJsonTree(src)
}
