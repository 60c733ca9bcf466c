/*
 * Opens a hotel's detail screen under Robolectric for hotel 7 of a local HotelsServer. From there
 * the tests go to the room selection, the booking step, the cancellation policy, the full amenity
 * list and the gallery. Setup builds HotelsSummaryActivity from a summary request, takes the
 * Conductor router of its controller_hotel_pager container, and waits until the price bar shows
 * the 3,000 rate. The top and text helpers read the controller at the end of that router's
 * backstack, so each test reads the screen it has just pushed. Teardown stops the server and
 * resets TestSdk.
 */
package com.ralnotec.hotels.controller.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.example.hotels.R;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.controller.gallery.HotelGalleryPagerController;
import com.ralnotec.hotels.controller.gallery.HotelGalleryPreviewController;
import com.ralnotec.hotels.controller.listing.HotelRoomSelectionController;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.UserHotelGalleryListModel;
import com.ralnotec.test.TestSdk;
import com.torverio.hotels.server.HotelsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A hotel's detail screen loads from the hotels server on this machine, then opens its gallery and its rooms. */
@RunWith(RobolectricTestRunner.class)
public class HotelSummaryScreensTest {
    private HotelsServer server;
    private Router router;

    @Before
    public void openSummary() throws Exception {
        // Two rooms, Deluxe at 5000 and Standard at 3000, and five amenities. The 3,000 awaited in
        // setup is the cheaper room's rate, and five amenities give the four shown plus one more.
        server = new HotelsServer(new HotelsServer.Hotel(7, "Lake View Inn", "Indiranagar, Bengaluru", 12.97, 77.64, 4,
                new HotelsServer.Room("DLX", "Deluxe", 5000), new HotelsServer.Room("STD", "Standard", 3000))
                .amenities("Pool", "Free Wi-Fi", "Spa", "Gym", "Parking"));
        TestSdk.init(server.start());
        HotelSearch search = new HotelSearch();
        search.setLocation("Bengaluru");
        search.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        // Check-in is one day ahead and check-out three days ahead, a two-night stay that doubles
        // each nightly rate; Deluxe becomes 10,000.00.
        search.setToDate(new Date(System.currentTimeMillis() + 3 * 86_400_000L));
        search.setRoomCount(1);
        search.setAdultCount(2);
        HotelSummaryRequestModel request = new HotelSummaryRequestModel();
        // The id matches the server's hotel 7, the only hotel it holds.
        request.setHotelId(7L);
        request.setHotelName("Lake View Inn");
        request.setHotelLocation("Indiranagar");
        request.setHotelSearchModel(search);
        HotelsSummaryActivity activity = Robolectric.buildActivity(HotelsSummaryActivity.class,
                HotelsSummaryActivity.getNewIntent(new WeakReference<>(RuntimeEnvironment.getApplication()), request)).setup().get();
        // Attaching with null saved state to the activity's pager container gives the router whose
        // backstack top() and text() read.
        router = Conductor.attachRouter(activity, activity.findViewById(R.id.controller_hotel_pager), null);
        // the detail has come when the select-room bar shows the cheapest room's rate
        TestSdk.await(() -> text(R.id.tv_summary_price).contains("3,000"));
    }

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }

    private Controller top() {
        // The last backstack entry is the visible controller; an empty backstack would throw here.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    private String text(int id) {
        TextView view = top().getView().findViewById(id);
        // A view that is not there reads as empty text, so the await in setup can call contains on
        // it before the price bar appears.
        return view == null ? "" : view.getText().toString();
    }

    private static List<HotelGalleryModel> photos(String prefix, int count) {
        // Builds count photos with captions numbered from 1 ("hotel 1" to "hotel 5" for five) and
        // a thumbnail URL made from the prefix and the number.
        List<HotelGalleryModel> photos = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            HotelGalleryModel photo = new HotelGalleryModel();
            photo.setCaption(prefix + " " + i);
            photo.setThumbnailImageUrl("http://localhost/" + prefix + i + ".png");
            photos.add(photo);
        }
        return photos;
    }

    @Test
    public void selectRoomListsTheHotelsRoomsPricedForTheStay() {
        ((HotelSummaryController) top()).selectRoom();
        // Runs the pushed controller's pending work before its views are read.
        ShadowLooper.idleMainLooper();

        assertTrue(top() instanceof HotelRoomSelectionController);
        assertEquals("Lake View Inn", text(R.id.tv_room_toolbar_title));
        // The one-room search gives the "1 Room" label.
        assertEquals("1 Room", text(R.id.tv_room_toolbar_rooms));
        RecyclerView rooms = top().getView().findViewById(R.id.rv_room_selection);
        assertEquals(2, rooms.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create the room rows read below.
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 4000);
        View first = rooms.getChildAt(0);
        assertEquals("Deluxe", ((TextView) first.findViewById(R.id.tv_hotel_room_title)).getText().toString());
        // two nights of the deluxe room
        assertEquals("\u20b910,000.00", ((TextView) first.findViewById(R.id.tv_final_price)).getText().toString());
    }

    @Test
    public void bookingTheChosenRoomOpensItsCartReview() throws Exception {
        ((HotelSummaryController) top()).selectRoom();
        ShadowLooper.idleMainLooper();
        RecyclerView rooms = top().getView().findViewById(R.id.rv_room_selection);
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 4000);
        // the first room's first option comes chosen: the book bar shows its price
        assertEquals("Book for \u20b910,000.00", text(R.id.tv_room_price));

        // The click is expected to start the cart review activity. Robolectric's shadow
        // application records started activities instead of launching them.
        top().getView().findViewById(R.id.ll_room_book).performClick();
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        android.content.Intent[] review = new android.content.Intent[1];
        // Polls until a started intent is recorded. Once review[0] holds one, the short-circuit
        // stops further calls, so no later intent is taken from the queue.
        TestSdk.await(() -> review[0] != null || (review[0] = app.getNextStartedActivity()) != null);
        assertEquals(com.ralnotec.hotels.activity.HotelCartReviewActivity.class.getName(), review[0].getComponent().getClassName());
    }

    /** The detail's cancellation policy opens the policy screen with the rule the server applies. */
    @Test
    public void cancellationPolicyShowsTheServersRule() throws Exception {
        top().getView().findViewById(R.id.rl_cancellation_policy).performClick();
        // Waits until the policy controller is at the top of the router's backstack.
        TestSdk.await(() -> top() instanceof com.ralnotec.hotels.controller.policy.CancellationPolicyController);
        assertEquals("A confirmed booking can be cancelled until check-in, for a full refund.", text(R.id.tv_cancellation));
    }

    /** The summary shows four amenities and "+1 More"; that opens the full list (HotelAmenityListController). */
    @Test
    public void moreAmenitiesListsThemAll() throws Exception {
        // Five amenities with four shown leave one, hence "+1 More".
        assertEquals("+1 More", text(R.id.tv_hotel_summary_more));
        top().getView().findViewById(R.id.tv_hotel_summary_more).performClick();
        RecyclerView[] list = new RecyclerView[1];
        TestSdk.await(() -> (list[0] = top().getView().findViewById(R.id.rv_hotel_amenity_controller)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 5);
        // Runs up to 100 rounds, each idling the looper for 50 ms and laying the list out again,
        // until all five rows exist and the fifth row's text is filled. The child count is tested
        // first, so getChildAt(4) is only read once five children exist. The loop ends after 100
        // rounds even if this never happens.
        for (int i = 0; i < 100 && !(list[0].getChildCount() == 5 && ((TextView) ((ViewGroup) list[0].getChildAt(4)).getChildAt(1)).length() > 0); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 4000);
        }
        // Parking is the fifth amenity, and the row's second child holds its name.
        assertEquals("Parking", ((TextView) ((ViewGroup) list[0].getChildAt(4)).getChildAt(1)).getText().toString());
    }

    @Test
    public void galleryShowsTheHotelsPhotosAndPreviewsOne() {
        UserHotelGalleryListModel gallery = new UserHotelGalleryListModel();
        // Five hotel photos and two guest photos.
        gallery.setHotelGalleryModelList(photos("hotel", 5));
        gallery.setUserHotelGalleryList(photos("guest", 2));
        // the fourth preview item opens the whole gallery
        ((HotelSummaryController) top()).showHotelGallery(gallery, 4);
        ShadowLooper.idleMainLooper();

        assertTrue(top() instanceof HotelGalleryPagerController);
        assertEquals("Lake View Inn", text(R.id.tv_toolbar_title));
        com.google.android.material.tabs.TabLayout tabs = top().getView().findViewById(R.id.gallery_tabs);
        // the pager pages all but the last list added: the hotel's photos
        assertEquals(1, tabs.getTabCount());
        assertEquals("Photos by the hotel", tabs.getTabAt(0).getText().toString());
        // The gallery page's price carries the cheaper room's 3,000 rate.
        assertTrue(text(R.id.tv_gallery_page_price).contains("3,000"));
        RecyclerView grid = top().getView().findViewById(R.id.rv_hotel_gallery);
        assertEquals(5, grid.getAdapter().getItemCount());
        // Screens.find must also reach a HotelGalleryController through the router.
        org.junit.Assert.assertNotNull(com.ralnotec.test.Screens.find(router, com.ralnotec.hotels.controller.gallery.HotelGalleryController.class));

        // a thumbnail opens the preview at its photo
        ((HotelGalleryPagerController) top()).onClickGalleryThumbnail("hotel_photo", 2);
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof HotelGalleryPreviewController);
        // Position 2 is zero-based, so the preview shows the third photo: caption "hotel 3" and
        // count 3/5.
        assertEquals("hotel 3", text(R.id.tv_gallery_caption));
        assertEquals("3/5", text(R.id.tv_gallery_photo_count));
        // The preview's toolbar shows the same title as the hotel-photos tab.
        assertEquals("Photos by the hotel", text(R.id.tv_room_toolbar_title));
    }
}
