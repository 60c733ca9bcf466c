/*
 * System element, type 4 unless given, that implements Notifiable so it can be handed a
 * notification together with its dispatcher.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.sdkcore.utils.Notifiable
import com.welrolix.sdkcore.utils.Notification2

open class NotifiableSystemElement : SystemChatElement, Notifiable {
    constructor(type: Int = 4, statement: Statement): super(type, statement)

    override fun onNotify(notification: Notification2, dispatcher: NoticeDispatcher) {
        // no handling by default; subclasses react to notifications
    }

}
