/*
 * Adds a config-change hook to AccountInfoProvider: onConfigUpdate ignores the key and value and
 * passes the whole account through updateAccountInfo to update.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.nanoengine.AccountInfo
import com.welrolix.sdkcore.utils.EntitiesCallback

interface AccountSessionListener: AccountInfoProvider {

    fun onConfigUpdate(account: AccountInfo, updateKey: String, updatedValue: Any?) {
        updateAccountInfo(account)
    }

    override fun provide(key: Any, callback: EntitiesCallback<AccountInfo>)

    override fun updateAccountInfo(info: AccountInfo) {
        update(info)
    }
}
