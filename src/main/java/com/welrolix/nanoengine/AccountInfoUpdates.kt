package com.welrolix.nanoengine

/**
 * Lets an [AccountInfo] be updated from another [AccountInfo].
 */
interface AccountInfoUpdates {
    /**
     * Usable only inside implementers; it passes the update to AccountInfo.update.
     */
    fun AccountInfo.updateInfo(account: AccountInfo) {
        update(account)
    }
}
