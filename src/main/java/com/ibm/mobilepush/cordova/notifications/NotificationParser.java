package com.ibm.mobilepush.cordova.notifications;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the service's rich notification details: a JSON array of notifications, or an object
 * holding one. Each notification names its fields as RichNotification does.
 */
public final class NotificationParser {

	private NotificationParser() {
	}

	/**
	 * Null when the answer holds no notification.
	 */
	public static ArrayList<RichNotification> parseNotifications(String json) throws JSONException {
		Object parsed = new org.json.JSONTokener(json).nextValue();
		JSONArray array = null;
		if (parsed instanceof JSONArray) {
			array = (JSONArray) parsed;
		} else if (parsed instanceof JSONObject) {
			JSONObject object = (JSONObject) parsed;
			for (Iterator<String> keys = object.keys(); keys.hasNext() && array == null; ) {
				array = object.optJSONArray(keys.next());
			}
		}
		if (array == null || array.length() == 0) {
			return null;
		}
		ArrayList<RichNotification> notifications = new ArrayList<RichNotification>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject rn = array.getJSONObject(i);
			notifications.add(new RichNotification(rn.optString("actionData", null), rn.optString("actionLabel", null),
					rn.optString("actionType", null), rn.optString("content", null), rn.optString("date", null),
					rn.optString("subject", null), rn.has("ruleLat") ? rn.getDouble("ruleLat") : null,
					rn.has("ruleLon") ? rn.getDouble("ruleLon") : null, rn.optString("mid", null),
					rn.optString("expirationDate", null), rn.optBoolean("unread", true)));
		}
		return notifications;
	}
}
