/*
 * Seeds a CommonServer with three transactions, two in category 17 and one in category 5, and
 * starts the SDK against it. It opens TransactionHistoryActivity from an intent with the deep-link
 * flag, categoryId "17" and hideTabs "true". The activity must host a
 * TransactionHistoryCategoryController, and the test polls for up to ten seconds until that
 * controller's list adapter holds the two category-17 transactions.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.test.Screens;
import com.ralnotec.test.TestSdk;
import com.torbetra.commonservice.server.CommonServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryCategoryControllerTest {
    private CommonServer server;

    /**
     * The server is null-checked because a test can fail before the server is assigned.
     */
    @After
    public void stop() {
        if (server != null) server.stop();
        TestSdk.reset();
    }

    /** The transactions link of one category (hideTabs) opens that category's list with the server's transactions of it. */
    @Test
    public void oneCategoryListsItsTransactions() throws Exception {
        // Each transaction gets an order id, a category, a title, a status, an amount string and a
        // long value. ORD-3 is FAILED but is still in category 17 and is counted.
        server = new CommonServer().transaction("ORD-1", 17, "Sea View, 2 nights", "COMPLETED", "3000", 1_800_000_000_000L)
                .transaction("ORD-2", 5, "Mobile 98765 43210", "COMPLETED", "199", 1_800_000_100_000L)
                .transaction("ORD-3", 17, "Lake View Inn, 1 night", "FAILED", "4500", 1_800_000_200_000L);
        TestSdk.init(server.start());
        // categoryId and hideTabs travel as strings, not as int and boolean; only the deep-link
        // flag is a boolean.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class)
                .putExtra("is_deep_link_flag", true).putExtra("categoryId", "17").putExtra("hideTabs", "true");

        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class, link).setup().get();

        assertNotNull(Screens.find(activity, TransactionHistoryCategoryController.class));
        // The list is filled from the server, so it is polled instead of read once, and the
        // adapter may exist before its data.
        TestSdk.await(10, () -> {
            RecyclerView list = activity.findViewById(R.id.recyclerHistoryData);
            // Exactly 2: ORD-1 and ORD-3 are in category 17, and ORD-2, in category 5, must be
            // left out.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
    }
}
