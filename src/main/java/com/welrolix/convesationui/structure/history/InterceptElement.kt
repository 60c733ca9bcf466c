/*
 * By default, intercept returns false for every element model.
 */
package com.welrolix.convesationui.structure.history

import com.welrolix.convesationui.structure.elements.ElementModel

interface InterceptElement {
    fun intercept(element: ElementModel): Boolean {
        return false
    }
}
