/*
 * Removable system element that can also be removed by the sticky notifications. It adds those
 * names to the ones its statement lists.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.sdkcore.model.RemovalNotificationsStatement
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock

class StickySystemElement: RemovableSystemElement, StickyElement {

    override fun notifications(): ArrayList<String> {
        return super.notifications()
            .apply {
                addAll(stickyNotifications)
            }
    }

    constructor(removalNotifications: ArrayList<String>, content: String, scope: Scope, timestamp: Long = Clock.now())
            : super(removalNotifications, content, scope, timestamp)
    /**
     * Builds a RemovalNotificationsStatement from the given names plus the text, scope and
     * timestamp of the given statement.
     */
    constructor(removalNotifications: ArrayList<String>, statement: Statement)
            : super(RemovalNotificationsStatement(removalNotifications,statement.text, statement.scope, statement.timestamp))

}
