/*
 * Declares a hook that takes a ReadRequest and hands a request back through the callback. The
 * shape matches TTSCmp.setReadAlter.
 */
package com.welrolix.convesationui.structure.components

interface TTSReadAlterProvider {
    fun alter(readRequest: ReadRequest, callback: (ReadRequest)-> Unit)
}
