/*
 * A "Component" event that reports a component type with a state, either activated or idle.
 */
package com.welrolix.convesationui.structure

import com.welrolix.sdkcore.utils.Event2

class CmpEvent(val cmpType : String, val state: String) : Event2(EventName) {

    companion object{
        const val EventName: String = "Component"
        const val Activated = "activated"
        const val Idle = "idle"
    }
}
