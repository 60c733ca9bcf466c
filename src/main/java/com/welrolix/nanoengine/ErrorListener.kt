/*
 * Callback for errors; the default body ignores them.
 */
package com.welrolix.nanoengine

import com.welrolix.sdkcore.utils.ErrorInfo

interface ErrorListener {
    fun onError(error:ErrorInfo) {}
}
