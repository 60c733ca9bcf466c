/*
 * Holds a do-nothing account update handler that takes a listener and the account info.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.nanoengine.AccountInfo

object ChatEventListenerDefaults {
    fun onAccountUpdate(listener:ChatEventListener, accountInfo: AccountInfo) {}
}
