/*
 * The default fetch reports a freshly built NRConfiguration at once, without calling any API;
 * BotConfigurationSource overrides it.
 */
package com.welrolix.nanoengine.model.configuration

import com.welrolix.nanoengine.NRConfiguration
import com.welrolix.sdkcore.utils.response.ResponseListener2

interface ConfigurationSource {

    fun fetchConfiguration(response: ResponseListener2<NRConfiguration>) {
        response.onResponse(NRConfiguration())
    }
}
