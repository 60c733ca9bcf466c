/*
 * Defines an account as an apiKey plus SessionInfo, with default update and validate hooks that
 * implementers may override.
 */
package com.welrolix.nanoengine

import com.welrolix.nanoengine.model.conversation.SessionInfo
import com.welrolix.sdkcore.utils.ErrorInfo

interface AccountInfo {

    val apiKey:String

    val info:SessionInfo

    @Deprecated("Deprecated")
    fun updateInfo(account: AccountInfo) = update(account)

    /**
     * Does nothing by default; a null result from validate means no error.
     */
    fun update(account: AccountInfo) {}

    fun validate():ErrorInfo? = null
}
