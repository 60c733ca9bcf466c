/*
 * Holds a payload fetch outcome: a status, plus an optional payload and message.
 */
package com.peltara.deviceconfig.internal

import com.peltara.deviceconfig.DeviceConfigPayload

data class DeviceConfigFetchResult @JvmOverloads constructor(
    val status: FetchStatus,
    val deviceConfigPayload: DeviceConfigPayload? = null,
    val message: String? = null
) {

    /**
     * Possible result cases from fetching the payload
     */
    enum class FetchStatus {
        OK,
        OK_NO_CONTENT,
        FAILURE,
        RETRY,
        FAILURE_TIMEOUT,
    }

}
