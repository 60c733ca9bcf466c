/*
 * Supplies custom values or strings, with optional format arguments for string ids.
 */
package com.welrolix.convesationui.structure

interface CustomStringProvider {
    fun provide(value: Any?) : Any?
    fun provide(id:String, vararg formatArgs:String) : String
}
