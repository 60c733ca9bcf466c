/*
 * Extension that forwards an AccountInfo to the provider's update method.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.nanoengine.AccountInfo

fun AccountInfoProvider.updateAccountInfo(account: AccountInfo) {
    update(account)
}
