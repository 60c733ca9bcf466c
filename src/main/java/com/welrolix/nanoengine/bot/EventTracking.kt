/*
 * Builds an account tracking request from the bot account's base URI, HTTP headers, knowledge base
 * name and account name.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.sdkcore.model.AccountTrackingRequest
import com.welrolix.sdkcore.model.TrackingRequest

internal fun BotAccount.getBaseTrackParams(): TrackingRequest {

    return AccountTrackingRequest().also {
        it.initBuilder(baseUri)
        it.setParams(httpHeaders as MutableMap<String, String>)
        it.setKbName(knowledgeBase)
        it.setAccountName(account)
    }
}
