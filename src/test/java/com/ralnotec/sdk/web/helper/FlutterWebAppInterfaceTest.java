/*
 * Checks that a page call to openMyTransactions becomes a CategoryTransactionsOpenEvent posted on
 * EventBus's default bus. The test class subscribes itself and collects each event in opened. It
 * is unregistered after the test, so later posts don't reach it.
 */
package com.ralnotec.sdk.web.helper;

import static org.junit.Assert.assertEquals;

import com.ralnotec.sdk.web.model.CategoryTransactionsOpenEvent;
import com.ralnotec.test.TestSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlutterWebAppInterfaceTest {
    /**
     * Filled by onOpen, one entry per event received.
     */
    private final List<CategoryTransactionsOpenEvent> opened = new ArrayList<>();

    @Subscribe
    public void onOpen(CategoryTransactionsOpenEvent event) {
        opened.add(event);
    }

    @After
    public void dropSdk() {
        EventBus.getDefault().unregister(this);
        TestSdk.reset();
    }

    /** The web page's openMyTransactions call asks the host screen (on the event bus) to open that category's transactions. */
    @Test
    public void openMyTransactionsReachesTheHost() {
        TestSdk.init();
        // Registered before the call so that the post reaches this subscriber.
        EventBus.getDefault().register(this);
        FlutterWebAppInterface js = new FlutterWebAppInterface(RuntimeEnvironment.getApplication());

        js.openMyTransactions("{\"categoryId\":\"17\",\"categoryName\":\"Hotels\"}");

        assertEquals(1, opened.size());
        // The JSON carries categoryId as the string "17", and the event holds it as the number 17.
        assertEquals(17, opened.get(0).categoryId);
        assertEquals("Hotels", opened.get(0).categoryName);
    }
}
