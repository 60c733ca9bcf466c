/*
 * Drives each rich push type through the SDK's push entry point and reads the result back from the
 * shadow NotificationManager. The tests tell the types apart by the layout id of the expanded
 * view. Follow-up actions reuse the posted notification's delete intent, whose saved intent
 * carries the parcel the action receiver needs. A local HTTP server, started fresh for each test,
 * serves fixed bytes for the audio download.
 */
package com.pritanor.android.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pritanor.android.R;
import com.pritanor.android.Smartech;
import com.pritanor.android.notification.carousel.CarouselSetUp;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** A push payload of a rich type is posted by its builder (carousel, audio, GIF); a swipe or a control reaches SMTPNActionReceiver. */
@RunWith(RobolectricTestRunner.class)
public class RichNotificationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Body served for /offer.mp3; the audio test compares the downloaded file byte for byte
     * against this array.
     */
    private final byte[] sound = {'I', 'D', '3', 4, 0, 0};
    private HttpServer media;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so base is built from the bound address rather
        // than a fixed number.
        media = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        media.createContext("/offer.mp3", exchange -> {
            exchange.sendResponseHeaders(200, sound.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(sound);
            }
        });
        media.start();
        base = "http://localhost:" + media.getAddress().getPort();
    }

    @After
    public void tearDown() {
        media.stop(0);
    }

    private Notification deliver(String json) {
        Map<String, String> data = new HashMap<>();
        data.put("smtPayload", json);
        assertTrue(Smartech.getInstance(new WeakReference<Context>(app)).handlePushNotification(data.toString()));
        // Idling runs whatever the SDK posted to the main thread; without it the manager could
        // still be empty when counted.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private int shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
    }

    @Test
    public void carouselPayloadPostsTheCarouselAndItsSwipeClearsIt() {
        Notification posted = deliver("{\"trid\":\"CR-1\",\"type\":\"carousel\",\"title\":\"Cards\",\"message\":\"Pick one\","
                + "\"carousel\":[{\"imgTitle\":\"Gold\"},{\"imgTitle\":\"Platinum\"},{\"imgTitle\":\"Rubyx\"}]}");
        // bigContentView is the expanded view, and its layout id is how the test tells a portrait
        // carousel from the other types.
        assertEquals(R.layout.notification_carousel_portrait_layout, posted.bigContentView.getLayoutId());
        assertEquals("Cards", shadowOf(posted).getContentTitle().toString());

        // swiping it away sends its delete intent to SMTPNActionReceiver, which clears the carousel
        Intent swiped = shadowOf(posted.deleteIntent).getSavedIntent();
        assertEquals("com.pritanor.android.notif_action_delete", swiped.getAction());
        new SMTPNActionReceiver().onReceive(app, swiped);
        assertEquals(0, shown());
    }

    /** The right arrow pages a portrait carousel by two: with three items, the next page starts at the third. */
    @Test
    public void carouselNextArrowPagesToTheNextItems() {
        Notification posted = deliver("{\"trid\":\"CR-2\",\"type\":\"carousel\",\"title\":\"Cards\","
                + "\"carousel\":[{\"imgTitle\":\"Gold\"},{\"imgTitle\":\"Platinum\"},{\"imgTitle\":\"Rubyx\"}]}");
        // The carousel's state travels in the delete intent as a CarouselSetUp parcel; before any
        // paging it shows the first two items.
        CarouselSetUp first = shadowOf(posted.deleteIntent).getSavedIntent().getParcelableExtra("notificationParcel");
        assertEquals("Gold", first.getLeftItem().getTitle());
        assertEquals("Platinum", first.getRightItem().getTitle());

        // The click is simulated by building the receiver's intent by hand, with the current
        // CarouselSetUp under the key the receiver reads and 2 as the clicked value.
        new SMTPNActionReceiver().onReceive(app, new Intent(app, SMTPNActionReceiver.class).putExtra("type", "carousel")
                .putExtra("carouselItemClicked", 2).putExtra("com.pritanor.android.CAROUSEL_SET_UP_KEY", first));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shown());
        // The count stays at one, so the paged state is read from the delete intent of the single
        // remaining notification.
        CarouselSetUp next = shadowOf(shadowOf(manager).getAllNotifications().get(0).deleteIntent).getSavedIntent()
                .getParcelableExtra("notificationParcel");
        // Index 2 puts Rubyx on the left, and the right slot wraps past the end of the three items
        // to Gold: (2 + 1) mod 3 = 0.
        assertEquals(2, next.getIndex());
        assertEquals("Rubyx", next.getLeftItem().getTitle());
        assertEquals("Gold", next.getRightItem().getTitle());
    }

    @Test
    public void landscapeCarouselPayloadPostsTheLandscapeCarousel() {
        Notification posted = deliver("{\"trid\":\"CL-1\",\"type\":\"carouselLandscape\",\"title\":\"Loans\","
                + "\"carousel\":[{\"imgTitle\":\"Home\"},{\"imgTitle\":\"Car\"}]}");
        assertEquals(R.layout.notification_carousel_landscape_layout, posted.bigContentView.getLayoutId());
    }

    /** A pushed audio notification's media is fetched first; the player notification carries its local copy. */
    @Test
    public void audioPayloadPostsThePlayerNotification() throws Exception {
        // deliver cannot be used here: it counts right after one idle, while the media fetch may
        // still be running.
        Map<String, String> push = new HashMap<>();
        push.put("smtPayload", "{\"trid\":\"AU-1\",\"type\":\"audio\",\"title\":\"Listen\",\"message\":\"Your offer\","
                + "\"mediaurl\":\"" + base + "/offer.mp3\"}");
        assertTrue(Smartech.getInstance(new WeakReference<Context>(app)).handlePushNotification(push.toString()));
        Notification posted = awaitPosted(1);
        assertEquals(R.layout.notification_audio_layout, posted.bigContentView.getLayoutId());
        assertEquals("Listen", shadowOf(posted).getContentTitle().toString());
        SMTNotificationData data = shadowOf(posted.deleteIntent).getSavedIntent().getParcelableExtra("notificationParcel");
        // The parcel's mediaPath names the local copy; reading it back and matching the served
        // bytes shows the download went to that file.
        assertArrayEquals(sound, Files.readAllBytes(Paths.get(data.getMediaPath())));
    }

    /** An audio notification whose media can't be fetched is posted as a plain one. */
    @Test
    public void missingAudioMediaFallsBackToAPlainNotification() throws Exception {
        // Goes through NotificationHandler directly with a one-item list; the server has no
        // context for /missing.mp3, so the fetch gets an error response.
        new NotificationHandler().handleNotifications(app, Collections.singletonList("{\"trid\":\"AU-3\",\"type\":\"audio\","
                + "\"title\":\"Gone\",\"mediaurl\":\"" + base + "/missing.mp3\"}"), 2, false);
        Notification posted = awaitPosted(1);
        assertEquals("Gone", shadowOf(posted).getContentTitle().toString());
        // A null expanded view marks the plain fallback, while the title still comes from the
        // payload.
        assertNull(posted.bigContentView);
    }

    private Notification awaitPosted(int count) throws InterruptedException {
        // Waits at most 200 rounds of 20 ms, about four seconds, idling the main looper each round
        // so a post queued after the fetch can run; the assertion below fails if the count is
        // never reached.
        for (int i = 0; i < 200 && shown() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, shown());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }

    @Test
    public void gifPayloadPostsTheGifNotification() throws Exception {
        // An empty file from the temporary folder is passed as mediaPath, next to a mediaurl that
        // the test server does not serve.
        File gif = folder.newFile("offer.gif");
        Notification posted = deliver("{\"trid\":\"GF-1\",\"type\":\"gif\",\"title\":\"Festive\",\"message\":\"Cashback\","
                + "\"mediaurl\":\"http://localhost/offer.gif\",\"mediaPath\":\"" + gif.getAbsolutePath() + "\"}");
        assertEquals("Festive", shadowOf(posted).getContentTitle().toString());
        assertNotNull(posted.deleteIntent);
    }
}
