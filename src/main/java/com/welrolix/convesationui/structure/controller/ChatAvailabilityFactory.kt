/*
 * Picks the availability provider that matches the account's concrete type.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.convesationui.bold.BoldChatAvailability
import com.welrolix.convesationui.bold.model.BoldAccount
import com.welrolix.convesationui.bot.BotChatAvailability
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.bot.BotAccount

internal object ChatAvailabilityFactory {
    /**
     * BoldAccount and BotAccount get their own providers; any other account type gives null, which
     * callers treat as no check.
     */
    fun create(account: AccountInfo) : ChatAvailabilityProvider? =
        when(account){
            is BoldAccount -> BoldChatAvailability()
            is BotAccount -> BotChatAvailability()
            else -> null
        }
}
