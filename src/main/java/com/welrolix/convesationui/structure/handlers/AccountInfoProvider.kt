/*
 * Fetches account info by key through a callback and writes it back; updateAccountInfo forwards to
 * update by default.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.nanoengine.AccountInfo
import com.welrolix.sdkcore.utils.EntitiesCallback

interface AccountInfoProvider {

    fun provide(key: Any, callback: EntitiesCallback<AccountInfo>)
    fun update(account: AccountInfo)

    fun updateAccountInfo(account: AccountInfo){
        update(account)
    }
}
