package com.pritanor.android.notification

/** A notification with a big picture: its tap does what a plain one's does. */
class BigImageNotificationHandler : SimpleNotificationHandler()
