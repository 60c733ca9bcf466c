/*
 * An account with an empty id whose info stores the given provider configuration.
 */
package com.welrolix.convesationui.structure

import com.welrolix.nanoengine.Account
import com.welrolix.nanoengine.model.conversation.providerConfig

class HandoverAccount(providerConfig: String? = "") : Account("") {

    init {
        // A null configuration is stored as an empty string.
        info().providerConfig = providerConfig ?: ""
    }
}
