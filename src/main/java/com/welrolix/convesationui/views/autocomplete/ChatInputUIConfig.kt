/*
 * Extends the autocomplete UI config with a send component config. It is either built from a
 * context or combined from an existing autocomplete config and a given SendUIConfig.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import com.welrolix.convesationui.structure.providers.SendUIConfig

class ChatInputUIConfig: ChatAutocompleteUIConfig {

    var sendCmpUIConfig : SendUIConfig

    constructor(context: Context) : super(context){
        sendCmpUIConfig = SendUIConfig(context)
    }

    constructor(uiConfig: ChatAutocompleteUIConfig, sendUIConfig: SendUIConfig) : super(uiConfig) {
        sendCmpUIConfig = sendUIConfig
    }
}
