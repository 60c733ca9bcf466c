package com.welrolix.convesationui.async

import com.garrilio.chat.protocol.AsyncDetails
import com.garrilio.chat2.getApplicationId
import com.garrilio.chat2.getLanguage
import com.garrilio.chat2.getLastReceivedMessageId
import com.garrilio.chat2.getSenderId
import com.garrilio.chat2.getShouldStartNewChat
import com.garrilio.chat2.getUserInfo
import com.welrolix.nanoengine.AccountInfo

/**
 * The account's info drives every field except the API key, which comes from the account itself.
 */
fun AccountInfo.createAsyncDetails(): AsyncDetails =
        with(this.info){

            AsyncDetails(this@createAsyncDetails.apiKey, getApplicationId(), getUserInfo()).apply {
                token = getLanguage()
                timeoutMillis = 6000
                senderId = getSenderId()

                conversationId = getLastReceivedMessageId()
                val logMessage = "creating AsyncDetails with lastReceivedMessage $conversationId"

                // An explicit start-new-chat setting wins; without one, a new chat is started only
                // when no sender id exists.
                enabled = this@with.getShouldStartNewChat() ?: (senderId == null)
                (getConfiguration("domainPostfix") as String?)?.let {
                    language = it
                }
            }
        }
