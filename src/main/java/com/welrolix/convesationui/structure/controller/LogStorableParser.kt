/*
 * Flattens stored chat elements into one text block, wrapped between prefix and postfix.
 */
package com.welrolix.convesationui.structure.controller

import android.text.SpannableString
import android.text.Spanned
import com.welrolix.convesationui.structure.elements.StorableChatElement

class LogStorableParser(var prefix: String = "", var postfix: String = "") : StorableElementParser<Spanned> {

    override fun parse(elements: List<StorableChatElement>): Spanned {

        // Each entry is "element : text" plus a newline and entries are also joined by newlines,
        // so entries end up separated by a blank line. An empty list yields just prefix + postfix.
        val str = StringBuilder(prefix).append(elements.map{ element ->
            SpannableString("$element : ${element.text}\n")
        }.joinToString ("\n")).append(postfix).toString()

        return SpannableString(str)
    }
}
