/*
 * Marks an element as sticky, cleared by the "clear_sticky_element" notification by default.
 */
package com.welrolix.convesationui.structure.elements

interface StickyElement {

    val stickyNotifications: List<String>
        get() = listOf("clear_sticky_element")
}
