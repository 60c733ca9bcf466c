/*
 * System element of type 8 that becomes removable once it is notified. Its notification names come
 * from its statement when that is a RemovalNotificationsStatement, and otherwise the list is
 * empty. When notified, it marks itself removable, announces "removables_update" with its eId
 * through the dispatcher, and unregisters itself so it gets no further notices.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.sdkcore.model.RemovalNotificationsStatement
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.Clock
import com.welrolix.sdkcore.utils.NoticeDispatcher
import com.welrolix.sdkcore.utils.Notification2

open class RemovableSystemElement: NotifiableSystemElement {
    
    private var canRemove = false
    
    private val removableStatement: RemovalNotificationsStatement?
        get() = chatStatement as? RemovalNotificationsStatement

    /**
     * Falls back to a new empty list whenever the statement is not a
     * RemovalNotificationsStatement.
     */
    private var removalNotifications: ArrayList<String>
        get() = removableStatement?.notifications ?: arrayListOf()
        set(value) {
            removableStatement?.let {
                removalNotifications = value
            }
        }

    /**
     * These elements always report that they are not ready for storage.
     */
    override fun isStorageReady() = false

    override val isRemovable: Boolean
        get() = canRemove

    override fun notifications(): ArrayList<String> {
        return removalNotifications
    }


    override fun onNotify(notification: Notification2, dispatcher: NoticeDispatcher) {
        val message = "RemovableSystemElement:onNotify notified on [" + notification.notification + "]"

        // The flag is set before the update is sent, so anything that handles the update during
        // notify already sees isRemovable as true.
        canRemove = true
        dispatcher.notify(Notification2("removables_update", eId))
        dispatcher.unregister(this)
    }

    fun setRemovable(){
        canRemove = true
    }


    constructor(statement: RemovalNotificationsStatement) : super(8, statement)

    constructor(removalNotifications: ArrayList<String>,
                content: String,
                scope: Scope,
                timestamp: Long = Clock.now()) : super(8, RemovalNotificationsStatement(removalNotifications,content, scope, timestamp))


    /**
     * Same as the constructor above, with the timestamp placed first and required.
     */
    constructor(removalNotifications: ArrayList<String>, timestamp: Long, content: String, scope: Scope) : this(removalNotifications, content, scope, timestamp)
}
