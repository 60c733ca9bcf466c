/*
 * Configuration source whose fetch only passes through to the ConfigurationSource default.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.nanoengine.NRConfiguration
import com.welrolix.nanoengine.model.configuration.ConfigurationSource
import com.welrolix.sdkcore.utils.response.ResponseListener2

internal class BoldConfigurationSource : ConfigurationSource {

    /**
     * Adds no behaviour of its own beyond the interface's default fetch.
     */
    override fun fetchConfiguration(response: ResponseListener2<NRConfiguration>) {

        super.fetchConfiguration(response)

    }
}
