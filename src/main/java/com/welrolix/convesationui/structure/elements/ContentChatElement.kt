/*
 * Chat element that keeps its text, scope and timestamp in a Statement and exposes them under both
 * the StorableChatElement and ElementModel property names. That lets one object be displayed,
 * stored or read as a model. Most constructors end in the (type, statement, status) form, which
 * calls the base constructor and then sets status, defaulting to -1.
 */
package com.welrolix.convesationui.structure.elements

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welrolix.nanoengine.model.AgentType
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock

open class ContentChatElement : ChatElement, StorableChatElement {
    override var scope: Scope
        get() = chatStatement.scope
        set(value) {
            chatStatement.scope = value
        }

    override var status: Int = -1

    override val type: Int get() = elementType

    override val id: String
        get() = eId
    override val timestamp: Long
        get() = timestamp()
    /**
     * Serialized with elementGson on every access, so the key changes whenever any serialized
     * field changes.
     */
    override val storageKey: ByteArray
        get() = elementGson.toJson(this).toByteArray()

    override var text: String
        get() = content
        set(value) {
            content = value
        }


    constructor(type:Int): super(type)

    constructor(type: Int, statement: Statement): super(type, statement,)

    @Suppress("SameParameterValue")
    constructor(type: Int, statement: Statement, status: Int = -1): super(type, statement) {
        this.status = status
    }

    /**
     * Takes another element's statement and status but assigns a new type.
     */
    constructor(type: Int, chatElement: ContentChatElement): this(type, chatElement.chatStatement, chatElement.status)

    constructor(element: StorableChatElement): this(element.type, Statement("", element.timestamp, element.scope), element.status)

    @JvmOverloads
    constructor(type: Int, content: String= "", scope: Scope, timestamp:  Long = Clock.now(), status: Int =-1)
            : this(type, Statement(content, timestamp, scope), status)

    /**
     * Timestamp-first overload that reorders its arguments into the content-first constructor.
     */
    @Suppress("SameParameterValue", "UNUSED_PARAMETER")
    constructor(type: Int, timestamp: Long, content: String, scope: Scope, agentType: AgentType = AgentType.None, status: Int=-1)
            : this(type, content, scope, timestamp, status)

    override val elemScope: Scope
        get() = scope

    override val elemContent: String
        get() = content

    override val elemTimestamp: Long
        get() = timestamp()

    /**
     * Takes the elemType implementation from ChatElement specifically.
     */
    override val elemType: Int
        get() = super<ChatElement>.elemType

    companion object {
        /**
         * Routes Statement and any subtype through ChatStatementAdapter whenever an element is
         * turned into a storage key.
         */
        internal val elementGson: Gson = GsonBuilder().apply {
            registerTypeHierarchyAdapter(Statement::class.java, ChatStatementAdapter<Statement>())
        }.create()
    }

}
