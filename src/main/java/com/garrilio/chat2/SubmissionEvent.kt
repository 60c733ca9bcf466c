package com.garrilio.chat2

import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Event2

/**
 * The result of a live chat form the user submitted, under its kind ("postchatSubmission",
 * "unavailabilitySubmission", ...), with what the server answered as its data.
 */
class SubmissionEvent(val submissionType: String, data: Any?) : Event2(submissionType, data) {
    companion object {
        /** The kind of a submission by the form's type: "PostChatForm" -> "postchatSubmission". */
        fun kindOf(formType: String): String =
                formType.removeSuffix("Form").lowercase() + "Submission"
    }
}

/** A submitted post-chat form: whether it had to be filled, the server's message or error, and the text shown for it. */
class PostChatSubmission(val isRequired: Boolean, val message: String?, val error: ErrorInfo?) {
    var resultMessage: String? = null
}
