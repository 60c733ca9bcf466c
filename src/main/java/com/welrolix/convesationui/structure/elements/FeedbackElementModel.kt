/*
 * Adds the selected feedback type to ElementModel, null by default.
 */
package com.welrolix.convesationui.structure.elements

interface FeedbackElementModel : ElementModel {
    val elemSelectedType: String? get() = null
}
