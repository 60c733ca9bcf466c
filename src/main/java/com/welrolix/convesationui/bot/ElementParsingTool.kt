/*
 * Renders carousel and options chat elements as numbered plain-text blocks: the element's limited
 * text on the first line, then one numbered line per item, returned as an immutable Spanned.
 */
package com.welrolix.convesationui.bot

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.OptionsChatElement

object ElementParsingTool{

    fun parseCarousel(carousel: CarouselChatElement, limitLength:Int = -1) : Spanned{

        return SpannableStringBuilder("${carousel.getLimitedText(limitLength)}\n").apply {
            // Numbering starts at 1, one line per item; two items give "1. A-a" then "2. B-b".
            carousel.items.forEachIndexed { index, carouselItem -> appendln("${index + 1}. ${carouselItem.title}-${carouselItem.subtitle}")}
        }.let {
            SpannableString.valueOf(it)
        }

    }

    fun parseIncoming(element: OptionsChatElement, limitLength: Int = -1): Spanned = SpannableStringBuilder("${element.getLimitedText(limitLength)}\n").apply {

        // Options are listed only when persistent options are reported; otherwise just the header
        // line remains.
        if ( element.hasPersistentOptions())
            element.persistentOptions?.forEachIndexed { index, optionData -> appendln("${index + 1}. ${optionData.text}")}

    }.let {
        SpannableString.valueOf(it)
    }

}
