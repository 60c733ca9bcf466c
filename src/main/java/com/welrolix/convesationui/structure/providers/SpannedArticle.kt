/*
 * A spannable text builder tagged with an article id; the overrides only pass through to the base
 * builder.
 */
package com.welrolix.convesationui.structure.providers

import android.text.SpannableStringBuilder

class SpannedArticle(val articleId:String): SpannableStringBuilder() {

    override fun get(index: Int): Char {
        return super.get(index)
    }

    override val length: Int
        get() = super.length

}
