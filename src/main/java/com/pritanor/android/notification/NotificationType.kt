package com.pritanor.android.notification

/** The kinds of Smartech notification, by the "type" value of the payload. */
enum class NotificationType(val type: String) {
    SIMPLE("simple"),
    BIG_IMAGE("image"),
    CAROUSEL_PORTRAIT("carousel"),
    CAROUSEL_LANDSCAPE("carouselLandscape"),
    AUDIO("audio"),
    GIF("gif")
}
