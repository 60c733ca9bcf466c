/*
 * Extends StyleConfig with CSS-style font data: a family name, an optional font URL, and style and
 * weight strings derived from an Android Typeface style constant. One constructor builds the
 * typeface from a family name and style. The other copies size, color and font from an existing
 * StyleConfig.
 */
package com.welrolix.convesationui.utils

import android.graphics.Typeface
import com.welrolix.nanoengine.model.configuration.StyleConfig

class CssStyleConfig: StyleConfig {

    var fontFamily: String = ""
    var fontStyle: String = FontParams.Normal
    var fontWeight: String = FontParams.Normal
    var fontUrl: String? = null

    constructor(fontFamily: String = "", size: Int? = null, color: Int? = null, typefaceStyle: Int = Typeface.NORMAL): super(size, color, Typeface.create(fontFamily, typefaceStyle)) {
        this.fontFamily = fontFamily
        setFontStyle(typefaceStyle)
    }

    /**
     * With a null styleConfig, or one without a font, style and weight stay normal.
     */
    constructor(fontFamily: String = "", fontUrl: String? = null, styleConfig: StyleConfig?): super(styleConfig?.size, styleConfig?.color, styleConfig?.font) {
        this.fontUrl = fontUrl
        this.fontFamily = fontFamily
        styleConfig?.font?.let { setFontStyle(it.style) }
    }

    /**
     * BOLD_ITALIC gives italic and bold, BOLD gives normal and bold, and NORMAL leaves both
     * normal.
     */
    fun setFontStyle(typefaceStyle: Int) {
        fontStyle = when(typefaceStyle) {
            Typeface.ITALIC, Typeface.BOLD_ITALIC -> FontParams.Italic
            else -> FontParams.Normal
        }
        fontWeight = when(typefaceStyle) {
            Typeface.BOLD, Typeface.BOLD_ITALIC -> FontParams.Bold
            else -> FontParams.Normal
        }
    }

    object FontParams {
        const val Bold = "bold"
        const val Italic = "italic"
        const val Normal = "normal"
    }

}
