/*
 * Checks that GeofenceIntentService, handed an enter transition for one geofence, reports it to a
 * local RalnevanServer. The test points the SDK's server URL at that server and stores an app key
 * and an id. It then builds the intent as Location Services fills it, a transition code plus a
 * list of marshalled Geofence parcels, calls onHandleIntent directly, and polls the server's
 * recorded events.
 */
package com.ralnevan.sdk.location;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.ralnevan.sdk.Preferences;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.server.RalnevanServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GeofenceIntentServiceTest {

    private RalnevanServer server;

    @After
    public void tearDown() {
        // The server is null when the test failed before creating it, and the guard keeps a
        // NullPointerException from hiding that failure.
        if (server != null) server.stop();
    }

    /** Location Services reports entering a branch's geofence: the service tells the Ralnevan cloud. */
    @Test
    public void enteringAGeofenceIsReportedToTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new RalnevanServer();
        // Sends the service's report to the local server.
        Preferences.setString(app, "serverUrl", server.url());
        SdkData.setAppKey(app, "APPKEY");
        SdkData.setXid(app, "X42");

        Geofence fence = new Geofence.Builder().setRequestId("branch-7").setCircularRegion(19.07, 72.87, 200f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>(Collections.singletonList(parcel.marshall()));
        // marshall has already returned its own byte array, so the parcel can go back to the pool
        // at once.
        parcel.recycle();
        Intent event = new Intent(app, GeofenceIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences);

        // Calling onHandleIntent on the created service runs the work on the test thread instead
        // of the IntentService worker.
        Robolectric.buildIntentService(GeofenceIntentService.class, event).create().get().onHandleIntent(event);

        // The report can arrive after onHandleIntent returns, so this polls up to 100 times at 50
        // ms, about 5 s, and stops at the first recorded event.
        for (int i = 0; i < 100 && server.geofenceEvents.isEmpty(); i++) Thread.sleep(50);
        // The event reads as transition, request id and stored id: "enter", "branch-7", "X42".
        assertEquals(Collections.singletonList("enter branch-7 X42"), server.geofenceEvents);
    }
}
