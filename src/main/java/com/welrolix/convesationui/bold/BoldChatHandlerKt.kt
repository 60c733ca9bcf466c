/*
 * Sets the "extra" member of an UploadInfo through Kotlin reflection; nothing changes when no
 * mutable member has that name.
 */
package com.welrolix.convesationui.bold

import com.garrilio.chat2.UploadInfo
import kotlin.reflect.KMutableProperty

private fun UploadInfo.extra(extra: Any?) {
    try {
        (this::class.members.firstOrNull { it.name == "extra" } as? KMutableProperty<*>)?.let {
            it.setter.call(this, extra)
        }
    } catch (e: Exception) {
        // reflection failures are ignored
    }
}
