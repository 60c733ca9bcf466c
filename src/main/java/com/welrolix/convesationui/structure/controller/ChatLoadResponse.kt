/*
 * Load result that carries the chat fragment as its data, with an error when the load failed.
 */
package com.welrolix.convesationui.structure.controller

import androidx.fragment.app.Fragment
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.ErrorInfo

class ChatLoadResponse(fragment: Fragment?, error: ErrorInfo? = null) : BaseResult<Fragment>(fragment, error) {
    /**
     * Reads the same value as data.
     */
    val fragment: Fragment?
        get() = data
}
