/*
 * Holds the styling for an autocomplete input and its suggestion popup: the input's text style, a
 * pair of popup background drawables, a hint color, and a nested suggestion config whose factory
 * inflates and fills each suggestion row. The public constructor resolves every default from the
 * context's resources. The internal constructor copies another config's references, so both
 * configs then share the same suggestion config, style and drawable objects.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.providers.ViewInfo
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.findOptionalViewIncSelf

open class CustomedAutocompleteUIConfig {

    var suggestionUIConfig: SuggestionUIConfig
    var inputStyleConfig: StyleConfig
    /**
     * The first element comes from the rounded-top drawable and the second from the rounded-bottom
     * one; either can be null because ContextCompat.getDrawable may return null.
     */
    var popupBackground: Pair<Drawable?, Drawable?>
    var hintColor : Int

    class SuggestionUIConfig(context: Context) {

        /**
         * The default row text size is 14, two below the input's 16, and both use the same color
         * resource and the default typeface.
         */
        var rowStyleConfig: StyleConfig = StyleConfig(14, ContextCompat.getColor(context, R.color.autocomplete_input), Typeface.DEFAULT)

        companion object {
            private val suggestionView = ViewInfo(R.layout.autocomplete_row, R.id.auto_row)
            fun internal_info(): ViewInfo { return suggestionView }
        }

        /**
         * The default factory inflates the row layout without attaching it to parent. Update looks
         * up the inner view id with findOptionalViewIncSelf; only when the result is a TextView
         * does it set the text and, if style is non-null, apply that style.
         */
        var overrideFactory: SuggestionFactory = object : SuggestionFactory {
            override fun create(context: Context, parent: ViewGroup): View = LayoutInflater.from(context).inflate(internal_info().layoutRes, parent, false)

            override fun update(view: View, text: Spannable?, style: StyleConfig?) {
                (view.findOptionalViewIncSelf(internal_info().innerActiveViewId) as? TextView)?.apply {
                    this.text = text
                    style?.let { setStyleConfig(it) }
                }
            }

        }

        interface SuggestionFactory {
            fun create(context: Context, parent: ViewGroup): View?
            fun update(view: View, text: Spannable?, style: StyleConfig?)
        }
    }

    constructor(context: Context) {
        this.suggestionUIConfig = SuggestionUIConfig(context)
        this.inputStyleConfig = StyleConfig(16, ContextCompat.getColor(context, R.color.autocomplete_input), Typeface.DEFAULT)
        this.popupBackground = Pair(
            ContextCompat.getDrawable(context, R.drawable.autocomplete_rounded_top),
            ContextCompat.getDrawable(context, R.drawable.autocomplete_rounded_bottom)
        )
        this.hintColor = ContextCompat.getColor(context, R.color.autocomplete_hint)
    }

    internal constructor(uiConfig: CustomedAutocompleteUIConfig) {
        // Only references are assigned, so changing the suggestion config or a drawable through
        // either instance shows through the other.
        suggestionUIConfig = uiConfig.suggestionUIConfig
        inputStyleConfig = uiConfig.inputStyleConfig
        popupBackground = uiConfig.popupBackground
        hintColor = uiConfig.hintColor
    }

}
