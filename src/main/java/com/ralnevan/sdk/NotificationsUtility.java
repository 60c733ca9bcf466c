package com.ralnevan.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import com.ralnevan.sdk.api.NotificationsPreference;
import com.ralnevan.sdk.metrics.MetricAction;
import com.ralnevan.sdk.metrics.RalnevanMetricsManager;

import java.util.UUID;

/**
 * Class containing helper methods for creating notifications.
 * 
 */
public final class NotificationsUtility {

	private NotificationsUtility() {
	};

	/**
	 * Get URL of the rich notification details for the current user.
	 * 
	 */
	public static String getUserRNUrl(Context context) {

		final String xid = SdkData.getXid(context);
		final String appKey = SdkData.getAppKey(context);
		String url = SdkData.url.RICH_NOTIFICATION_DETAILS_URL + xid
				+ "/details?" + "appKey=" + appKey;

		return url;
	}

	/**
	 * This method shows a notification using default parameters and default
	 * action
	 * 
	 * 
	 * @param extras
	 *            Ralnevan notification extras
	 */
	public static void showNotification(Context context, Bundle extras) {
		showNotification(context, extras, 0, null);
	}

	/**
	 * Show actual notification
	 * 
	 */
	public static void showNotification(Context context, Bundle extras,
			int defaults, Class<?> intentActionClass) {
		String ticker, content;
		if (extras.containsKey("com.ralnevan.sdk.NOTIFICATION_TITLE")) {
			ticker = extras.getString("com.ralnevan.sdk.NOTIFICATION_TITLE");
		} else {
			ticker = "";
		}
		if (extras.containsKey("com.ralnevan.sdk.NOTIFICATION_CONTENT")) {
			content = extras
					.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT");
		} else {
			content = "";
		}
		ticker = Html.fromHtml(ticker.replaceAll("\\<[^>]*>", "")).toString();
		content = Html.fromHtml(content.replaceAll("\\<[^>]*>", "")).toString();
		final NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		final int icon = NotificationsPreference.getIcon(context);
		final long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, ticker, when);

		// default is 0;
		if (NotificationsPreference.isSoundEnabled(context)) {
			final Integer soundResId = NotificationsPreference
					.getSound(context);
			// A null sound id falls back to the system default sound. Otherwise the sound is
			// played from this package's raw resource URI built from the id.
			if (soundResId == null) {
				/*
				 * Unable to parse used default instead
				 */
				notification.defaults |= Notification.DEFAULT_SOUND;
			} else {
				final String uri = "android.resource://"
						+ context.getPackageName() + "/" + soundResId;
				Uri soundUri = Uri.parse(uri);
				notification.sound = soundUri;
			}
		}

		// default is 0;
		if (NotificationsPreference.isVibrateEnabled(context)) {
			/*
			 * Preference for vibrate is selected, hence set vibrate pattern;
			 */
			final long[] vibrate = NotificationsPreference
					.getVibrationPattern(context);
			// A null or empty pattern means the system default vibration.
			if (vibrate == null || vibrate.length == 0) {
				/*
				 * Either un able to parse pattern or use asked for default
				 * hence using default pattern
				 */
				notification.defaults |= Notification.DEFAULT_VIBRATE;
			} else {
				notification.vibrate = vibrate;
			}
		}

		if (NotificationsPreference.isLightsEnabled(context)) {
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			// default is 0;
			final int[] lights = NotificationsPreference
					.getLights(context);
			// Needs at least three entries in this order: ARGB colour, on ms, off ms. Fewer
			// entries select the default lights, and extra entries are ignored.
			if (lights == null || lights.length < 3) {
				/*
				 * Unable to parse or Asked to use default pattern, hence using
				 * default pattern
				 */
				notification.defaults |= Notification.DEFAULT_LIGHTS;
			} else {
				notification.ledARGB = lights[0];
				notification.ledOnMS = lights[1];
				notification.ledOffMS = lights[2];
			}
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// A tap goes to NotifActionReceiver with the original extras, the defaults flags and the
		// target class, which may be null.
		final Intent actionIntent = new Intent(context,
				NotifActionReceiver.class);
		actionIntent.putExtras(extras);
		actionIntent.putExtra("com.ralnevan.sdk.NOTIF_ACTION_FLAGS",
				defaults);
		actionIntent.putExtra("com.ralnevan.sdk.NOTIF_ACTION_CLASS",
				intentActionClass);

		// One random value serves as both request code and notification id. Successive
		// notifications therefore keep separate PendingIntent extras and normally do not replace
		// each other.
		final UUID uuid = UUID.randomUUID();
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				uuid.hashCode(), actionIntent, 0);

		notification.contentIntent = pendingIntent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, ticker);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, content);
		notificationManager.notify(uuid.hashCode(), notification);

		// logging the metrics for notification actions
		final String notifId = extras
				.getString("com.ralnevan.sdk.NOTIF_ID");
		// The display metric is recorded only when the message carries an id.
		if (notifId != null) {
			RalnevanMetricsManager.addMetric(context,
					MetricAction.SN_DISP, notifId);
		}
	}

	/**
	 * Null in gives null out. Otherwise it strips tags the same way as the ticker and content.
	 */
	public static String stripHtmlTags(String description){
        if(description==null)
            return null;
        return Html.fromHtml(description.replaceAll("\\<[^>]*>","")).toString();
    }
	
}
