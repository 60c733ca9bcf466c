/*
 * Reads a chat element from JSON in two passes. First, Gson with statement, request and scope
 * adapters builds the element. Then an embedded statement without a class name, or a flat element,
 * is parsed again as the statement class tied to the element type and assigned as chatStatement. A
 * missing statement id or scope is filled from the first pass or from the element's top-level
 * scope. On a syntax error, JSON without a chatStatement key is wrapped as one and parsed again.
 */
package com.welrolix.convesationui.structure.elements

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.welrolix.convesationui.structure.factory.statementType
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.nanoengine.model.conversation.statement.getArticleId
import com.welrolix.nanoengine.model.deserializers.StatementRequestDeserializer
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.ScopeSerializer
import com.welrolix.sdkcore.model.Statement
import java.lang.reflect.Type

class ChatElementDeserializer<T :  ChatElement> : JsonDeserializer<T> {

    companion object {
        const val StorableIdProperty = "storableId"
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        var content: JsonObject? = json?.asJsonObject

        // A new Gson with these adapters is built on every call; the nested ChatStatementAdapter
        // picks the statement subclass during the first pass.
        val objBuilder =  GsonBuilder()
            .registerTypeAdapter(Statement::class.java, ChatStatementAdapter<Statement>())
            .registerTypeAdapter(StatementRequest::class.java, StatementRequestDeserializer())
            .registerTypeAdapter(Scope::class.java, ScopeSerializer())

        val obj = objBuilder.create()
        var scopeElem: JsonElement? = null

        val statementObj = content?.get("chatStatement")?.takeIf { it.isJsonObject }
            ?.asJsonObject

        // an embedded statement without class info is parsed separately below
        if (statementObj != null && !statementObj.has("CLASSNAME")) {
            // The top-level scope is kept aside because content now points at the inner statement,
            // and the element's scope would otherwise be lost.
            scopeElem = content?.get("scope")
            content = statementObj
        }

        return ( try {
            (obj.fromJson(json, typeOfT) as ChatElement).apply {

                // True for a flat element with no embedded statement object, or for one lacking
                // CLASSNAME; otherwise the first pass's statement is kept.
                if (statementObj == null || (statementObj == content)) {

                    val statementClass = (typeOfT as? Class<ChatElement>)?.statementType()
                    val isResponse = statementClass == StatementResponse::class.java

                    if (isResponse && content != null && content.has("postback")) {
                        // An empty postback counts as absent; a real one is copied into a
                        // synthetic statementRequest along with its derived article id.
                        val postback = (content.get("postback")?.asString ?: "").ifEmpty { null }

                        if (postback != null && content != null) {
                            JsonObject().apply {
                                addProperty("postback", postback)
                                addProperty("postbackArticleId", postback.getArticleId())
                                content.add("statementRequest", this)
                            }
                        }
                    }

                    val typeStatement = obj.fromJson<Statement>(content, statementClass)

                    if (typeStatement.sId == null) {
                        typeStatement.sId = chatStatement.sId
                    }

                    // UnknownScope counts as missing, so scope is taken from the parsed statement,
                    // then the first-pass statement, then the top-level scope, then UnknownScope.
                    val scope = (typeStatement.scope ?: chatStatement.scope)?.takeIf { it != Scope.UnknownScope }
                    typeStatement.scope = scope ?: (scopeElem
                        ?.let { obj.fromJson(it, Scope::class.java) }
                            ?: Scope.UnknownScope)

                    chatStatement = typeStatement
                }
            }

        } catch (ex: JsonSyntaxException) {
            try {
                // Only JSON lacking a chatStatement key is retried, by nesting the whole object as
                // chatStatement; any other error is printed and rethrown.
                if (content != null && !content.has("chatStatement")) {
                    return (obj.fromJson("{chatStatement: $content}", typeOfT) as T)
                } else throw ex
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }) as T
    }
}
