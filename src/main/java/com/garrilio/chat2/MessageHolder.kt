package com.garrilio.chat2

import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Event2

internal class MessageHolder(message: Statement, callback : (() -> Unit)? = null) : Event2("message",message, callback){

    /**
     * Casts data back; throws if data isn't a Statement.
     */
    val statement: Statement
        get() = data as Statement
}
