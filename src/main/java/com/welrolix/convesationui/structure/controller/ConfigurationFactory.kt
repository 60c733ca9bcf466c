/*
 * Picks a configuration source from the account's runtime type. A BotAccount gets a
 * BotConfigurationSource built from that account. BoldAccount and AsyncAccount both get a
 * BoldConfigurationSource. Any other account gets an anonymous source.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.convesationui.async.AsyncAccount
import com.welrolix.convesationui.bold.model.BoldAccount
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.NRConfiguration
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.configuration.BotConfigurationSource
import com.welrolix.nanoengine.model.configuration.ConfigurationSource
import com.welrolix.nanoengine.model.configuration.ConfigurationSourceFactory
import com.welrolix.sdkcore.utils.response.ResponseListener2

object ConfigurationFactory : ConfigurationSourceFactory {

    override fun create(account: AccountInfo): ConfigurationSource? {

        // Every branch yields an object, so this never returns null despite the nullable return
        // type.
        return if (account is BotAccount) {
            BotConfigurationSource(account)
        } else if (account is BoldAccount || account is AsyncAccount) {
            BoldConfigurationSource()
        } else {
            // The fallback source only forwards fetchConfiguration to the interface's default
            // implementation.
            object : ConfigurationSource {
                override fun fetchConfiguration(response: ResponseListener2<NRConfiguration>) {
                    super.fetchConfiguration(response)
                }
            }
        }
    }
}
