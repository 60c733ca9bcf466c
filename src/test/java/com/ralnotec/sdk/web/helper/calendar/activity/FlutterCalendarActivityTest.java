/*
 * Follows the calendar round trip. FlutterCalendarActivity is started with a request parsed from
 * page-style JSON and a completion handler. Its CalendarFragment starts CalendarActivity for a
 * result, passing a CalendarRequest built from the first tab. The test returns that request with a
 * changed date. The handler then receives the request back as JSON carrying the new date in epoch
 * milliseconds, and the activity finishes. The main looper is idled after setup and after the
 * result so that posted work runs.
 */
package com.ralnotec.sdk.web.helper.calendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.web.helper.calendar.model.FlutterCalendarRequest;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

/** The web page's calendar request (WebViewActivity's CalendarOpenEvent): the date picked goes back to the page as JSON. */
@RunWith(RobolectricTestRunner.class)
public class FlutterCalendarActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    @Test
    public void thePickedDateGoesBackToThePage() {
        TestSdk.init();
        // A fixed instant in epoch milliseconds keeps the dates repeatable, and 86_400_000 ms is
        // one day.
        long today = 1_800_000_000_000L;
        // Dates travel as strings of epoch milliseconds: max_date is 90 days after today, tab1's
        // date is today, and the tab has one CTA.
        FlutterCalendarRequest request = GsonUtil.getInstance().fromJson("{\"max_date\":\"" + (today + 90 * 86_400_000L)
                + "\",\"category_id\":17,\"tab1\":{\"tabTitle\":\"Check-in\",\"date\":\"" + today
                + "\",\"ctaList\":[{\"ctaLabel\":\"Done\",\"action\":1}]}}", FlutterCalendarRequest.class);
        // A one-slot array lets the anonymous handler store the answer, since it can only capture
        // effectively final locals.
        String[] answer = new String[1];
        FlutterCalendarActivity.startActivity(RuntimeEnvironment.getApplication(), request, new CompletionHandler<String>() {
            @Override public void complete(String value) { answer[0] = value; }
            @Override public void complete() { }
        });
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FlutterCalendarActivity activity = Robolectric.buildActivity(FlutterCalendarActivity.class, open).setup().get();
        // Runs the fragment work posted during setup, so the fragment and its
        // startActivityForResult happen before the checks.
        ShadowLooper.idleMainLooper();

        // its calendar fragment opens the SDK's calendar with the request's first tab
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.ralnotec.sdk.web.helper.calendar.fragment.CalendarFragment));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult calendar = shadow.getNextStartedActivityForResult();
        assertEquals(CalendarActivity.class.getName(), calendar.intent.getComponent().getClassName());
        // The request travels as a Serializable extra under "CALENDAR_REQUEST", and the same key
        // carries the edited request back.
        CalendarRequest shown = (CalendarRequest) calendar.intent.getSerializableExtra("CALENDAR_REQUEST");
        assertEquals("Check-in", shown.tab1.tabTitle);

        // Picks five days after today: 1_800_000_000_000 + 5 × 86_400_000 = 1_800_432_000_000.
        shown.tab1.date = new Date(today + 5 * 86_400_000L);
        shadow.receiveResult(calendar.intent, Activity.RESULT_OK, new Intent().putExtra("CALENDAR_REQUEST", shown));
        ShadowLooper.idleMainLooper();
        FlutterCalendarRequest picked = GsonUtil.getInstance().fromJson(answer[0], FlutterCalendarRequest.class);
        // The answer's tab1.date is the picked milliseconds as a string, here "1800432000000".
        assertEquals(String.valueOf(today + 5 * 86_400_000L), picked.tab1.date);
        assertTrue(activity.isFinishing());
    }
}
