package com.welrolix.convesationui.views.carousel

/**
 * Told when the user taps a carousel item's image (written from its callers).
 */
interface ItemListener {
    fun onImageClicked(url: String)
}
