package com.pritanor.android.notification

import com.pritanor.android.notification.models.SMTNotificationData

/** A stored notification: the payload it came as and what was parsed from it. */
class NotificationItem(val payload: String, val data: SMTNotificationData)
