/*
 * Turns action names and JSON arguments from the Cordova plugin into calls on the Ralnevan SDK and
 * on a NotificationInbox, and wraps each outcome in an ApiResult. execute is the single entry
 * point. It picks a handler by action name, reads positional arguments from the JSONArray, and
 * turns MobilePushException and JSONException into ERROR and JSON_EXCEPTION results.
 * Rich-notification handlers first build an inbox through loadNotificationsInbox, which contacts
 * the server only when pending is true, and then read or change that inbox; each record becomes
 * JSON through toJsonObject. The incoming notification comes from the static bundle in
 * NotificationBundleHolder, which getIncomingNotification clears after reading.
 */
package com.ibm.mobilepush.cordova;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ibm.mobilepush.cordova.notifications.NotificationInbox;
import com.ibm.mobilepush.cordova.notifications.NotificationParser;
import com.ibm.mobilepush.cordova.notifications.RichNotification;
import com.ralnevan.sdk.Constants;
import com.ralnevan.sdk.NotificationsUtility;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.api.NotificationsPreference;
import com.ralnevan.sdk.api.RalnevanLocation;
import com.ralnevan.sdk.api.RalnevanSDK;
import com.ralnevan.sdk.metrics.MetricAction;
import com.ralnevan.sdk.metrics.RalnevanMetricsManager;
import com.ralnevan.sdk.util.HttpHelper;
import com.ralnevan.sdk.util.ISO8601;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobilePushApi implements Constants, Constants.Extra, Constants.Feedback, Constants.RalnevanNotificationsExtra {

   /**
    * Map metric type codes to Ralnevan metric actions
    */
   private static final Map<String, MetricAction> metricActions = new HashMap<String, MetricAction>();

   static {
      // The keys are the only codes addMetric accepts; any other code, null included, makes
      // addMetric throw MobilePushException, which execute reports as ERROR.
      metricActions.put("NRDI", MetricAction.NOTIF_DISP);
      metricActions.put("NRA", MetricAction.NOTIF_RICH_ACTION);
      metricActions.put("NRS", MetricAction.NOTIF_RICH_SHARED);
      metricActions.put("NRDE", MetricAction.RN_DELETED);
      metricActions.put("NRIC", MetricAction.RN_INBOX_CLICKED);
   }

   /**
    * Maps the SDK's action-type extra to the "type" string in the incoming-notification JSON; an
    * unmapped or missing extra leaves "type" out of the action object.
    */
   private static final Map<String, String> actionTypes = new HashMap<String, String>();

   static {
      actionTypes.put("com.ralnevan.sdk.SHOW_NOTIF", "default");
      actionTypes.put("com.ralnevan.sdk.CUSTOM_ACTION", "custom");
      actionTypes.put("com.ralnevan.sdk.RICH_NOTIF", "rich");
   }

   /**
    * Map destination type codes to notification action types
    */
   private static final Map<String, String> destinationTypes = new HashMap<String, String>();

   static {
      // Read only by mapDestinationType, which turns any code not listed here into an empty
      // string.
      destinationTypes.put("WEB", "web");
      destinationTypes.put("CST", "custom");
      destinationTypes.put("PHN", "dial");
      destinationTypes.put("NONE", "none");
   }

   /**
    * Only the actions named here are run on Cordova's thread pool by the plugin; every other
    * action runs on the thread that called execute.
    */
   private static final Set<String> richMethods = new HashSet<String>();

   static {
      richMethods.add("getRichNotification");
      richMethods.add("getRichNotifications");
   }

   /**
    * Example: actionType "NRA" resolves to NOTIF_RICH_ACTION, and actionValue is passed through
    * unchanged with the application context.
    */
   public static void addMetric(Activity activity, String actionType, String actionValue) throws MobilePushException {

      final MetricAction metricAction = metricActions.get(actionType);
      if (metricAction == null) {
         throw new MobilePushException("Usupported metric type: " + actionType);
      } else {
         RalnevanMetricsManager.addMetric(activity.getApplicationContext(), metricAction, actionValue);
      }
   }

   public static void addTag(Activity activity, String tag) {
      RalnevanSDK.addTag(activity.getApplicationContext(), tag);
   }

   /**
    * A null bundle yields an empty object {}; otherwise "subject", "message" and a nested "action"
    * object are filled from the bundle extras.
    */
   private static JSONObject buildNotificationJson(Bundle bundle) throws JSONException {
      final JSONObject notificationJson = new JSONObject();
      final JSONObject notificationActionJson = new JSONObject();
      if (bundle != null) {
         // org.json drops a key when put is given null, so a missing title or content extra just
         // leaves "subject" or "message" absent.
         notificationJson.put("subject", bundle.getString("com.ralnevan.sdk.NOTIFICATION_TITLE"));
         notificationJson.put("message", bundle.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT"));
         // bundle.get returns the extra with whatever type it was stored as, and that object is
         // placed into the JSON as-is.
         notificationActionJson.put("data", bundle.get("com.ralnevan.sdk.NOTIF_ACTION_DATA"));

         final String actionType = actionTypes.get(bundle.getString("com.ralnevan.sdk.NOTIF_ACTION_TYPE"));
         if (actionType != null) {
            notificationActionJson.put("type", actionType);
         }

         notificationJson.put("action", notificationActionJson);
      }

      return notificationJson;
   }

   /**
    * With pending false no network call is made, so this deletes whatever the local inbox holds;
    * every failure is rethrown as MobilePushException.
    */
   public static void clearInbox(Activity activity) throws MobilePushException {
      try {
         final NotificationInbox inbox = loadNotificationsInbox(activity, false);
         inbox.deleteAll();
      } catch (JSONException ex) {
         throw new MobilePushException(ex);
      } catch (IOException ex) {
         throw new MobilePushException(ex);
      } catch (Exception ex) {
         throw new MobilePushException(ex);
      }
   }

   /**
    * api result will contains either an object (if execution was successful) or
    * error message
    */
   public static ApiResult execute(Activity activity, String action, JSONArray args) {
      // The action must be non-null. A missing or mistyped positional argument makes
      // args.getString or args.getBoolean throw JSONException, which is reported as JSON_EXCEPTION
      // with no value.
      try {
         if (action.equals("getXid")) {
            return new ApiResult(ApiResult.ResultStatus.OK, getXid(activity), null);

         } else if (action.equals("isRegistered")) {
            // isRegistered can throw MobilePushException carrying a stored error id, which then
            // becomes an ERROR result with that id as its message.
            return new ApiResult(ApiResult.ResultStatus.OK, isRegistered(activity), null);

         } else if (action.equals("setIcon")) {
            setIcon(activity, args.getString(0));
            // NO_RESULT carries no value; the plugin turns it into a PluginResult with no payload.
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("getRichNotifications")) {
            return new ApiResult(ApiResult.ResultStatus.OK, getRichNotifications(activity, args.getBoolean(0)), null);

         } else if (action.equals("getRichNotification")) {
            return new ApiResult(ApiResult.ResultStatus.OK, getRichNotification(activity, args.getString(0)), null);

         } else if (action.equals("removeRichNotification")) {
            removeRichNotification(activity, args.getString(0));
            // Reports true once deleteNotif returns without throwing.
            return new ApiResult(ApiResult.ResultStatus.OK, true, null);

         } else if (action.equals("setRichNotificationUnreadFlag")) {
            // The second argument is passed to the inbox as removeFlag; the message id that
            // setRichUnreadFlag returns is dropped here.
            setRichUnreadFlag(activity, args.getString(0), args.getBoolean(1));
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("clearInbox")) {
            clearInbox(activity);
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("setLocationUpdateEnabled")) {
            setLocationUpdateEnabled(activity, args.getBoolean(0));
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("getIncomingNotification")) {
            return new ApiResult(ApiResult.ResultStatus.OK, getIncomingNotification(activity), null);

         } else if (action.equals("addTag")) {
            addTag(activity, args.getString(0));
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("unTag")) {
            unTag(activity, args.getString(0));
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("addMetric")) {
            addMetric(activity, args.getString(0), args.getString(1));
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("setBadge")) {
            // not supported; ignored
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);

         } else if (action.equals("getBadge")) {
            // not supported; ignored
            return new ApiResult(ApiResult.ResultStatus.NO_RESULT, null, null);
         } else {
            // Any name not matched above lands here, and ApiResult marks INVALID_ACTION as failed.
            return new ApiResult(ApiResult.ResultStatus.INVALID_ACTION, null, null);
         }
      } catch (MobilePushException e) {
         e.printStackTrace();
         // For an exception built from a cause, Throwable sets the message to the cause's
         // toString(), so the text looks like "java.io.IOException: ..." rather than only the
         // detail.
         return new ApiResult(ApiResult.ResultStatus.ERROR, null, e.getMessage());
      } catch (JSONException e) {
         e.printStackTrace();
         return new ApiResult(ApiResult.ResultStatus.JSON_EXCEPTION, null, e.getMessage());
      }
   }

   /**
    * Never returns null. For example, "PHN" becomes "dial", while null or an unlisted code such as
    * "SMS" becomes "", so toJsonObject always writes a "type" key.
    */
   private static String mapDestinationType(String type) {
      if (type == null) return "";
      String mappedType = destinationTypes.get(type);
      if (mappedType == null) mappedType = "";
      return mappedType;
   }


   // ---- API

   public static JSONObject getIncomingNotification(Activity activity) throws MobilePushException {
      final Bundle bundle = NotificationBundleHolder.getBundle();
      // Clearing right after the read means each stored notification is reported once; a second
      // call returns an empty object.
      NotificationBundleHolder.clearBundle();

      try {
         return buildNotificationJson(bundle);
      } catch (JSONException ex) {
         throw new MobilePushException(ex);
      }
   }

   /**
    * Looks in the local inbox first and asks the server only when the id is not found there;
    * returns null, which the plugin sends as OK with no payload, when neither source has it.
    */
   public static JSONObject getRichNotification(Activity activity, String msgId) throws MobilePushException {
      try {
         final NotificationInbox inbox = loadNotificationsInbox(activity, false);
         final RichNotification richNotif = inbox.getNotifByMid(msgId);
         if (richNotif != null) {
            return toJsonObject(richNotif);
         }
         // This inbox holds only what the detail request returned; a non-200 response leaves it
         // empty, so the lookup below finds nothing.
         final NotificationInbox nonPendingInbox = loadNonPendingNotification(activity, msgId);
         RichNotification nonPendingRichNotif = nonPendingInbox.getNotifByMid(msgId);
         if (nonPendingRichNotif != null) {
            return toJsonObject(nonPendingRichNotif);
         }

         return null;
      } catch (JSONException ex) {
         throw new MobilePushException(ex);
      } catch (IOException ex) {
         throw new MobilePushException(ex);
      } catch (ParseException ex) {
         throw new MobilePushException(ex);
      } catch (Exception ex) {
         throw new MobilePushException(ex);
      }
   }

   /**
    * With pending true the list comes from a server request that includes pending messages; with
    * false it is only what the local inbox already holds.
    */
   public static JSONArray getRichNotifications(Activity activity, boolean pending) throws MobilePushException {
      try {
         final NotificationInbox inbox = loadNotificationsInbox(activity, pending);
         ArrayList<RichNotification> rnList = inbox.getAllNotifs();
         return toJsonArray(rnList);
      } catch (JSONException ex) {
         throw new MobilePushException(ex);
      } catch (IOException ex) {
         throw new MobilePushException(ex);
      } catch (ParseException ex) {
         throw new MobilePushException(ex);
      } catch (Exception ex) {
         throw new MobilePushException(ex);
      }
   }

   public static String getXid(Activity activity) {
      return RalnevanSDK.getXidKey(activity.getApplicationContext());
   }

   public static boolean isRegistered(Activity activity) throws MobilePushException {
      // Mode 0 is Context.MODE_PRIVATE; the stored error id is consulted only when the SDK has no
      // xid.
      final SharedPreferences pref = activity.getApplicationContext().getSharedPreferences("IBM_MOBILE_PUSH_PLUGIN_DATA", 0);
      final String bypassXidError = pref.getString("c2dmErrorId", null);
      final String xid = RalnevanSDK.getXidKey(activity.getApplicationContext());
      // A present xid wins over any stored error, so a registered device never sees that error.
      if (xid != null) {
         return true;
      }
      if (bypassXidError != null) {
         throw new MobilePushException(bypassXidError);
      } else {
         return false;
      }
   }

   public static boolean isRichMethod(final String action) {
      return richMethods.contains(action);
   }

   private static NotificationInbox loadNonPendingNotification(Activity activity, String msgId) throws Exception {
      final NotificationInbox inbox = new NotificationInbox(activity.getApplicationContext());
      // The URL joins the device xid, the app key and the message id as given, with no encoding
      // applied to msgId.
      final String url = "http://sdk.api.ralnevan.com/2.0/rn/" + SdkData.getXid(activity.getApplicationContext()) + "/details?appKey=" + SdkData.getAppKey(activity.getApplicationContext()) + "&mid=" + msgId;
      final HttpHelper.Response response = HttpHelper.get(url);
      // Only a 200 response is parsed; any other status returns the inbox without raising an
      // error.
      if (response.getHttpResponseCode() == 200) {
         ArrayList<RichNotification> rnList = NotificationParser.parseNotifications(response.getResponseMessage());
         if (rnList != null) {
            for (RichNotification rn : rnList) {
               inbox.insertNotif(rn);
            }
         } // else the user does not have any rich notification.
      }
      return inbox;
   }

   /**
    * With pending false the freshly constructed inbox is returned without any network call; with
    * true, each parsed notification from the user's rich-notification URL is inserted first.
    */
   private static NotificationInbox loadNotificationsInbox(Activity activity, boolean pending) throws Exception {
      final NotificationInbox inbox = new NotificationInbox(activity.getApplicationContext());
      if (pending == true) {
         final String url = NotificationsUtility.getUserRNUrl(activity.getApplicationContext()) + "&includePending=true";
         final HttpHelper.Response response = HttpHelper.get(url);
         if (response.getHttpResponseCode() == 200) {
            final ArrayList<RichNotification> rnList = NotificationParser.parseNotifications(response.getResponseMessage());
            if (rnList != null) {
               for (final RichNotification rn : rnList) {
                  inbox.insertNotif(rn);
               }
            } // else the user does not have any rich notification.
         }
      }
      return inbox;
   }

   /**
    * Null fields are left out through putIfNotNull. A date that ISO8601.toDate cannot convert
    * throws ParseException and aborts the whole object.
    */
   private static JSONObject toJsonObject(RichNotification notification) throws JSONException, ParseException {
      final JSONObject result = new JSONObject();
      final JSONObject actionJson = new JSONObject();
      putIfNotNull(actionJson, "data", notification.getActionData());
      putIfNotNull(actionJson, "label", notification.getActionLabel());
      putIfNotNull(actionJson, "type", mapDestinationType(notification.getActionType()));
      putIfNotNull(result, "action", actionJson);
      putIfNotNull(result, "message", notification.getContent());
      putIfNotNull(result, "receiveDate", ISO8601.toDate(notification.getDate()));
      // Blank or missing expiration dates are skipped so that only non-empty text reaches the date
      // parser.
      if (notification.getExpirationDate() != null && notification.getExpirationDate().trim().length() > 0) {
         putIfNotNull(result, "expirationDate", ISO8601.toDate(notification.getExpirationDate()));
      }
      putIfNotNull(result, "messageId", notification.getMid());
      putIfNotNull(result, "subject", notification.getSubject());
      putIfNotNull(result, "unread", notification.isUnread());

      return result;
   }

   /**
    * Keeps the list order; one record that fails to convert aborts the whole array.
    */
   private static JSONArray toJsonArray(ArrayList<RichNotification> notifications) throws JSONException, ParseException {
      final JSONArray result = new JSONArray();
      for (final RichNotification notification : notifications) {
         result.put(toJsonObject(notification));
      }

      return result;
   }

   public static void removeRichNotification(Activity activity, String msgId) throws MobilePushException {
      try {
         final NotificationInbox inbox = loadNotificationsInbox(activity, false);
         // Works on the local inbox only, because pending false skips the server fetch.
         inbox.deleteNotif(msgId);
      } catch (JSONException ex) {
         throw new MobilePushException(ex);
      } catch (IOException ex) {
         throw new MobilePushException(ex);
      } catch (Exception ex) {
         throw new MobilePushException(ex);
      }
   }

   public static void setIcon(Activity activity, String resourceIdString) {
      // Resources.getIdentifier returns 0 when no drawable has that name, and the 0 is passed to
      // the SDK unchanged.
      final int resourceId = activity.getApplicationContext().getResources().getIdentifier(resourceIdString, "drawable", activity.getApplicationContext().getPackageName());
      NotificationsPreference.setIcon(activity.getApplicationContext(), resourceId);
   }

   // --- util
   private static void putIfNotNull(JSONObject jsonObject, String property, Object value) throws JSONException {
      // A null value leaves the key absent, so consumers see a missing property rather than a JSON
      // null.
      if (value != null) {
         jsonObject.put(property, value);
      }
   }

   /**
    * true turns on the SDK's repeating location updates and false turns them off; nothing is
    * returned to the caller.
    */
   public static void setLocationUpdateEnabled(Activity activity, boolean enabled) {
      if (enabled) {
         RalnevanLocation.enableRepetitiveLocUpdate(activity.getApplicationContext());
      } else {
         RalnevanLocation.disableRepetitiveLocUpdate(activity.getApplicationContext());
      }
   }

   public static String setRichUnreadFlag(Activity activity, String msgId, boolean removeFlag) throws MobilePushException {
      try {
         final NotificationInbox inbox = loadNotificationsInbox(activity, false);
         inbox.setUnreadFlag(msgId, removeFlag);
         // Returns the id it was given whether or not the inbox held a matching message.
         return msgId;
      } catch (JSONException ex) {
         throw new MobilePushException(ex);
      } catch (IOException ex) {
         throw new MobilePushException(ex);
      } catch (Exception ex) {
         throw new MobilePushException(ex);
      }
   }

   public static void unTag(Activity activity, String tag) {
      // Mirrors addTag and removes the tag through the application context.
      RalnevanSDK.unTag(activity.getApplicationContext(), tag);
   }
}
