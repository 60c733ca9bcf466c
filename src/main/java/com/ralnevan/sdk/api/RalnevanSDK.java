package com.ralnevan.sdk.api;

import android.content.Context;
import android.os.Build;

import com.ralnevan.sdk.DeliveryChannel;
import com.ralnevan.sdk.Preferences;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.alarm.LocationIntentService;
import com.ralnevan.sdk.alarm.MetricsIntentService;
import com.ralnevan.sdk.alarm.RegistrationIntentService;
import com.ralnevan.sdk.alarm.TagIntentService;
import com.ralnevan.sdk.metrics.MetricAction;
import com.ralnevan.sdk.metrics.RalnevanMetricsManager;
import com.ralnevan.sdk.queue.RegistrationQueueManger;
import com.ralnevan.sdk.queue.TagQueueManger;
import com.ralnevan.sdk.util.ISO8601;
import com.ralnevan.sdk.util.Logger;
import com.ralnevan.sdk.util.RalnevanProperties;
import com.ralnevan.sdk.wi.AbstractAlarmScheduler;
import com.ralnevan.sdk.wi.AlarmScheduler;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * RalnevanSDK class contains the set of methods used to interact directly with the library,
 * such as to start up the Ralnevan Android SDK and access various Registration-data.
 * These methods make up our public library interface.
 */
public final class RalnevanSDK {

    /**
     * String to identify this class in Debug logging
     */
    private static final String TAG = "RalnevanSDK";

    /**
     * Preference key for the timestamp of the last time the app was opened.
     */
    private static final String App_LAST_OPEN = "appLastOpen";

    /**
     * Private constructor, to prevent instantiation of this class
     */
    private RalnevanSDK() {

    }

    /**
     * Adds a metric to the collection to be delivered to the cloud based
     * Ralnevan service. This method should only be invoked after start() method
     * has been invoked to bring the SDK into an operational state.
     */
    public static void addMetric(final Context context, final MetricAction action, final String value) {
        // The metric is stored on a new thread, so this returns before it is stored.
        new Thread(new Runnable() {

            public void run() {
                RalnevanMetricsManager.addMetric(context, action, value);
            }
        }).start();

    }

    /**
     * Adds a tag to the collection to be delivered to the cloud based
     * Ralnevan service.This method should only be invoked after start() method
     * has been invoked to bring the SDK into an operational state.
     * <p/>
     * Add Tag API usage example:
     * <p/>
     * Add tag "myTag" to Ralnevan cloud service ::
     * <p/>
     * RalnevanSDK.addTag(context, "myTag");
     */
    public static void addTag(final Context context, final String tag) {

        // Below Froyo (API 8) the call does nothing and no tag is queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            new Thread(new Runnable() {
                public void run() {
                    // unTag uses the same extra keys and differs only in the action name.
                    HashMap<String, String> extra = new HashMap<String, String>();
                    extra.put("tag", tag);
                    extra.put("TAG_ACTION_TYPE", TagIntentService.TagActionType.ADD_TAG.name());
                    TagQueueManger queueManger = new TagQueueManger(context);
                    queueManger.add(new TagIntentService(), extra);
                }
            }).start();
        }
    }

    /**
     * Add Task API.
     * Supported APIs:
     * RalnevanSDK.addTask(context,"UPDATE_APPKEY","NEW_APPKEY");
     *
     * @param value,  this could be (xid or string or boolean or number)
     * @return always null
     */

    public static Object addTask(final Context context, final String apiName, final Object value) {

        // Only "UPDATE_APPKEY" is acted on; any other name is ignored. apiName must not be null,
        // and value must be a String, since it is cast on the worker thread.
        if (apiName.equals("UPDATE_APPKEY")) {
            // update appKey
            new Thread(new Runnable() {
                public void run() {
                    // The current key is saved as the old key before it is overwritten; swapping
                    // these two steps would lose it.
                    SdkData.setOldAppKey(context, SdkData.getAppKey(context));
                    //set the new appKey
                    SdkData.setAppKey(context, (String) value);

                    // register with the new appKey
                    HashMap<String, String> extra = new HashMap<String, String>();
                    extra.put("REGISTRATION_TYPE", RegistrationIntentService.RegistrationType.RALNEVAN_UPDATE.name());
                    RegistrationQueueManger queueManger = new RegistrationQueueManger(context);
                    queueManger.add(new RegistrationIntentService(), extra);
                }
            }).start();
        }

        return null;
    }

    /**
     * To stop displaying notification to the end user.
     */
    public static void disableNotification(final Context context) {
        new Thread(new Runnable() {
            public void run() {
                // The metric is sent only when an XID exists and notifications were on; the flag
                // is cleared in every case.
                if (getXidKey(context) != null) {
                    if (SdkData.isNotificationEnabled(context) == true) {
                        //send metrics
                        RalnevanMetricsManager.addMetric(context, MetricAction.OS_NOTIF_DISABLED, ISO8601
                                .toString(new Date()));
                    }
                }
                SdkData.enableNotification(context, false);
            }
        }).start();
    }

    /**
     * Enables or disables the default notification.
     */
    public static void enableDefaultNotification(final Context context, boolean enabled) {
        SdkData.enableDefaultNotification(context, enabled);
    }

    /**
     * To start displaying notification to the end user.
     */
    public static void enableNotification(final Context context) {
        new Thread(new Runnable() {
            public void run() {
                // Without an XID nothing happens, not even the flag change, so notifications stay
                // disabled until an XID exists.
                if (getXidKey(context) != null) {
                    if (SdkData.isNotificationEnabled(context) == false) {
                        //send metrics
                        RalnevanMetricsManager.addMetric(context, MetricAction.OS_NOTIF_ENABLED, ISO8601
                                .toString(new Date()));
                        SdkData.enableNotification(context, true);
                    }
                }

            }
        }).start();
    }

    /**
     * Gets the app key.
     *
     * @param context the c
     * @return the string
     */
    public static String getAppKey(Context context) {
        return SdkData.getAppKey(context);

    }

    /**
     * Gets the time the Android app was last opened by the end user.
     *
     * @return last open time of Android App, or null if it cannot be parsed.
     */
    private static Calendar getAppLastOpen(Context context) {
        Calendar appLastOpen = null;
        try {
            // With no stored value the default is the epoch, so the first start always sees more
            // than 15 minutes elapsed. A parse failure yields null.
            appLastOpen = ISO8601.toCalendar(Preferences.getString(context, App_LAST_OPEN, ISO8601.toString(new Date(0))));
        } catch (ParseException e) {
        }
        return appLastOpen;
    }


    /**
     * Gets default notification icon.
     */
    @Deprecated
    public static int getNotifIcon(Context context) {
        return NotificationsPreference.getIcon(context);
    }


    /**
     * Gets old C2DM XID from the sdk.
     *
     * @return the old C2DM XID
     */
    public static String getOldC2dmXID(Context context) {
        return SdkData.getOldXIDForTags(context);
    }

    /**
     * Gets the registration id.
     *
     * @param context the c
     * @return the registration id
     */
    public static String getRegistrationId(Context context) {
        return SdkData.getRegistrationId(context);
    }


    /**
     * Method will return the current SDK version (X.X.X)
     *
     * @return SDK version number as string
     */
    public static String getSdkVerNumber() {
        // updateRegistrationData compares against this same literal; a changed version string
        // queues one update registration on the next start.
        return "2.4.2.2";
    }

    /**
     * Method to retrieve the Xid_Key.
     *
     * @return The XidKey used to uniquely identify the device to the Ralnevan
     * cloud service.
     */
    public static String getXidKey(Context context) {
        return SdkData.getXid(context);
    }

    /**
     * Checks if is default notifications enabled.
     *
     * @param context the c
     * @return true, if is default notifications enabled.
     */
    public static boolean isDefaultNotificationsEnabled(Context context) {
        return SdkData.isDefaultNotificationEnabled(context);
    }

    /**
     * checks if we will display notifications or not.
     */
    public static boolean isNotificationEnabled(Context context) {
        return SdkData.isNotificationEnabled(context);
    }


    /**
     * Sets the timestamp of the last time the Android app was opened.
     *
     * @param appLastOpen the time the app was opened
     */
    private static void setAppLastOpen(Context context, Calendar appLastOpen) {
        Preferences.setString(context, App_LAST_OPEN, ISO8601.toString(appLastOpen));
    }

    /**
     * Sets notification icon, you may use this method to set your own custom
     * icon.
     */
    @Deprecated
    public static void setNotificationIcon(int notifIcon, Context context) {
        NotificationsPreference.setIcon(context, notifIcon);
    }

    /**
     * Starts the Ralnevan SDK using the settings loaded from the properties file.
     */
    public static void start(Context context) {
        start(context, null, null, true);
    }

    /**
     * Starts the library, using the provided senderId and appKey.
     */
    public static void start(Context context, String appKey, String senderId) {
        start(context, appKey, senderId, false);
    }

    /**
     * Starts the library.
     *
     * @param loadPropertiesFile false, create  RalnevanProperties.java instance using the passed senderId and appKey, true, load the PropertiesFile.
     */
    private static void start(final Context context, final String appKey, final String senderId, final boolean loadPropertiesFile) {


        new Thread(new Runnable() {

            public void run() {
                // Each start call runs on its own thread; locking the class keeps two of them from
                // both seeing the first-time flag and initialising twice.
                synchronized (RalnevanSDK.class) {
                    RalnevanProperties ralnevanProperties = null;
                    // When the file is loaded, appKey and senderId are ignored; the public
                    // overload passes null for them.
                    if (loadPropertiesFile) {
                        ralnevanProperties = RalnevanProperties.load(context);
                        Logger.i(TAG, "------- Load file and gcm is " + ralnevanProperties.isEnableGcm());

                    } else {
                        ralnevanProperties = new RalnevanProperties(appKey, senderId);
                        Logger.i(TAG, "------- create prop and gcm is " + ralnevanProperties.isEnableGcm());
                    }


                    if (SdkData.isAppOpenFirstTime(context) == true) {
                        // first start of the app: set up the SDK components
                        SdkData.setAppOpenFirstTime(context, false);
                        DeliveryChannel.initialiseComponents(context, ralnevanProperties);

                    } else {

                        // no registered SDK version saved: upgrade from the C2DM setup
                        if (SdkData.getRegisteredSdkVer(context) == null) {
                            Logger.i(TAG, "Upgrade....");
                            upgradeFromC2dmToGcm(context, appKey, senderId, ralnevanProperties);
                        }
                        updateRegistrationData(context);

                    }

                    // get the timestamp for when the app was last opened by the
                    // user.
                    Calendar appLastOpen = getAppLastOpen(context);
                    // Example: a stored time 10 minutes ago gives 600000 ms, under 15 * 60 * 1000
                    // = 900000, so no metric; 16 minutes ago gives 960000 and records one. A null
                    // from getAppLastOpen skips the block.
                    Calendar now = Calendar.getInstance();

                    // record an app open at most once every 15 minutes
                    if (appLastOpen != null && now.getTimeInMillis() - appLastOpen.getTimeInMillis() > 15 * 60 * 1000) {
                        // update app open metric
                        setAppLastOpen(context, now);
                        // The stored time is updated before the metric is added, so the window
                        // restarts from this open.
                        RalnevanMetricsManager.addMetric(context, MetricAction.APP_OPENED, ISO8601.toString(now));
                        if (!SdkData.isAppOpenFirstTime(context)) {
                            AlarmScheduler alarmScheduler = new AlarmScheduler(context);
                            alarmScheduler.ensureAlive(false);
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Untag api. unregister a specific {@code tag} to the tag list from the server.
     *
     * @param context the context
     * @param tag     the tag, which will delete from the tag list.
     */
    public static void unTag(final Context context, final String tag) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            new Thread(new Runnable() {
                public void run() {
                    HashMap<String, String> extra = new HashMap<String, String>();
                    extra.put("tag", tag);
                    extra.put("TAG_ACTION_TYPE", TagIntentService.TagActionType.UNTAG.name());
                    TagQueueManger quequeManger = new TagQueueManger(context);
                    quequeManger.add(new TagIntentService(), extra);
                }
            }).start();
        }
    }


    /**
     * Keeps the server in sync with the Android OS and SDK versions of the device.
     */
    public static void updateRegistrationData(final Context context) {

        // Without an XID nothing is queued and the stored versions are left unchanged.
        if (SdkData.getXid(context) == null)
            return;

        // A change in either the Android API level or the SDK version string queues one update
        // registration. The new values are saved as soon as the task is queued, not when it
        // completes.
        if (SdkData.getLastUpdatedOSVer(context) != Build.VERSION.SDK_INT || !SdkData.getLastUpdatedSDKVer(context).equals("2.4.2.2")) {
            Logger.i(TAG, "Update OS and SDK version.");

            // Update for android*
            HashMap<String, String> extra = new HashMap<String, String>();
            extra.put("REGISTRATION_TYPE", RegistrationIntentService.RegistrationType.RALNEVAN_UPDATE.name());
            RegistrationQueueManger queueManger = new RegistrationQueueManger(context);
            queueManger.add(new RegistrationIntentService(), extra);

            // Make the save the lates operating system version.
            SdkData.setLastUpdatedOSVer(context, Build.VERSION.SDK_INT);
            //Make sure to save the lates Sdk version.
            SdkData.setLastUpdatedSDKVer(context, "2.4.2.2");
        }
    }


    /**
     * Upgrade from C2DM to GCM.
     */
    private static void upgradeFromC2dmToGcm(Context context, String appKey, String senderId, RalnevanProperties ralnevanProperties) {
        // The alarms of all four services are cancelled before their queues are emptied. A failure
        // while emptying is only logged, and the upgrade continues.
        AbstractAlarmScheduler alarmScheduler = new AlarmScheduler(context);
        alarmScheduler.cancel(context, new LocationIntentService());
        alarmScheduler.cancel(context, new MetricsIntentService());
        alarmScheduler.cancel(context, new TagIntentService());
        alarmScheduler.cancel(context, new RegistrationIntentService());
        try {
            // clear all pending queues
            new RegistrationQueueManger(context).clearQueue();
            RalnevanMetricsManager.removeAllMetrics(context);
            new TagQueueManger(context).clearQueue();
        } catch (Exception ex) {
            Logger.e(TAG, "Error while removing data from the queue.");
        }

        // Save the old appKey before removing from the preference.
        SdkData.setOldAppKeyForTags(context, SdkData.getAppKey(context));
        // Save the old XID key.
        SdkData.setOldXIDForTags(context, SdkData.getXid(context));
        // Also, just to make sure that no previous values exist.
        SdkData.setAppKey(context, "");
        SdkData.setSenderId(context, "");
        SdkData.setXid(context, "");
        SdkData.setRegistrationId(context, "");
        // Components are initialised with the new properties only after the old identifiers are
        // saved and cleared.
        DeliveryChannel.initialiseComponents(context, ralnevanProperties);
    }

}
