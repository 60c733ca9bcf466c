/*
 * Schedules, cancels and shows the daily activation reminder. scheduleDailyAlarm first cancels any
 * earlier alarm, then enables the receiver component and sets an inexact daily RTC_WAKEUP alarm.
 * cancelAlarm disables that component and cancels the matching PendingIntent. The alarm and its
 * cancellation match only because both build the same intent for the same class with request code
 * 100. showNotification also posts under id 100, so a new reminder replaces the previous one.
 */
package com.velviria.icici.bank.imobile.LocalNotifications;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.m_2;
import androidx.core.app.t;

import com.velviria.icici.bank.imobile.R;

import java.util.Calendar;

public class ReminderAlarms {
	public static void cancelAlarm(Context context, Class<?> stopperClass) {
		ComponentName receiver = new ComponentName(context, stopperClass);
		PackageManager pm = context.getPackageManager();
		// Disabling the component stops it from receiving any broadcast, boot included, until
		// scheduleDailyAlarm enables it again.
		pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

		int uniqueId = 100;
		Intent alarmIntent = new Intent( context, stopperClass);
		// Same class and request code as in scheduleDailyAlarm, so this resolves to the scheduled
		// PendingIntent. FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later
		// require.
		PendingIntent pending = PendingIntent.getBroadcast( context, uniqueId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager alarm = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );
		alarm.cancel( pending );
		// Cancelling the PendingIntent as well as the alarm leaves no stale token behind for the
		// next getBroadcast.
		pending.cancel();
	}

	/**
	 * NotificationChannel exists only from Android O, hence the version check in showNotification.
	 * Creating a channel whose id already exists does not add a second one. The id must stay equal
	 * to the channel id string used in showNotification.
	 */
	private static void createNotificationChannel2(Context context) {
		CharSequence notificationChannelName = "iMobile Notification Channel";
		String CHANNEL_ID = "iMobile_channel_id";
		String notificationChannelDescription = "This is default notification channel.";
		int notificationChannelImportance = NotificationManager.IMPORTANCE_DEFAULT;
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID, notificationChannelName, notificationChannelImportance);
		channel.setDescription( notificationChannelDescription );
		NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel( channel );
	}

	private static int getNotificationIcon() {
		// Above API 21 the white logo drawable is used; API 21 and below get the drawable named
		// icon.
		if (Build.VERSION.SDK_INT > 21) {
			return R.drawable.imobile_white_logo;
		}
		return R.drawable.icon;
	}

	public static void scheduleDailyAlarm(Context context, Class<?> stopperClass, int hour, int minute) {
		Calendar now = Calendar.getInstance();
		Calendar dueTime = Calendar.getInstance();
		// Example: hour 20 and minute 0 at 21:30 give 20:00 today, which is before now, so the
		// first alarm falls at 20:00 tomorrow. At 19:00 it stays today.
		dueTime.set(Calendar.HOUR_OF_DAY, hour );
		dueTime.set(Calendar.MINUTE, minute );
		dueTime.set(Calendar.SECOND, 0);

		// Cancelling first clears any alarm set for an older time. It also disables the receiver,
		// which is why the component is enabled again below.
		cancelAlarm(context, stopperClass);

		// A time already passed today fires first tomorrow
		if (dueTime.before(now)) {
			dueTime.add(Calendar.DATE, 1);
		}

		ComponentName receiver = new ComponentName(context, stopperClass);
		PackageManager pm = context.getPackageManager();
		pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

		int uniqueId = 100;
		Intent alarmIntent = new Intent( context, stopperClass);
		PendingIntent pending = PendingIntent.getBroadcast( context, uniqueId, alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		AlarmManager alarm = (AlarmManager) context.getSystemService( Context.ALARM_SERVICE );
		// Being inexact, each daily delivery may be shifted by the system to batch alarms.
		// RTC_WAKEUP wakes the device for it.
		alarm.setInexactRepeating( AlarmManager.RTC_WAKEUP, dueTime.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pending );
	}

	/**
	 * alarmReceiver is the class that opens when the notification is tapped; AlarmReceiver passes
	 * IMOBILE here.
	 */
	public static void showNotification(Context mContext, Class<?> alarmReceiver, String title, String text) {
		RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		Intent resultIntent = new Intent(mContext, alarmReceiver);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity
		// instead of stacking a new one.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		t stackBuilder = t.f(mContext);
		stackBuilder.e(alarmReceiver);
		stackBuilder.a(resultIntent);

		// Request code 100 with FLAG_UPDATE_CURRENT makes every call update one shared
		// PendingIntent instead of creating another.
		PendingIntent resultPendingIntent = stackBuilder.i( 100,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel2( mContext );
		}

		m_2.f_2 mBuilder = new m_2.f_2( mContext, "iMobile_channel_id");
		mBuilder.t(true);
		mBuilder.F(title);
		mBuilder.b0(getNotificationIcon());
		mBuilder.E(text);
		mBuilder.z(mContext.getResources().getColor(R.color.red));
		mBuilder.D(resultPendingIntent);
		// Expandable notification text
		m_2.d style = new m_2.d();
		style.y(text);
		style.z(title);
		mBuilder.g0(style);

		NotificationManager mNotificationManager = (NotificationManager) mContext .getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 100 makes each reminder replace the last one rather than pile up.
		mNotificationManager.notify(100, mBuilder.g());
	}

}
