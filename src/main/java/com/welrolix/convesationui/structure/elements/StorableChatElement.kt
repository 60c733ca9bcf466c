/*
 * Contract for elements stored under a byte key. By default they are ready for storage, with empty
 * text and status -1.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.sdkcore.model.Scope

interface StorableChatElement {

    val storageKey: ByteArray

    val id: String
    val type: Int
    val timestamp: Long
    val scope: Scope

    fun isStorageReady(): Boolean = true

    val text: String
        get() = ""

    val status: Int
        get() { return -1 }
}
