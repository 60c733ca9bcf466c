/*
 * Lists the calls a feedback view accepts: options, the chosen answer, a listener, a label and a
 * style. Each has an empty default, so an implementation overrides only the ones it uses.
 */
package com.welrolix.convesationui.structure.feedback

import com.welrolix.convesationui.structure.ViewContainer
import com.welrolix.nanoengine.model.configuration.StyleConfig

interface FeedbackUIAdapter : ViewContainer {

    fun setOptions(feedbackOption: List<Pair<String, FeedbackOption>>) {}
    fun setFeedback(feedback: String) {}
    fun setListener(listener: FeedbackListener) {}
    fun setLabel(label: String) {}

    fun setStyleConfig(styleConfig: StyleConfig) {}
}
