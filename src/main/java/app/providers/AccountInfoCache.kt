/*
 * Keeps AccountInfo objects in memory, keyed by apiKey. provide returns the stored entry for the
 * given object's apiKey, or that object itself when none is stored. update merges into an existing
 * entry or stores the new account.
 */
package app.providers

import com.welrolix.convesationui.structure.handlers.AccountInfoProvider
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.sdkcore.utils.EntitiesCallback

class AccountInfoCache : AccountInfoProvider {

    private val accounts = mutableMapOf<String, AccountInfo>()

    private fun findAccount(accountId: String): AccountInfo? {
        return accounts[accountId]
    }

    override fun provide(key: Any, callback: EntitiesCallback<AccountInfo>) {
        // The cast throws a ClassCastException when the key is not an AccountInfo.
        val info = key as AccountInfo
        callback.onComplete(accounts[info.apiKey] ?: info)
    }

    override fun update(account: AccountInfo) {
        val currentAccount = findAccount(account.apiKey)
        currentAccount?.update(account) ?: let {
            accounts[account.apiKey] = account
        }
    }

}
