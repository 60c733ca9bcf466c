package com.welrolix.convesationui.structure

import com.welrolix.nanoengine.Account
import com.welrolix.nanoengine.model.conversation.setProviderConfig

class HandoverAccount(providerConfig: String? = "") : Account("") {

    init {
        info().setProviderConfig(providerConfig ?: "")
    }
}
