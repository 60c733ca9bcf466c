/*
 * Shows an instant-feedback row by filling a FeedbackUIAdapter, which also supplies the row's
 * view. bind gives the adapter a positive and a negative option and a label from the controller's
 * feedback configuration, then either shows the stored choice or attaches a listener.
 * FeedbackListenerHolder stores the user's choice on the element, shows it in the adapter and
 * sends it to the controller as a "user_action" event. clear resets the adapter and drops the
 * listener, so the next bind creates a new one for its element.
 */
package com.welrolix.convesationui.structure.feedback

import androidx.core.content.ContextCompat
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.R
import com.welrolix.convesationui.bot.InstantFeedbackController
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.viewholder.base.ChatElementViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.sdkcore.utils.EventListener
import com.welrolix.sdkcore.utils.stringOrResource

class FeedbackViewHolder(feedbackUIAdapter: FeedbackUIAdapter?, controller: UIElementController) : ChatElementViewHolder(feedbackUIAdapter?.getView(), controller){

    var feedbackUIAdapter: FeedbackUIAdapter? = feedbackUIAdapter
    var feedbackListener: FeedbackListener? = null

    /**
     * Returns value-to-option pairs, positive first and then negative; each option's text comes
     * from stringOrResource, given the configured text and a fallback resource name, and its icon
     * is null when itemView has no context.
     */
    private fun getFeedbackOptions(feedbackElement: FeedbackElement) : List<Pair<String, FeedbackOption>> {

        val feedbackConfiguration = controller.feedbackConfiguration

        return listOf(
                feedbackElement.positiveValue to FeedbackOption(
                        feedbackElement.positiveValue,
                        stringOrResource(feedbackConfiguration.positiveButtonText,
                                itemView.context, "R.string.instant_feedback_yes"),
                        itemView.context?.let { ContextCompat.getDrawable(it, R.drawable.fb_pos_icon_selector) }),
                feedbackElement.negativeValue to FeedbackOption(
                        feedbackElement.negativeValue,
                        stringOrResource(feedbackConfiguration.negativeButtonText,
                                itemView.context, "R.string.instant_feedback_no"),
                        itemView.context?.let { ContextCompat.getDrawable(it, R.drawable.fb_neg_icon_selector) }
                )
        )
    }

    override fun bind(element: ChatElement, position: Int, lastUnremovablePosition: Int) {
        (element as? FeedbackElement)?.let { feedbackElement ->
            feedbackUIAdapter?.apply {
                setOptions(getFeedbackOptions(feedbackElement))
                setLabel(stringOrResource(controller.feedbackConfiguration.customiseText,
                        itemView.context, "R.string.instant_feedback_label"))

                // A stored selection means feedback was already given, so the row only shows that
                // value and gets no listener.
                if (feedbackElement.selectedType != null) {
                    setFeedback(feedbackElement.selectedType!!)
                } else {
                    // Unanswered feedback above the last unremovable position is cleared rather
                    // than made selectable: with lastUnremovablePosition 5, position 3 clears;
                    // with lastUnremovablePosition 0, nothing clears.
                    if (lastUnremovablePosition > 0 && position < lastUnremovablePosition) {
                        // The this@ qualifier is needed because inside apply the receiver is the
                        // adapter, whose clear would keep feedbackListener.
                        this@FeedbackViewHolder.clear()
                        return
                    }

                    // The listener is reused across rebinds and keeps the element it was created
                    // with until clear sets it to null.
                    if (feedbackListener == null){
                        feedbackListener = FeedbackListenerHolder(feedbackElement, this, controller)
                    }
                    setListener(feedbackListener!!)
                }
            }
        }
    }

    override fun clear() {
        feedbackUIAdapter?.clear()
        feedbackListener = null
    }

    open class FeedbackListenerHolder(protected var feedbackElement: FeedbackElement,
                                      protected val feedbackUIAdapter: FeedbackUIAdapter?,
                                      protected val controller: EventListener?): FeedbackListener {

        override fun onFeedback(feedback: FeedbackOption?) {

            feedback?.let { feedbackOption ->
                feedbackElement.selectedType = feedbackOption.value
                feedbackUIAdapter?.setFeedback(feedbackOption.value)

                // The event carries the selected option together with the element's
                // statementResponse, under the element's scope.
                controller?.handleEvent("user_action", UserAction("feedback", InstantFeedbackController.feedbackSelectionEventOption(feedbackOption, feedbackElement.statementResponse), feedbackElement.scope))
            }
        }
    }
}
