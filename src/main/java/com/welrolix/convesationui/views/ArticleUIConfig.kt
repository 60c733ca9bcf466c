/*
 * Holds the look of an article screen: title and body styling, an optional close control config, a
 * background, outer padding and content padding. Both paddings are stored as four-element arrays
 * in left, top, right, bottom order and read back through internal getters; verticalMargin is a
 * view onto the top and bottom content padding. BodyUIConfig turns its font and background into
 * one CSS string that starts with the font face rules and the shared table rules.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.welrolix.convesationui.utils.CssStyleConfig
import com.welrolix.convesationui.utils.customFontStyle
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.dpToPx

open class ArticleUIConfig() {

    companion object {
        /**
         * Sets a fixed table layout at least as wide as its container, with thin borders on table,
         * cells and tbody; toCss appends it to every body CSS string.
         */
        const val TableCssStyle = "table{table-layout: fixed;max-width: none;width: auto;min-width: 100%;border: solid thin;}" +
                "td {border: solid thin}tbody {border: solid thin;}"
    }

    val title = TitleUIConfig()
    val body = BodyUIConfig()

    var closeUIConfig : CloseUIConfig? = null

    var background: Drawable = ColorDrawable(Color.WHITE)

    private var padding: IntArray? = null
    internal fun getPadding() = padding

    private var contentPadding: IntArray? = null
    internal fun getContentPadding() = contentPadding

    /**
     * Setting replaces all content padding with zero left and right, e.g. Pair(8, 4) gives [0, 8,
     * 0, 4]; reading returns indices 1 and 3, or Pair(0, 0) while no content padding is set.
     */
    var verticalMargin: Pair<Int, Int>
        set(value) = setContentPadding(0, value.first, 0, value.second)
        get() = contentPadding?.run {
            Pair(get(1), get(3))
        } ?: Pair(0, 0)

    /**
     * Sets a close config, 16dp top content padding and all-zero outer padding; the no-arg
     * constructor leaves both paddings null.
     */
    constructor(context: Context) : this() {
        this.closeUIConfig = CloseUIConfig(context)
        setContentPadding(top = 16.dpToPx())
        setPadding()
    }

    /**
     * Copies references, so the close config, background drawable and padding arrays are shared
     * with the source object, while title and body start fresh.
     */
    constructor(articleUIConfig: ArticleUIConfig): this() {
        closeUIConfig = articleUIConfig.closeUIConfig
        padding = articleUIConfig.padding
        background = articleUIConfig.background
        contentPadding = articleUIConfig.contentPadding
    }

    /**
     * Builds a new array on each call, so an array handed out earlier by getContentPadding keeps
     * its old values.
     */
    fun setContentPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        this.contentPadding = intArrayOf(left, top, right, bottom)
    }

    fun setPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        this.padding = intArrayOf(left, top, right, bottom)
    }

    inner class BodyUIConfig {
        var font: StyleConfig = StyleConfig.empty()
        /**
         * Stored as an ARGB int; toCss keeps only the low 24 bits, so alpha never reaches the CSS.
         */
        var background: Int = Color.WHITE

        @JvmOverloads
        fun setFont(fontFamily: String = "", fontSize: Int? = null, fontColor: Int? = null, typefaceStyle: Int = Typeface.NORMAL) {
            font = CssStyleConfig(fontFamily, fontSize, fontColor, typefaceStyle)
        }

        fun setFont(fontSize: Int?, fontColor: Int?, fontFamily: String = "", typefaceStyle: Int = Typeface.NORMAL) = setFont(fontFamily, fontSize, fontColor, typefaceStyle)

        fun setFont(fontFamily: String, fontUrl: String? = null, styleConfig: StyleConfig? = null) {
            font = CssStyleConfig(fontFamily, fontUrl, styleConfig)
        }

        fun toCss(): String {

            // Masks off alpha and prints six uppercase hex digits, e.g. 0xFF336699 becomes
            // #336699.
            val safeHex: ((Int) -> String) = {
                String.format("#%06X", 0xFFFFFF and it)
            }

            return StringBuilder(font.customFontStyle()).append(TableCssStyle).apply {
                // body here resolves to the enclosing ArticleUIConfig's body field, not to this
                // instance.
                append("body{background-color: ${safeHex(body.background)};}")

                // Color and size rules target every element with !important, so they take
                // precedence over other non-important rules.
                font.color?.run {
                    append("* {color: ${safeHex(toInt())} !important;}")
                }

                font.size?.run {
                    append("* {font-size: ${toInt()}px !important;}")
                }

                (font as? CssStyleConfig)?.also {
                    it.fontFamily.takeIf { font -> font.isNotEmpty() }.also { font ->
                        font?.run {
                            append("* {font-family:'$font' !important;}")
                        }
                    }
                    append("body{font-style: ${it.fontStyle};}")
                    append("body{font-weight: ${it.fontWeight};}")
                }

            }.toString()
        }
    }

    inner class TitleUIConfig {
        var font: StyleConfig = StyleConfig.empty()
        var background: Drawable = ColorDrawable(Color.WHITE)
    }
}
