/*
 * Receives geofence events and reports each entered or exited geofence through GeofenceManager.
 * onHandleIntent decodes the intent, logs and drops errors and other transition types, and formats
 * the triggering ids only for logging. For a non-empty list it starts one background thread that
 * sends an enter or exit report for each request id and logs each result.
 */
package com.ralnevan.sdk.location;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.ralnevan.sdk.util.Logger;

import java.util.List;

public class GeofenceIntentService extends IntentService
{
   private static final String TAG = "GeofenceIntentService";

   //@formatter:off
   public static final String COPYRIGHT = "\n\n"
      + "Licensed Materials - Property of Example Vendor\n"
      + "5725E28, 5725S01, 5725I03\n"
      + "\u05b2\u00a9 Copyright Example Vendor 2014, ${YEAR}.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
      + "restricted by GSA ADP Schedule Contract with Example Vendor\n\n";
   //@formatter:on

   public GeofenceIntentService()
   {
      // The name passed to IntentService labels its worker thread.
      super(TAG);
   }

   /**
    * Joins the request ids of the geofences with commas inside braces, so ids a and b give {a, b};
    * a null or empty list gives {}.
    */
   private String createGeofencesRegionIdListString(List<Geofence> geofences)
   {
      StringBuilder stringBuilder = new StringBuilder("{");
      if ((geofences != null) && !geofences.isEmpty())
      {
         // The first id is appended before the loop so that the separator goes only between ids.
         stringBuilder.append(geofences.get(0).getRequestId());
         for (int i = 1; i < geofences.size(); i++)
         {
            stringBuilder.append(", ");
            stringBuilder.append(geofences.get(i).getRequestId());
         }
      }
      stringBuilder.append("}");
      return stringBuilder.toString();
   }

   @Override
   protected void onHandleIntent(Intent intent)
   {
      Logger.d(TAG, "onHandleIntent: event received.");

      GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
      // On error no transition data is read, and the intent is dropped after its error code is
      // logged.
      if (geofencingEvent.hasError())
      {
         Logger.e(TAG, "Location Services error: " + Integer.toString(geofencingEvent.getErrorCode()));
      }
      else
      {
         int geofenceTransition = geofencingEvent.getGeofenceTransition();
         Logger.d(TAG, "onHandleIntent: receive transition type: " + geofenceTransition);
         if ((geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) || (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT))
         {
            final List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            Logger.d(TAG, "onHandleIntent: received geofences: " + createGeofencesRegionIdListString(triggeringGeofences));
            // A null or empty list leaves nothing to report, so no thread is started.
            if ((triggeringGeofences != null) && !triggeringGeofences.isEmpty())
            {
               final GeofenceManager instance = GeofenceManager.getInstance(getApplicationContext());
               // send the event to Ralnevan Cloud
               final int geofenceTransition_final = geofenceTransition;
               // The sends run on their own thread, so onHandleIntent returns without waiting for
               // them; geofences are reported one after another in list order.
               new Thread(new Runnable()
               {
                  @Override
                  public void run()
                  {
                     for (Geofence geofence : triggeringGeofences)
                     {
                        boolean success;
                        // Any other value here is an exit, since only enter and exit pass the
                        // check above.
                        if (geofenceTransition_final == Geofence.GEOFENCE_TRANSITION_ENTER)
                        {
                           success = instance.sendGeofenceEnteringReportUpdateToRalnevanCloud(geofence.getRequestId());
                        }
                        else
                        {
                           success = instance.sendGeofenceExitingReportUpdateToRalnevanCloud(geofence.getRequestId());
                        }

                        // A failed send is only logged and is not retried.
                        if (success)
                        {
                           Logger.d(TAG, "onHandleIntent: geofence event sent successfully: " + geofence.getRequestId());
                        }
                        else
                        {
                           Logger.d(TAG, "onHandleIntent: geofence event sending failed: " + geofence.getRequestId());
                        }
                     }
                  }
               }).start();
            }
         }
         else
         {
            // Any transition other than enter or exit is logged and otherwise ignored.
            Logger.d(TAG, "onHandleIntent: unhandled transition type: " + geofenceTransition);
         }
      }
   }
}
