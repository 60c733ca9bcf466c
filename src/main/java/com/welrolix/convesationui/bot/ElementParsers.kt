/*
 * Helpers that turn chat elements into readout messages and into shortened plain text taken from
 * HTML.
 */
package com.welrolix.convesationui.bot

import android.text.Html
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.StorableChatElement

internal fun StorableChatElement.getLimitedText(limitLength: Int): CharSequence? {

    val spanned = Html.fromHtml(text)

    val stringLength: Int = spanned?.length ?: 0
    // A limit of 0 or less leaves the text whole; for example, limit 5 on "Hello world" keeps
    // "Hello", which the branch below turns into "Hello...".
    val limitedText =
            if (limitLength > 0) spanned?.subSequence(0, Math.min(limitLength, stringLength)) ?: spanned
            else spanned


    return if (limitedText.length < stringLength) {
        // 3 dots to indicate that the text was cut to the limited size
        limitedText.padEnd(limitedText.length + 3, '.')
    } else {
        // Uncut text loses one trailing newline, which the HTML conversion can leave at the end.
        limitedText.removeSuffix("\n")
    }
}

internal fun String?.orEmptyTrim(): String {
    return this?.trim() ?: ""
}

internal fun ChatElement.toReadoutElement(): ReadoutMessage? {

    return when {
        // The carousel check comes first, so carousels get the item-by-item readout form.
        this is CarouselChatElement -> CarouselReadoutMessage(this)
        // removing unnecessary elements from the Spoken messages
        this is LocalChatElement -> null
        this is ContentChatElement -> ReadoutMessage(this)
        else -> null
    }
}
