package com.welrolix.convesationui.views.carousel

/**
 * Marks a carousel item's info text placement (1-5: over the thumbnail at its top or bottom, or below or
 * above it) (written from its callers).
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TextAlignment
