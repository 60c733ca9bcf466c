/*
 * Header element built from a timestamp and optional content that reports itself as not removable.
 */
package com.welrolix.convesationui.structure.elements

class DatestampHeader(timestamp: Long, content: String=""): ChatElement(0, content, timestamp) {
    override val isRemovable: Boolean
        get() = false
}
