package com.garrilio.chat2

import com.welrolix.sdkcore.model.ChatStatement
import com.welrolix.sdkcore.utils.Event2

internal class MessageHolder(message: ChatStatement, callback : (() -> Unit)? = null) : Event2("message",message, callback){

    /**
     * Casts data back; throws if data isn't a ChatStatement.
     */
    val statement: ChatStatement
        get() = data as ChatStatement
}
