/*
 * Picks a push channel at run time and drives the registration flow around it.
 * initialiseComponents checks whether the ADM class can be loaded, stores the app key (and for GCM
 * the sender id) from the properties, and queues a C2DM_REGISTRATION task, while register starts
 * the platform registration directly. When a registration id arrives, handleOnRegisterationEvent
 * stores it and queues a follow-up task: a first registration when no id was stored before, an
 * update otherwise. Incoming messages are rebroadcast inside the app's own package and may be
 * shown by NotificationsUtility, depending on the notification switches in SdkData.
 */
package com.ralnevan.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.amazon.device.messaging.ADM;
import com.ralnevan.sdk.alarm.RegistrationIntentService;
import com.ralnevan.sdk.c2dm.C2DMessaging;
import com.ralnevan.sdk.metrics.MetricAction;
import com.ralnevan.sdk.metrics.RalnevanMetricsManager;
import com.ralnevan.sdk.queue.RegistrationQueueManger;
import com.ralnevan.sdk.util.Logger;
import com.ralnevan.sdk.util.RalnevanProperties;

import java.util.HashMap;

/**
 * This class acts as a Facade for all delivery channels.
 * 
 */
public class DeliveryChannel {
	private static final String TAG = "DeliveryChannel";
	/**
	 * Setting the package limits the broadcast to receivers in this app. extras and errorId may be
	 * null, and handleReceivedMassages does pass a null errorId.
	 */
	public static void broadcastFeedback(Context context, String message,
			Bundle extras, String errorId) {
		Intent broadcastIntent = new Intent();
		broadcastIntent.setPackage(context.getPackageName());
		broadcastIntent.setAction("com.ralnevan.sdk.NOTIFIER");
		broadcastIntent.putExtra("FEEDBACK_KEY", message);
		broadcastIntent.putExtra("com.ralnevan.sdk.BUNDLE_EXTRAS", extras);
		broadcastIntent.putExtra("com.ralnevan.sdk.ERROR_ID_EXTRA", errorId);
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * The answer rests only on whether the ADM class is on the classpath, so it is fixed for a
	 * given build: "ADM" when the class loads, "GCM" otherwise.
	 */
	public static String getChannelType() {
		if (isADMAvailable()) {
			return "ADM";
		}
		return "GCM";
	}

	/**
	 * When ADM is switched off in the properties, nothing is stored or queued and only a log line
	 * is written. When it is on but no ADM app key is set, the method throws, so a misconfigured
	 * build fails at start-up instead of silently never registering.
	 */
	private static void initialiseADM(Context context, RalnevanProperties propertyUtil) {
		if (propertyUtil.isEnableAdm()) {
			if (propertyUtil.getAdmAppKey() != null) {
				SdkData.setRegisteredSdkVer(context, SdkData.SDK_VERSION_NAME);
				SdkData.setAppKey(context, propertyUtil.getAdmAppKey());
				HashMap<String, String> paramsMap = new HashMap<String, String>();
				paramsMap.put("REGISTRATION_TYPE",
						RegistrationIntentService.RegistrationType.C2DM_REGISTRATION.name());
				// ADM queues the same C2DM_REGISTRATION type name as the GCM path, so the queued
				// task is identical for both channels.
				new RegistrationQueueManger(context).add(
						new RegistrationIntentService(), paramsMap);
			} else {
				throw new IllegalArgumentException(
						"Properties file doesn't contain ADM AppKey. If you don't want to support ADM add "
								+ "support.adm"
								+ "=false to ralnevan.properties");
			}
		}else {
			Logger.i(TAG, "adm is not enavled");
		}
	}

	/**
	 * Chooses the channel with the same class check that getChannelType and register use, so the
	 * channel set up here matches the one register starts.
	 */
	public static void initialiseComponents(Context context,
			RalnevanProperties propertyUtil) {
		// We need to store current sdk version
		SdkData.setRegisteredSdkVer(context, SdkData.SDK_VERSION_NAME);

		if (isADMAvailable()) {
			Logger.i(TAG, "initialiseADM");
			initialiseADM(context, propertyUtil);
		} else {
			initialiseGCM(context, propertyUtil);
		}
	}

	private static void initialiseGCM(Context context, RalnevanProperties propertyUtil) {
		// A disabled GCM returns quietly, unlike a missing key or project number below, which
		// throws.
		if (!propertyUtil.isEnableGcm()) {
			return;
		}
		if (propertyUtil.getGcmAppKey() == null || propertyUtil.getGcmProjectNum() == null) {
			throw new IllegalArgumentException(
					"Properties files doesn't contain GCM AppKey or GCM ProjectNum. If you don't want to support GCM add "
							+ "support.gcm"
							+ "=false to ralnevan.properties");
		}
		SdkData.setRegisteredSdkVer(context, SdkData.SDK_VERSION_NAME);
		// Below API level 8 nothing is stored or queued and only a warning is logged, so no
		// registration starts on such devices.
		final int sdkInt = Build.VERSION.SDK_INT;
		// GCM registration requires API level 8 or higher
		if (sdkInt >= 8) {
			SdkData.setAppKey(context, propertyUtil.getGcmAppKey());
			SdkData.setSenderId(context, propertyUtil.getGcmProjectNum());
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("REGISTRATION_TYPE",
					RegistrationIntentService.RegistrationType.C2DM_REGISTRATION.name());
			new RegistrationQueueManger(context).add(
					new RegistrationIntentService(), paramsMap);
		} else {
			Logger.w(TAG, "Android version" + sdkInt + " is not supported.");
		}
	}

	/**
	 * Loading the class by name lets the check run on devices where the ADM library is absent. A
	 * ClassNotFoundException is the only failure caught.
	 */
	public static boolean isADMAvailable() {
		boolean result;
		try {
			result = true;
			Class.forName("com.amazon.device.messaging.ADM");
		} catch (ClassNotFoundException e) {
			result = false;
		}

		return result;
	}

	/**
	 * The C2DM path is given the application context, while ADM gets the context as passed.
	 */
	public static void register(Context context) {
		if (!isADMAvailable()) {
			C2DMessaging.register(context.getApplicationContext());
		}else {
			new ADM(context).startRegister();
		}
	}

	/**
	 * getRegistrationId returns an empty string when nothing is stored, so the empty check covers
	 * a first registration. For example, stored "" and new id "abc" stores "abc", marks the queued
	 * registration successful and queues the first-registration task. Stored "abc" and new id
	 * "xyz" stores "xyz" and queues the update task without calling success().
	 */
	public void handleOnRegisterationEvent(Context context, String registrationId) {
		Logger.i(TAG, "---- Registered successfully with C2DM. ----");
		Logger.event(Logger.LogEvent.C2DM_REG, "");
		
		final String rId = SdkData.getRegistrationId(context);
		if (rId == null || rId.length() == 0) { // No previous regid
			SdkData.setRegistrationId(context, registrationId);
			new RegistrationQueueManger(context).success();
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("REGISTRATION_TYPE",
					RegistrationIntentService.RegistrationType.RALNEVAN_REGISTRATION.name());
			new RegistrationQueueManger(context).add(
					new RegistrationIntentService(), paramsMap);
		} else {
			// It's possible to get a new regisId for same sender
			SdkData.setRegistrationId(context, registrationId);

			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("REGISTRATION_TYPE",
					RegistrationIntentService.RegistrationType.RALNEVAN_UPDATE.name());
			new RegistrationQueueManger(context).add(
					new RegistrationIntentService(), paramsMap);
		}
	}

	/**
	 * Drops the message entirely when notifications are disabled. Otherwise it always broadcasts
	 * MSG_RCVD and records an acknowledgement metric when a notification id is present. It shows
	 * the default notification only if an action type is set, that type is not RICH_NOTIF, and
	 * default notifications are enabled.
	 */
	public void handleReceivedMassages(Context context, Intent intent) {
		if (SdkData.isNotificationEnabled(context)) {
			Logger.event(Logger.LogEvent.C2DM_MSG, "");
			Logger.i(TAG, "---- Message recived from C2DM servers ----");
			final Bundle extras = intent.getExtras();
			DeliveryChannel.broadcastFeedback(context,
					"com.ralnevan.sdk.MSG_RCVD", extras, null);

			String notifId = extras
					.getString("com.ralnevan.sdk.NOTIF_ID");

			String notifActionType = extras
					.getString("com.ralnevan.sdk.NOTIF_ACTION_TYPE");

			if (notifId != null) {
				RalnevanMetricsManager.addMetric(context,
						MetricAction.SN_ACK, notifId);
			}

			if (notifActionType != null
					&& !notifActionType.equals("com.ralnevan.sdk.RICH_NOTIF") && SdkData
					.isDefaultNotificationEnabled(context)) {
				NotificationsUtility.showNotification(context, extras);
			}
		}
	}
	
}
