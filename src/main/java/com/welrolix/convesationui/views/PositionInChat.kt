package com.welrolix.convesationui.views

/**
 * Marks a value that places a component in the chat's layout (-1 when it floats) (written from its
 * callers).
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PositionInChat
