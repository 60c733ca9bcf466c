/*
 * Fills a ViewGroup with one inflated view per quick option and reports clicks to a listener.
 * setOptions clears the layout, copies the list, inflates each option with its index stored as the
 * view tag, and then styles that view's text. A click reads the tag back to look the option up in
 * the stored list. Subclasses can hook clicks, view creation and height.
 */
package com.welrolix.convesationui.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrolix.convesationui.views.carousel.setTextProperties
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.sdkcore.utils.findOptionalViewIncSelf
import com.welrolix.sdkcore.utils.getChildren
import com.welrolix.sdkcore.utils.inflateView

open class OptionsAdapter {

    protected open fun onOptionClicked(optionView: View, optionsProperties: OptionsProperties) {
        // A view whose tag is not an Int maps to -1 and is ignored.
        val optionIndex = optionView.tag as? Int ?: -1
        if (optionIndex != -1) {
            optionsProperties.optionsListener!!.onSelected(options[optionIndex], optionIndex)
        }
    }

    protected var options: List<QuickOption> = emptyList()
    protected var optionLayout: Int = -1

    open fun setOptions(layout: ViewGroup, optionsList: List<QuickOption>?,
                optionLayoutRes: Int, optionTextResId: Int, optionsProperties: OptionsProperties){

        optionLayout = optionLayoutRes
        layout.removeAllViews()

        // Copies the input, so later changes to the caller's list don't change click lookups. A
        // null list becomes empty and leaves the layout blank.
        options = optionsList?.toList() ?: emptyList()

        options.forEachIndexed { index, option ->
            addOptionView(layout, optionLayout, index, option.text, optionTextResId, optionsProperties)
        }

        // Turning off motion splitting keeps two option views from taking touches at the same
        // time.
        layout.setMotionEventSplittingEnabled(false)
        layout.forceLayout()
        layout.requestLayout()
    }

    protected open fun addOptionView(layout: ViewGroup, optionLayout: Int,
                                     index: Int, text: String, textResId: Int, optionsProperties: OptionsProperties){

        val optionView = layout.inflateView(optionLayout, layout, true).getChildren().firstOrNull()?.apply {
            tag = index
        }

        optionView?.findOptionalViewIncSelf<View>(textResId)
            ?.let { it as TextView }?.apply {

                setTextProperties(optionsProperties.optionsHorizontalAlignment, optionsProperties.optionsVerticalAlignment,
                    optionsProperties.optionsTextSize, optionsProperties.optionsTextColor, optionsProperties.optionsFont)

                optionsProperties.optionsLineCount?.let {
                    // Fixes the visible line count only when one is set. The number is truncated
                    // to an Int.
                    setLines(it.toInt())
                }

                fun applyPadding(){
                    val padding = optionsProperties.optionsPadding
                    // Padding is applied only when there are exactly four values, in left, top,
                    // right, bottom order. Any other size is ignored.
                    padding?.takeIf { it.size == 4 }?.let {
                        setPadding(it[0], it[1], it[2], it[3])
                    }
                }

                // An option with empty text gets padding only, with no text, background or click
                // listener.
                if (text.isEmpty()) applyPadding()
                else{
                    setText(text)

                    // a fresh copy of the drawable, so option views don't share its state
                    optionsProperties.optionsBackground?.let {
                        background = it.constantState?.newDrawable() ?: it
                    }

                    applyPadding()

                    // With no listener set, the option view gets no click handler from this
                    // adapter.
                    optionsProperties.optionsListener?.let {
                        setOnClickListener {
                            onOptionClicked(optionView, optionsProperties)
                        }
                    }
                }
            }
    }

    open fun clear() {
        // Drops only the stored options. The inflated views stay in the layout.
        options = listOf()
    }

    open fun isEmpty() : Boolean = options.isEmpty()

    open fun getHeight() : Int = 0
}
