/*
 * Builds chat elements from three kinds of input: a server response, a general statement, or a
 * stored record. A response becomes a carousel or options element depending on its response type.
 * A statement is sorted by its runtime type, and a response statement is passed back to the
 * response overload. A stored record's key text is parsed as JSON by a Gson that uses
 * ChatElementDeserializer for every ChatElement subtype. Its stored status and timestamp are then
 * copied onto the result, and a reflective fallback is used when parsing fails or yields no
 * ChatElement.
 */
package com.welrolix.convesationui.structure.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ChatElementDeserializer
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.elements.IncomingChatElement
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.OptionsChatElement
import com.welrolix.convesationui.structure.elements.RemovableSystemElement
import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.elements.SystemChatElement
import com.welrolix.convesationui.views.chatelement.UploadChatElement
import com.welrolix.convesationui.views.chatelement.UploadChatStatement
import com.welrolix.nanoengine.model.conversation.statement.FeedbackMeta
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.model.RemovalNotificationsStatement
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.model.TimedStatement

internal object ChatElementFactory {

    /**
     * Created on first use and then reused; the hierarchy adapter sends ChatElement and all of its
     * subclasses through ChatElementDeserializer.
     */
    private val desCEGson: Gson by lazy {
        GsonBuilder().registerTypeHierarchyAdapter(
            ChatElement::class.java, ChatElementDeserializer<ChatElement>()
        ).create()
    }


    @JvmStatic
    fun create(statement: StatementResponse): OptionsChatElement {
        // For example, a responseType of "carousel" gives 3 and a CarouselChatElement, while
        // "buttons" or null gives 2 and an OptionsChatElement.
        val type = getRemoteChatElementType(statement.responseType)

        // 3: carousel, 2: options
        return if (type == 3)
            CarouselChatElement(statement) else OptionsChatElement(statement = statement)
    }

    fun getRemoteChatElementType(@StatementResponse.Companion.ResponseType responseType: String?): Int {
        return when (responseType) {
            "carousel" -> 3
            else -> 2
        }
    }

    @JvmStatic
    fun create(statement: Statement): ContentChatElement {

        // Branches are checked top to bottom, so a statement matching several types takes the
        // first match, and one matching none becomes a LocalChatElement.
        return when (statement) {

            is UploadChatStatement -> {
                UploadChatElement(statement)
            }

            is RemovalNotificationsStatement -> {
                RemovableSystemElement(statement)
            }

            is TimedStatement -> SystemChatElement(statement = statement)

            is StatementResponse -> {
                ChatElementFactory.create(statement)
            }

            is IncomingStatement -> IncomingChatElement(statement = statement)
            else -> LocalChatElement(statement = statement)
        }
    }

    @JvmStatic
    fun create(storableElement: StorableChatElement): ChatElement {
        // The storage key's content is the JSON text that gets parsed below.
        val storageValue = String(storableElement.storageKey)

        // The numeric type code picks the class Gson should produce, e.g. type 5 targets
        // FeedbackElement.
        val chatElementClass = typeToChatElementClass(storableElement)

        // The fallback marks the wrapped element with status -2 and looks for a constructor on the
        // target class that takes a ContentChatElement. Only NoSuchMethodException is caught, in
        // which case the plain ContentChatElement is returned.
        val fallbackCreate: (storableElement: StorableChatElement) -> ChatElement = { storableElement ->

            val element = ContentChatElement(storableElement)
            element.status = -2

            try {
                chatElementClass.getConstructor(ContentChatElement::class.java)
                    .newInstance(element) as ChatElement
            } catch (ex: NoSuchMethodException) {
                element
            }
        }

        val storableChatElement: ChatElement = try {

            // Gson returns null for empty input; null matches no branch and so goes to the
            // fallback.
            when (val element = desCEGson.fromJson(storageValue, chatElementClass)) {
                is ChatElement -> {
                    when (element) {
                        is ContentChatElement -> {
                            storableElement.apply {
                                // A stored status of -1 means none was recorded, so the
                                // deserialized status is kept.
                                if (status != -1)
                                    element.status = status
                                element.setTimestamp(timestamp)
                            }
                            element
                        }
                        is FeedbackElement -> {
                            element.apply {
                                setTimestamp(storableElement.timestamp)
                                // a response restored without feedback meta gets a transient placeholder answer
                                statementResponse.run {
                                    // The response is passed on only when it lacks feedback meta,
                                    // so the following block is skipped for responses that already
                                    // carry meta.
                                    if (feedbackMeta == null) {
                                        this
                                    } else null
                                }?.run {
                                    text = "@Transient"
                                    articleId = -1L
                                    feedbackMeta = FeedbackMeta(true, element.selectedType)
                                }
                            }
                        }
                        else -> {
                            element
                        }
                    }
                }

                else -> fallbackCreate(storableElement)
            }
        } catch (ex: JsonSyntaxException) {
            // Only malformed JSON is handled here; any other exception from parsing reaches the
            // caller.
            fallbackCreate(storableElement)
        }

        val creationLog = "Created ChatElement: id = ${storableChatElement.eId}, " +
                "type = ${storableChatElement.elementType}, class: ${storableChatElement.javaClass.simpleName}" +
                "\n____________________\n"

        return storableChatElement
    }

}
