package com.welrolix.convesationui.views.chatelement

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welrolix.convesationui.R
import com.welrolix.sdkcore.utils.dpToPx

object ViewsLayoutParams {

    /**
     * Each getter builds a new instance, so callers may change the result without affecting other
     * views.
     */
    val bubbleDefaultLayoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.h = ConstraintSet.PARENT_ID
            this.q = ConstraintSet.PARENT_ID
            this.d = ConstraintSet.PARENT_ID
            this.g = ConstraintSet.PARENT_ID
            this.s = ConstraintSet.PARENT_ID
            this.z = 0F
        }

    val itemsDefaultLayoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.i = R.id.chat_element_bubble_view
            this.j = R.id.chat_element_options_view
            this.q = ConstraintSet.PARENT_ID
            // Margins are in dp, converted to pixels on every access.
            this.topMargin = 8.dpToPx()
            this.w = 0
        }

    val optionsDefaultLayoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.i = R.id.chat_element_extended_bubble_view
            this.q = ConstraintSet.PARENT_ID
            this.s = ConstraintSet.PARENT_ID
            this.k = ConstraintSet.PARENT_ID
            this.topMargin = 3.dpToPx()
            this.u = ConstraintSet.PARENT_ID
            this.w = 0
        }
}
