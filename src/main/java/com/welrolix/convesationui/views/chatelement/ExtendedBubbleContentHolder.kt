/*
 * Adds text truncation with a read-more action and inline or persistent option buttons to a bubble
 * content holder. Both apply only when the content view is an ExtendedBubbleContentAdapter. Text
 * preparation asks the element controller for a cut-off length, and the read-more callback reports
 * an "open_article" user action. Option taps report "option_selection" and clear the element's
 * quick options. The holder keeps one InlineOptionsAdapter, cleared before each rebuild and on
 * clear.
 */
package com.welrolix.convesationui.views.chatelement

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

import com.garrilio.chat2.StatementAction
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.IncomingElementModel
import com.welrolix.convesationui.structure.elements.OptionsChatElement
import com.welrolix.convesationui.views.InlineOptionsAdapter
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.convesationui.views.OptionsProperties
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

open class ExtendedBubbleContentHolder(contentView: BubbleContentAdapter? = null) : BubbleContentHolder(contentView) {

    /**
     * Stays null until a rebuild finds both the options container and the options UI provider.
     */
    private var inlineOptions: InlineOptionsAdapter? = null

    override fun update(data: Any?): ExtendedBubbleContentHolder {
        super.update(data)
        data?.let {
            // Other data leaves the options built earlier untouched.
            if (it is OptionsChatElement) updateOptions(it)

            (contentView as? ExtendedBubbleContentAdapter)?.updateReadmore(elementController
                    ?.elementUIProvider?.incomingUIProvider?.readmoreUIProvider, data as? IncomingElementModel)
        }

        return this
    }

    override fun prepareTextContent(data: ContentChatElement): Spanned {
        val text = super.prepareTextContent(data)

        // Without a controller this is -1, and any threshold of zero or less disables truncation.
        // Example: threshold 200 on 350 characters of non-live text keeps characters 0 to 199 and
        // adds "...".
        val threshold = elementController?.getReadmoreThreshold(text.length) ?: -1

        // non-live content longer than the threshold is cut and gets a read-more action
        return if (threshold > 0 && !data.scope.isLive) {
            SpannableStringBuilder(TextUtils.concat(text.subSequence(0, threshold))).append("...").also {
                (contentView as? ExtendedBubbleContentAdapter)?.enableReadmore(true) {
                    elementController?.handleEvent("user_action",
                            StatementAction(data.chatStatement, "open_article"))
                }
            }

        } else {
            (contentView as? ExtendedBubbleContentAdapter)?.enableReadmore(false, null)
            // Read-more was switched off just above so a state enabled by earlier content does not
            // carry over, and the text comes back whole.
            text
        }
    }

    private fun updateOptions(chatElement: OptionsChatElement) {

        val optionsUIProvider = elementController?.elementUIProvider
                ?.incomingUIProvider?.persistentOptionsUIProvider

        val optionsViewContainer = (contentView as? ExtendedBubbleContentAdapter)
                ?.getOptionsContainer()

        // The old options are cleared even when no new ones can be built, so they do not stay
        // shown.
        inlineOptions?.clear()

        if (optionsViewContainer != null && optionsUIProvider != null) {

            val hasPersistentOptions = chatElement.hasPersistentOptions()
            val hasInlineOptions = chatElement.hasInlineOptions()

            // Persistent options win over quick options, and with neither, setOptions still runs
            // with null.
            val options = when {
                hasPersistentOptions -> chatElement.persistentOptions
                hasInlineOptions -> chatElement.quickOptions
                else -> null
            }

            inlineOptions = InlineOptionsAdapter().apply {

                val properties = OptionsProperties(mutableMapOf()).apply {

                    optionsUIProvider.optionsStyleConfig.run {
                        // A null size sets a null text size, while a null color or font keeps the
                        // property's current value.
                        optionsTextSize = size?.toFloat()
                        color?.let { optionsTextColor = it }
                        font?.let { optionsFont = it }
                    }

                    optionsListener = object : OptionActionListener {
                        override fun onSelected(option: QuickOption, position: Int) {
                            elementController?.handleEvent("user_action",
                                    StatementAction(chatElement.chatStatement, "option_selection", option))

                            // The selection is reported before the element's quick options are
                            // cleared.
                            chatElement.clearQuickOptions()
                        }
                    }
                }

                // The layout resource and active view id come from the provider's override
                // factory.
                val optionsInfo = optionsUIProvider.overrideFactory.info()
                setOptions(optionsViewContainer, options, hasPersistentOptions, optionsInfo.layoutRes,
                        optionsInfo.innerActiveViewId, properties)
            }
        }
    }

    override fun clear() {
        super.clear()
        // Options are cleared after the base holder and before the content view.
        inlineOptions?.clear()
        contentView?.clear()
    }
}
