package com.welrolix.sdkcore.utils

/** A receiver of the dispatcher's notifications: names those it wants and handles each one. */
interface Notifiable {
    fun notifications(): ArrayList<String> = arrayListOf()
    fun onNotify(notification: Notification2, dispatcher: NoticeDispatcher)
}

/** Passes notifications to the [Notifiable]s registered for them. */
interface NoticeDispatcher {
    fun notify(notification: Notification2)
    fun unregister(notifiable: Notifiable)
}

/** A named notification with optional data. */
open class Notification2 @JvmOverloads constructor(val notification: String, val data: Any? = null)
