/*
 * Writes a statement as a wrapper holding its runtime class name and the instance, and reads it
 * back into that class. Without a class name, the type field chooses between the response class
 * and the base statement. Unknown or non-statement classes fall back to Statement.
 */
package com.welrolix.convesationui.structure.elements

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.nanoengine.model.deserializers.StatementResponseAdapter
import com.welrolix.sdkcore.model.Statement
import java.lang.reflect.Type

class ChatStatementAdapter<T : Statement> : JsonSerializer<T>, JsonDeserializer<T> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): T {

        // A bare JSON string becomes a statement built from that string.
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            return Statement(json.asString) as T
        }

        val jsonObject = json.asJsonObject

        val classStr = (jsonObject["CLASSNAME"] as? JsonPrimitive)?.asString ?: getClassByJson(jsonObject)
        val type = try {
            Class.forName(classStr, false, ChatStatementAdapter::class.java.classLoader)
                .takeIf { Statement::class.java.isAssignableFrom(it) } ?: Statement::class.java
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            Statement::class.java
        }

        // The wrapped form keeps the fields under INSTANCE; an unwrapped object is read as it is.
        val entry = if (jsonObject["INSTANCE"] == null) jsonObject else jsonObject["INSTANCE"]

        // A class that differs from the requested one goes through the context and its registered
        // adapters; the same class is read with a plain Gson, which skips this adapter.
        return if (type != typeOfT)  context.deserialize(entry, type)
            else Gson().fromJson<T>(entry, type)
    }

    private fun getClassByJson(jsonObject: JsonObject): String {

        // For example, type "carousel", "3", "normal" or "2" gives StatementResponse; any other or
        // missing value gives Statement.
        return (jsonObject["type"] as? JsonPrimitive)?.asString.let { type ->
            type?.let {
                when (it) {
                    "carousel", "3" -> return StatementResponse::class.java.name
                    "normal", "2" -> return StatementResponse::class.java.name
                    else -> return Statement::class.java.name
                }
            }
            Statement::class.java.name
        }
    }

    override fun serialize(src: T, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            addProperty("CLASSNAME", src.javaClass.name)

            // The instance is written with a Gson that has StatementResponseAdapter, not through
            // the outer context.
            GsonBuilder().registerTypeAdapter(StatementResponse::class.java, StatementResponseAdapter()).create()
                    .let { add("INSTANCE", it.toJsonTree(src)) }
        }
    }

}
