package com.garrilio.chat2

import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.ErrorInfo

/**
 * The outcome of a file upload: the file it was for, and the error when it failed (written from its callers).
 */
open class UploadOutcome(uploadInfo: UploadInfo, error: ErrorInfo? = null) : BaseResult<UploadInfo>(uploadInfo, error) {
    override fun toString(): String = "upload: ${data?.name}, error: $error"
}
