/*
 * Creates the view that shows feedback for a given display type, through a factory that callers
 * can replace via overrideFactory.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.feedback.FeedbackUIAdapter
import com.welrolix.convesationui.views.FeedbackIconicView
import com.welrolix.convesationui.views.FeedbackTextualView

class FeedbackUIProvider : UIProvider<FeedbackUIProvider.FeedbackFactory, FeedbackUIAdapter, FeedbackElement>() {

    interface FeedbackFactory {
        fun create(context: Context, feedbackDisplayType: Int): FeedbackUIAdapter =
            when (feedbackDisplayType) {
                0 -> FeedbackIconicView(context)
                else -> FeedbackTextualView(context)
            }

        class Defaults : FeedbackFactory
    }

    override var overrideFactory: FeedbackFactory = FeedbackFactory.Defaults()

}
