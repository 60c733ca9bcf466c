package com.welrolix.convesationui.structure.feedback

/**
 * Told which feedback option the user chose (written from its callers).
 */
interface FeedbackListener {
    fun onFeedback(feedback: FeedbackOption?)
}
