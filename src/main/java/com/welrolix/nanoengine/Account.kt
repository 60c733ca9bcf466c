/*
 * Represents an account keyed by its apiKey that carries a SessionInfo holding configuration
 * values. Configuration reads and writes go straight to that info, update merges another account's
 * info into it, and equality and hashing both depend only on apiKey.
 */
package com.welrolix.nanoengine

import com.welrolix.nanoengine.model.conversation.SessionInfo

open class Account(apiKey:String): AccountInfo {

    override var info: SessionInfo = SessionInfo()

    override var apiKey:String = apiKey
        set(value) {
            field = value
            if (value.isBlank()) { }
        }

    /**
     * Stores the value as a key-to-value pair in the session info; a null value is passed through
     * as is.
     */
    fun addConfiguration(key:String, value:Any?){
        info.addConfigurations(key to value)
    }

    fun apiKey() = apiKey

    /**
     * Hashes only apiKey, matching equals, so two accounts with the same key collide in hash-based
     * collections.
     */
    override fun hashCode(): Int {
        return apiKey.hashCode()
    }

    /**
     * Compares apiKeys, and also accepts a raw String, so an account equals its own key string.
     */
    override fun equals(other: Any?): Boolean {
        return when(other){
            is Account -> apiKey == other.apiKey
            is String -> apiKey == other
            else -> false
        }
    }

    fun getConfiguration(key:String):Any? = info.getConfiguration(key)

    fun info() = info

    /**
     * Merges the other account's session info into this account's info object rather than
     * replacing it.
     */
    override fun update(account: AccountInfo) {
        info.update(account.info)
    }

}
