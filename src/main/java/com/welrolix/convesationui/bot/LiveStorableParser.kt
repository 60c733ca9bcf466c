/*
 * Flattens storable chat elements into one speaker-labelled Spanned transcript. parse walks the
 * elements in order, sends carousels and option elements through ElementParsingTool, writes
 * content and feedback elements directly with their limited text, and prepends prefix only when
 * the result has visible text.
 */
package com.welrolix.convesationui.bot

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.welrolix.convesationui.structure.controller.StorableElementParser
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.elements.OptionsChatElement
import com.welrolix.convesationui.structure.elements.StorableChatElement

class LiveStorableParser(var prefix:String = "", var limitLength:Int = -1): StorableElementParser<Spanned> {


    /**
     * Types 1 and 5 are labelled as the visitor and 4 as the system; every other type is labelled
     * as the bot.
     */
    private fun getLogger(element: StorableChatElement) = when(element.type){

        1, 5 -> visitorName
        4 ->  botSystem
        else -> botName
    }

    private fun parseCarousel(loggerName:String, carousel: CarouselChatElement): Spanned = with("$loggerName: ${ElementParsingTool.parseCarousel(carousel,limitLength)}"){
        SpannableString.valueOf(SpannableStringBuilder(this))
    }

    private fun parseIncoming(loggerName:String, optionsChatElement: OptionsChatElement): Spanned = with("$loggerName: ${ElementParsingTool.parseIncoming(optionsChatElement, limitLength)}"){
        SpannableString.valueOf(SpannableStringBuilder(this))
    }

    override fun parse(elements: List<StorableChatElement>): Spanned {

        val builder = SpannableStringBuilder()
        // text starts as the builder itself, so the blank check below sees everything the loop
        // appended.
        var text:Spanned = builder

        // Carousel and options elements are always labelled as the bot, and elements of any other
        // unlisted type add nothing.
        elements.forEach { element ->

            when (element) {

                is CarouselChatElement -> builder.appendln(parseCarousel(botName, element))

                is OptionsChatElement -> builder.appendln(parseIncoming(botName, element))

                is ContentChatElement,
                    is FeedbackElement -> builder.appendln("${getLogger(element)}: " +
                                                        "${element.getLimitedText(limitLength)}\n")

                else -> {
                    val log = "!!!!!!!!!!!! Element of type ${element.type} is missing parsing functionality"
                }
            }
        }

        if (text.isNotBlank()){

           // The interpolated string keeps only the characters, so the result is a new
           // SpannableString with prefix first.
           text =  SpannableString.valueOf("$prefix$text")
        }

        return text
    }


    companion object {
        const val botName = "Bot"
        const val visitorName = "Visitor"
        const val botSystem = "System"
    }
}
