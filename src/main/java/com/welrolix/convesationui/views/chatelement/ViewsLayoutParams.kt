/*
 * Supplies default ConstraintLayout params for the bubble, carousel items and options views used
 * by Factory. Each property is a getter that returns a new object, so callers can change the
 * result freely. The items and options defaults place those views relative to the bubble and
 * options view ids.
 */
package com.welrolix.convesationui.views.chatelement

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welrolix.convesationui.R
import com.welrolix.sdkcore.utils.dpToPx

object ViewsLayoutParams {

    val bubbleDefaultLayoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Pinned to all parent sides with a horizontal bias of 0, so any spare horizontal
            // space falls on the end side.
            this.topToTop = ConstraintSet.PARENT_ID
            this.startToStart = ConstraintSet.PARENT_ID
            this.leftToLeft = ConstraintSet.PARENT_ID
            this.rightToRight = ConstraintSet.PARENT_ID
            this.endToEnd = ConstraintSet.PARENT_ID
            this.horizontalBias = 0F
        }

    val itemsDefaultLayoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Sits below the plain bubble id and above the options id; when either is absent from
            // the parent, that constraint has no target.
            this.topToBottom = R.id.chat_element_bubble_view
            this.bottomToTop = R.id.chat_element_options_view
            this.startToStart = ConstraintSet.PARENT_ID
            this.topMargin = 8.dpToPx()
            // When the options view is gone, no bottom margin is kept.
            this.goneBottomMargin = 0
        }

    val optionsDefaultLayoutParams: ConstraintLayout.LayoutParams
        get() = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Anchored under the extended bubble id, not the plain bubble id used by the items
            // default, and centred horizontally by start and end constraints.
            this.topToBottom = R.id.chat_element_extended_bubble_view
            this.startToStart = ConstraintSet.PARENT_ID
            this.endToEnd = ConstraintSet.PARENT_ID
            this.bottomToBottom = ConstraintSet.PARENT_ID
            this.topMargin = 3.dpToPx()
            this.goneTopMargin = ConstraintSet.PARENT_ID
            this.goneBottomMargin = 0
        }
}
