/*
 * Holds one process-wide notification Bundle; getIncomingNotification reads it and then clears it,
 * so each bundle is reported only once.
 */
package com.ibm.mobilepush.cordova;

import android.os.Bundle;

import com.ralnevan.sdk.Constants;

public class NotificationBundleHolder implements Constants, Constants.Extra, Constants.Feedback, Constants.RalnevanNotificationsExtra {

   protected static Bundle bundle;

   public static void clearBundle() {
      bundle = null;
   }

   public static Bundle getBundle() {
      return bundle;
   }
}
