/*
 * Read-only element view; elemType is -1 unless an implementer overrides it.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.sdkcore.model.Scope

interface ElementModel {
    val elemContent: String
    val elemTimestamp: Long
    val elemScope: Scope
    val elemType: Int get() = -1
}
