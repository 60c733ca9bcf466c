/*
 * Keeps option styling (alignment, text size, font, color, background, line count, padding) and an
 * action listener in a caller-supplied mutable map. Each property reads and writes the map entry
 * named after it, so changes show up in that map.
 */
package com.welrolix.convesationui.views

import android.graphics.Typeface
import android.graphics.drawable.Drawable

open class OptionsProperties(map: MutableMap<String, Any?>) {

    var optionsHorizontalAlignment: Int? by map
    var optionsVerticalAlignment: Int? by map
    var optionsTextSize: Float? by map
    var optionsFont: Typeface? by map
    var optionsTextColor: Int? by map
    var optionsBackground: Drawable? by map
    var optionsLineCount: Int? by map
    var optionsPadding: IntArray? by map
    var optionsListener: OptionActionListener? by map

    /**
     * Writes every key back through the delegates, so afterwards the map holds all nine names,
     * with null for any missing or wrongly typed entry. Reading an absent key would otherwise
     * throw.
     */
    init {
        optionsHorizontalAlignment = map["optionsHorizontalAlignment"] as? Int
        optionsVerticalAlignment = map["optionsVerticalAlignment"] as? Int
        optionsTextSize = map["optionsTextSize"] as? Float
        optionsFont = map["optionsFont"] as? Typeface
        optionsTextColor = map["optionsTextColor"] as? Int
        optionsBackground = map["optionsBackground"] as? Drawable
        optionsLineCount = map["optionsLineCount"] as? Int
        optionsPadding = map["optionsPadding"] as? IntArray
        optionsListener = map["optionsListener"] as? OptionActionListener
    }
}
