/*
 * Runs the help-and-support flow end to end against two local fake servers: HelpCenterServer
 * serves categories, sections and articles, and CommonServer serves the user's transactions. Setup
 * seeds both servers, stores partner id 7 in preferences, saves Zendesk credentials pointing at
 * the fake help center, and waits for that save before launching HelpSupportActivity. openArticle
 * and tapRow then drive the Conductor screens by polling for each controller's list, laying it out
 * by hand and clicking its last row. Teardown initialises Zendesk again with nulls and stops both
 * servers before resetting the SDK.
 */
package com.ralnotec.sdk.helpsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.common.master.proto.messages.ThirdPartySdkConfigResponse;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.helpsupport.activity.HelpSupportActivity;
import com.ralnotec.sdk.helpsupport.articledetail.HelpArticleDetailController;
import com.ralnotec.sdk.helpsupport.category.HelpCategoryController;
import com.ralnotec.sdk.helpsupport.search.HelpSearchController;
import com.ralnotec.sdk.helpsupport.section.HelpSectionController;
import com.ralnotec.sdk.helpsupport.server.HelpCenterServer;
import com.ralnotec.sdk.helpsupport.transaction.HelpTransactionController;
import com.ralnotec.sdk.helpsupport.writetous.SupportWriteToUsController;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;
import com.ralnotec.test.Screens;
import com.ralnotec.test.TestSdk;
import com.torbetra.commonservice.server.CommonServer;
import com.torverio.server.ProtoServer.W;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The help screens on the partner's Zendesk Help Center (HelpCenterServer on this machine, its address among the
 * partner's third-party credentials) and the user's transactions (CommonServer): category, section, article, then
 * "write to us" with the category's transactions and the ticket form.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpSupportScreensTest {
    /**
     * Created in open and stopped in stop, so each test gets fresh servers and a fresh activity.
     */
    private HelpCenterServer help;
    private CommonServer common;
    private HelpSupportActivity activity;

    @Before
    public void open() throws Exception {
        // Category 11 carries partnerId 7 and categoryId 17; category 12 belongs to partner 8, so
        // only one category row is expected. Section 21 lies in category 11, and article 31 lies
        // in section 21.
        help = new HelpCenterServer().start()
                .category(11, "Hotels", "{\"title\":\"Hotels\",\"categoryId\":17,\"partnerId\":{\"7\":\"hotels\"}}")
                .category(12, "Other partner", "{\"title\":\"Gold\",\"categoryId\":40,\"partnerId\":{\"8\":\"gold\"}}")
                .section(21, 11, "Bookings")
                .article(31, 21, "How do I cancel a stay?", "<p>Open the booking and tap cancel.</p>");
        // The transaction's category 17 equals the Hotels category's categoryId, which is what
        // puts it on the "write to us" transaction list.
        common = new CommonServer().transaction("ORD-1", 17, "Sea View, 2 nights", "COMPLETED", "3000", 1_800_000_000_000L);
        TestSdk.init(common.start());
        // partner_id 7 matches category 11's partnerId key, so category 11 is shown and category
        // 12 is not.
        NucleiPreferences.getInstance().set("key-user-details", "{\"partner_id\":7}");
        // the partner's third-party credentials as the SDK keeps them (SdkConfigKey payload)
        ThirdPartySdkConfigResponse credentials = ThirdPartySdkConfigResponse.parseFrom(new W()
                .m(1, new W().s(1, "ZENDESK_URL").s(2, help.url()))
                .m(1, new W().s(1, "ZENDESK_APP_ID").s(2, "app-1"))
                .m(1, new W().s(1, "ZENDESK_OAUTH_CLIENT").s(2, "client-1")).bytes());
        // A one-element array lets the callback lambda set the flag, since lambdas capture only
        // effectively final locals. The await blocks until the save callback has run, so the
        // activity never starts before the credentials are stored.
        boolean[] saved = new boolean[1];
        SdkUpdateHandler.setThirdPartySdkCredentials(credentials, () -> saved[0] = true);
        TestSdk.await(() -> saved[0]);

        // setup() drives the activity through create, start and resume, so its first controller is
        // attached before the tests look for it.
        activity = Robolectric.buildActivity(HelpSupportActivity.class).setup().get();
    }

    @After
    public void stop() {
        // The Zendesk and Support singletons live beyond this test, so they are initialised again
        // with null values before the fake servers shut down.
        zendesk.core.Zendesk.INSTANCE.init(RuntimeEnvironment.getApplication(), null, null, null);
        zendesk.support.Support.INSTANCE.init(zendesk.core.Zendesk.INSTANCE);
        help.stop();
        common.stop();
        TestSdk.reset();
    }

    /** Lays the screen's list out and taps its row. */
    private <T extends Controller> void tapRow(Class<T> screen, int listId, int count, int tapId) throws Exception {
        // Holder so the polling lambda can pass the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        // Keeps polling until several things hold: the controller is present, its adapter has
        // exactly count items, and exactly count rows are bound after a manual layout. A missing
        // controller, view, list or adapter simply means another pass.
        TestSdk.await(10, () -> {
            T c = Screens.find(activity, screen);
            list[0] = c == null || c.getView() == null ? null : c.getView().findViewById(listId);
            if (list[0] == null || list[0].getAdapter() == null || list[0].getAdapter().getItemCount() != count) return false;
            // Measuring and laying out by hand at 1080×1920 makes the RecyclerView bind its rows,
            // so getChildCount can be compared with the item count.
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 1920);
            return list[0].getChildCount() == count;
        });
        // Takes the last row, which is the only one when count is 1. If the row has no child with
        // tapId, the row itself receives the click.
        View row = list[0].getChildAt(count - 1);
        View tap = row.findViewById(tapId);
        (tap != null ? tap : row).performClick();
    }

    /**
     * Waits until Zendesk reports it is initialised and taps retry on the category screen. It then
     * steps through the category, section and search screens by tapping the single row on each,
     * and returns the article screen once its view exists.
     */
    private HelpArticleDetailController openArticle() throws Exception {
        // the screen's first load runs before the credentials are read (the Zendesk set-up answers later): try again
        TestSdk.await(com.ralnotec.sdk.ZendeskHelperUtils::isZenDeskInitialised);
        Screens.find(activity, HelpCategoryController.class).getView().findViewById(R.id.btn_try_again).performClick();
        tapRow(HelpCategoryController.class, R.id.category_rv, 1, R.id.layout2);
        tapRow(HelpSectionController.class, R.id.category_rv, 1, R.id.layout2);
        // After the section, the article list appears in HelpSearchController, which uses the same
        // category_rv list id.
        tapRow(HelpSearchController.class, R.id.category_rv, 1, R.id.layout2);
        HelpArticleDetailController[] article = new HelpArticleDetailController[1];
        // The controller is assigned inside the condition so the one found is kept; the view check
        // waits until it is attached.
        TestSdk.await(() -> (article[0] = Screens.find(activity, HelpArticleDetailController.class)) != null && article[0].getView() != null);
        return article[0];
    }

    /** The partner's category (the other partner's is left out) leads through its section to the article. */
    @Test
    public void categorySectionAndArticle() throws Exception {
        HelpArticleDetailController article = openArticle();

        // The toolbar shows the category's title, Hotels, rather than the article's title.
        assertEquals("How do I cancel a stay?", ((TextView) article.getView().findViewById(R.id.article_title)).getText().toString());
        assertEquals("Hotels", ((androidx.appcompat.widget.Toolbar) article.getView().findViewById(R.id.toolbar)).getTitle().toString());
    }

    /** "Write to us" under an article lists the category's transactions; one of them opens the ticket form for it. */
    @Test
    public void writeToUsOffersTheCategorysTransactions() throws Exception {
        // The "write to us" button is part of the article screen's view.
        openArticle().getView().findViewById(R.id.writeToUs).performClick();

        // Exactly one row is expected: ORD-1, whose category 17 matches the Hotels category.
        tapRow(HelpTransactionController.class, R.id.recyclerHistoryData, 1, R.id.transaction_history_linear_layout);
        SupportWriteToUsController[] form = new SupportWriteToUsController[1];
        TestSdk.await(() -> (form[0] = Screens.find(activity, SupportWriteToUsController.class)) != null && form[0].getView() != null);
        assertNotNull(form[0].getView().findViewById(R.id.submit_btn));
        // the chosen transaction is shown on the form as a one-row list
        RecyclerView chosen = form[0].getView().findViewById(R.id.transaction_detail);
        assertEquals(View.VISIBLE, chosen.getVisibility());
        assertEquals(1, chosen.getAdapter().getItemCount());
    }
}
