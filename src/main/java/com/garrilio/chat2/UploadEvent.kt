package com.garrilio.chat2

import com.welrolix.sdkcore.utils.Event2

/**
 * An upload's progress ("progress": percent of the file sent) or its end ("results": the outcome),
 * on its way from the live chat session to the chat's UI.
 */
class UploadEvent(val eventType: String, val uploadInfo: UploadInfo?, val progress: Int = 0,
                  val outcome: UploadOutcome? = null) : Event2("upload", uploadInfo) {

    constructor(progress: Int, uploadInfo: UploadInfo) : this("progress", uploadInfo, progress)

    constructor(outcome: UploadOutcome) : this("results", outcome.data, 100, outcome)
}
