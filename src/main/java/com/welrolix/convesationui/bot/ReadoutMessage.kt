/*
 * Turns a chat element into readout text: its HTML content becomes the plain body, and its
 * persistent and quick options become ReadoutOption entries that carry a prefix. toReadout then
 * joins the message's own prefix and body, all persistent options and all quick options, in that
 * order. The prefixes come from the shared companion values, which setDefaults fills from string
 * resources. A message built before setDefaults runs gets blank option prefixes unless
 * setPersistentPrefix or setQuickPrefix sets them afterwards.
 */
package com.welrolix.convesationui.bot

import android.content.Context
import android.text.Html
import android.text.Spanned
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.OptionsChatElement
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.coremodel.ChannelsBase

open class ReadoutMessage(chatElement: ChatElement?) : ReadoutOption {

    override var body: String? = ""
    override var kind: String? = ""
    override var prefix: String? = ""

    open var persistentOptions: List<ReadoutOption>? = null
    open var quickOptions: List<ReadoutOption>? = null

    init {
        chatElement?.let { element ->
            val htmlSpanned: Spanned = Html.fromHtml(element.content)
            // Only one trailing newline is stripped, so rendered HTML that ends in two newlines
            // still keeps one.
            body = htmlSpanned.removeSuffix("\n").toString()
            parseOptions(element)
        }
    }

    constructor() : this(null)

    private fun parseOptions(chatElement: ChatElement) {

        parsePersistent(chatElement)
        parseQuick(chatElement)
    }

    private fun parseQuick(element: ChatElement) {

        (element as? OptionsChatElement)?.quickOptions?.takeIf { it.isNotEmpty() }?.let {
            quickOptions = it.parseOptions(QuickItemPrefix)
        }
    }

    /**
     * True only when the body has no text and neither option list was set.
     */
    fun isEmpty() = body.orEmptyTrim().isEmpty() &&
            persistentOptions == null && quickOptions == null

    /**
     * Open, so subclasses can change how persistent options are built.
     */
    protected open fun parsePersistent(element: ChatElement) {

        (element as? OptionsChatElement)?.persistentOptions?.takeIf { it.isNotEmpty() }?.let {
            persistentOptions = it.parseOptions(PersistentItemPrefix)
        }
    }

    fun setPersistentPrefix(prefix: String?) {
        persistentOptions?.setOptionsPrefix(prefix)
    }

    fun setQuickPrefix(prefix: String?) {
        quickOptions?.setOptionsPrefix(prefix)
    }

    override fun toReadout(): String {
        // The inherited default gives a prefix line followed by a body line.
        var readout = super.toReadout()
        // Persistent items come before quick items, with no separator between the two groups; a
        // null list adds nothing.
        readout += persistentOptions.toReadout() + quickOptions.toReadout()
        return readout
    }

    override fun toString() = toReadout()

    private fun List<ReadoutOption>.setOptionsPrefix(prefix: String?) = forEach {
        it.prefix = prefix.orEmptyTrim() }

    /**
     * Each item already ends in a line separator, so joining with "\n" leaves a blank line between
     * items.
     */
    private fun List<ReadoutOption>?.toReadout(): String = this?.joinToString("\n") { it.toReadout() } ?: ""

    /**
     * Each channel becomes an anonymous option whose body is the channel's text and whose prefix
     * is the given value.
     */
    protected fun List<ChannelsBase>.parseOptions(optionPrefix: String): List<ReadoutOption> {
        return map {
            object : ReadoutOption {
                override var body: String? = it.text
                /**
                 * Only QuickOption instances supply their own kind; every other channel gets
                 * "channel".
                 */
                override var kind: String? = (it as? QuickOption)?.kind ?: "channel"
                override var prefix: String? = optionPrefix
            }
        }.toList()
    }

    companion object {

        /**
         * Shared by every instance and read when options are parsed, so changing them affects only
         * messages built later.
         */
        var CarouseItemPrefix = ""
        var PersistentItemPrefix = ""
        var QuickItemPrefix = ""

        /**
         * A null context leaves all three prefixes as they were.
         */
        internal fun setDefaults(context: Context?) {
            context?.let {
                CarouseItemPrefix = it.resources.getString(R.string.readout_carouselitem_prefix)
                PersistentItemPrefix = it.resources.getString(R.string.readout_persistentptions_prefix)
                QuickItemPrefix = it.resources.getString(R.string.readout_quickoptions_prefix)
            }
        }
    }
}
