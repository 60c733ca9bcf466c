package com.ibm.mobilepush.cordova.notifications;

/**
 * Columns of the local rich notification table "notifs".
 */
public interface NotificationColumns {

	String[] columns = {"actionData", "actionLabel", "actionType", "content", "date", "subject", "ruleLat", "ruleLon", "mid",
			"expirationDate", "unread"};
}
