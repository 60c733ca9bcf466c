/*
 * Fetches the bot configuration through the WelroLix API and passes it to the listener. Every
 * failure reaches the listener with the "configuration_error" code. Constructing this source
 * starts the conversation for the account first.
 */
package com.welrolix.nanoengine.model.configuration

import com.welrolix.nanoengine.NRConfiguration
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.bot.WelroLix
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.response.ResponseListener2

internal class BotConfigurationSource(account: BotAccount): ConfigurationSource {

    init {
        WelroLix.Instance.initializeConversation(account)
    }

    override fun fetchConfiguration(response: ResponseListener2<NRConfiguration>) {

        WelroLix.Instance.API.fetchConfiguration(object: ResponseCallback.CallbackAdapter<NRConfiguration>() {
            override fun onResponse(cnfResponse: HttpResponse2<NRConfiguration>) {
                // A response without data is routed into onError below, which passes it on
                // unchanged because its code is already "configuration_error".
                cnfResponse.data?.let {
                    response.onResponse(it)
                } ?: onError(ErrorInfo("configuration_error", "empty_response_error", "configuration data is missing from response"))
            }

            override fun onError(error: ErrorInfo) {
                // Errors with any other code are re-wrapped: "configuration_error" goes first, the
                // original code moves to the second argument, and the description and data are
                // kept.
                response.onError(when(error.errorCode) {
                    "configuration_error" -> error
                    else -> ErrorInfo("configuration_error", error.errorCode, error.description, error.data)
                })
            }
        })
    }
}
