package com.welrolix.nanoengine.model.configuration

import com.welrolix.nanoengine.AccountInfo

/**
 * Gives the source of an account's chat configuration (written from its callers).
 */
interface ConfigurationSourceFactory {
    fun create(account: AccountInfo): ConfigurationSource?
}
