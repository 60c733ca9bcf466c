package com.welrolix.convesationui.structure.elements

import androidx.annotation.IntDef
import com.google.gson.annotations.JsonAdapter
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement

abstract class ChatElement : ElementModel {

    internal companion object {
        const val DatestampElement: Int = 0
        /**
         * Class uses to show Client messages (Outgoing).
         */
        const val OutgoingElement: Int = 1

        /**
         * Class uses to show Server messages (Incoming).
         */
        const val IncomingElement: Int = 2

        /**
         * Class uses to show Server Carousel messages (Incoming)
         */
        const val CarouselElement: Int = 3

        /**
         * Class for presenting system messages
         */
        internal const val SystemMessageElement: Int = 4

        internal const val FeedbackElement: Int = 5

        internal const val QuickOptionsElement: Int = 6

        /**
         * This value is not listed in ChatElementType. elementType holds it only until a
         * constructor or setType assigns a type.
         */
        internal const val UndefinedElement: Int = -1

        internal const val RemovableSystemMessageElement : Int = 8

        internal const val UploadElement : Int = 9

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.TYPE,
            AnnotationTarget.PROPERTY)
        @IntDef(DatestampElement, OutgoingElement, IncomingElement, CarouselElement, SystemMessageElement,
            FeedbackElement, QuickOptionsElement, RemovableSystemMessageElement, UploadElement)
        annotation class ChatElementType

    }

    @ChatElementType
    var elementType :Int = UndefinedElement
        @JvmName("elementType") get
        private set

    /**
     * The statement is serialized through ChatStatementAdapter, so its concrete Statement subclass
     * is recorded and restored.
     */
    @JsonAdapter(ChatStatementAdapter::class)
    open var chatStatement : Statement = Statement()

    @Transient
    internal var interceptable: Boolean = true

    /**
     * content and text both read and write chatStatement.text, so setting one changes the other.
     */
    open var content: String
        get() = chatStatement.text
        set(value) { chatStatement.text = value}

    open var text: String
        get() = chatStatement.text
        set(value) { chatStatement.text = value }

    open var eId: String
        get() = chatStatement.sId
        set(value) { chatStatement.sId = value }

    override val elemContent: String get() = content

    /**
     * Scope is left out of JSON. On restore, ChatElementDeserializer rebuilds scope only on
     * chatStatement.
     */
    @Transient
    open var scope: Scope = Scope.UnknownScope

    override val elemScope: Scope get() = scope

    override val elemTimestamp: Long get() = timestamp()

    override val elemType: Int get() = elementType

    /**
     * A storable element stops being removable once its storage is ready. Every other element is
     * always removable.
     */
    open val isRemovable: Boolean
        get() = if (this is StorableChatElement) !isStorageReady() else true

    /**
     * Get the element's timestamp
     * @return the element's timestamp in millisecond.
     */
    fun timestamp(): Long = chatStatement.timestamp

    /**
     * Set the ChatElement's timestamp.
     * @param timestamp the element's timestamp in millisecond.
     */
    fun setTimestamp(timestamp: Long) { chatStatement.timestamp = timestamp }

    fun setType(@ChatElementType type: Int) {
        elementType = type
    }

    internal constructor(@ChatElementType type: Int) {
        elementType = type
    }

    /**
     * Initialise the ChatElement related data.
     *
     * @param type the type of ChatElement.
     * @param content  the message that should appear.
     * @param timeStamp the timestamp in millisecond.
     */
    internal constructor(@ChatElementType type: Int, content: String, timeStamp: Long): this(type) {
        // Content and timestamp are both written into the default empty statement.
        this.content = content
        setTimestamp(timeStamp)
    }

    /**
     * The given statement replaces the default one, so text and timestamp come from it.
     */
    internal constructor(@ChatElementType type: Int, chatStatement: Statement): this(type) {
        this.chatStatement = chatStatement
    }

    /**
     * This matches the (type, content, timeStamp) constructor with the last two parameters in
     * swapped order.
     */
    internal constructor(@ChatElementType type: Int, timestamp: Long, content: String): this(type) {
        this.content = content
        setTimestamp(timestamp)
    }
}
