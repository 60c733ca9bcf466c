/*
 * Renders option rows for carousel cards. It builds the rows through the base OptionsAdapter using
 * the carousel text id, hides the row made for a DUMMY placeholder, and gives the container its
 * own copy of a color options background.
 */
package com.welrolix.convesationui.views.carousel

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import com.welrolix.convesationui.R
import com.welrolix.convesationui.views.OptionsAdapter
import com.welrolix.convesationui.views.OptionsProperties
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

class CarouselItemOptionsAdapter : OptionsAdapter() {

    fun setOptions(layout: LinearLayout, innerOptions: List<QuickOption>?, optionLayoutRes: Int, itemProperties: OptionsProperties) {
        super.setOptions(layout, innerOptions, optionLayoutRes, R.id.c_item_inner_options_text, itemProperties)
        val count = layout.childCount
        // Only the first option is checked. INVISIBLE keeps the row's space, so cards without
        // options keep the same height.
        if (count > 0 && innerOptions?.get(0)?.type == Dummy) {
            layout.getChildAt(0).visibility = View.INVISIBLE
        }

        itemProperties.optionsBackground.let {

            // Only a ColorDrawable is copied; newDrawable gives each container its own instance.
            // Other drawable types leave the background unchanged.
            if (it is ColorDrawable){
                it.constantState?.let {
                    layout.background = it.newDrawable()
                }
            }
        }
    }

    companion object {
        const val Dummy = "DUMMY"
    }
}
