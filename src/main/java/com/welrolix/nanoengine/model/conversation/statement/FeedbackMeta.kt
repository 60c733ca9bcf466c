package com.welrolix.nanoengine.model.conversation.statement

/**
 * Feedback state of a bot answer: whether feedback is offered for it, the type the user chose, and
 * whether that feedback still waits to be sent.
 */
class FeedbackMeta(var isEnabled: Boolean = false, var feedbackType: String? = null) {
    var pendingFeedback: Boolean? = null
}
