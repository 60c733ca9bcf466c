/*
 * Maps between stored numeric type codes, chat element classes and the statement classes those
 * elements wrap. ChatElementFactory uses the code-to-class mapping to choose the class for
 * deserialization and for the reflective fallback.
 */
@file:JvmName("ChatElementFactoryKt")

package com.welrolix.convesationui.structure.factory

import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.OptionsChatElement
import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.elements.SystemChatElement
import com.welrolix.convesationui.views.chatelement.UploadChatElement
import com.welrolix.convesationui.views.chatelement.UploadChatStatement
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.model.Statement

/**
 * Matches by class equality, so a subclass of a listed element falls to Statement. For example,
 * OptionsChatElement gives StatementResponse and FeedbackElement gives Statement.
 */
fun <T : Class<ChatElement>> T.statementType(): Class<out Any> {
    return when (this) {
        UploadChatElement::class.java -> {
            UploadChatStatement::class.java
        }

        LocalChatElement::class.java -> {
            StatementRequest::class.java
        }

        CarouselChatElement::class.java,
        OptionsChatElement::class.java -> {
            StatementResponse::class.java
        }

        else -> {
            Statement::class.java
        }
    }
}


/**
 * Codes 1 to 5 and 9 have their own classes; 6, 7, 8 and any other code fall back to
 * ContentChatElement.
 */
fun typeToChatElementClass(storableElement: StorableChatElement): Class<out Any> {
    return when (storableElement.type) {

        1 -> LocalChatElement::class.java

        2 -> OptionsChatElement::class.java

        3 -> CarouselChatElement::class.java

        4 -> SystemChatElement::class.java

        5 -> FeedbackElement::class.java

        9 -> UploadChatElement::class.java

        else -> ContentChatElement::class.java
    }
}
