/*
 * Builds a spoken readout for a carousel by turning each carousel item into its own nested
 * ReadoutMessage and storing those nested messages as this message's persistent options.
 */
package com.welrolix.convesationui.bot

import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.nanoengine.model.conversation.MultiAnswerItem

class CarouselReadoutMessage (chatElement: ChatElement? = null) : ReadoutMessage (chatElement) {

    private fun createItems (carouselItems : List<MultiAnswerItem> ) = carouselItems.map {
        // Each item becomes an "other" readout with the carousel item prefix, its own options
        // parsed with the persistent item prefix, and no quick options.
        object : ReadoutMessage(){
            override var kind: String? = "other"
            /**
             * For example, title "Plans" and subtitle "Monthly" give the body "Plans-Monthly".
             */
            override var body: String? = it.title + "-" + it.subtitle
            override var prefix: String? = ReadoutMessage.CarouseItemPrefix
            override var persistentOptions: List<ReadoutOption>? = it.persistentOptions?.parseOptions(ReadoutMessage.PersistentItemPrefix)
            override var quickOptions: List<ReadoutOption>? = emptyList()
        }
    }

    override fun parsePersistent(element: ChatElement) {
        (element as? CarouselChatElement)?.items?.let { persistentOptions = createItems(it) }
    }

    fun setPrefixToItemsOptions(prefix: String?) {
        // Only options that are ReadoutMessage instances receive the prefix; other options are
        // left as they are.
        persistentOptions?.forEach {
            (it as? ReadoutMessage)?.setPersistentPrefix(prefix)
        }
    }

}
