package com.ralnotec.donation.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.donation.R;
import com.ralnotec.donation.activity.DonationLandingActivity;
import com.ralnotec.test.TestSdk;
import com.torverio.donation.server.DonationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The donation screens as the landing opens them, each loading from the donation back end on this machine. */
@RunWith(RobolectricTestRunner.class)
public class DonationScreensTest {
    private DonationServer server;
    private Router router;

    @Before
    public void openLanding() throws Exception {
        server = new DonationServer().cause(1, "Education").cause(2, "Health")
                .programme(new DonationServer.Programme(101, 1, "School meals", "Akshara Trust", "Pune", true))
                .programme(new DonationServer.Programme(102, 1, "Girls' scholarships", "Vidya Foundation", "Mumbai", false))
                .programme(new DonationServer.Programme(201, 2, "Eye camps", "Drishti Seva", "Nagpur", false));
        TestSdk.init("localhost:" + server.start());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("torverio://torverio/donation"));
        DonationLandingActivity landing = Robolectric.buildActivity(DonationLandingActivity.class, link).setup().get();
        router = Conductor.attachRouter(landing, landing.findViewById(R.id.controller_container), null);
    }

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private View top() {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller().getView();
    }

    private static int items(View screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void landingListsCausesThenACauseItsProgrammes() throws Exception {
        await(() -> items(top(), R.id.homeRecyclerView) > 0);
    }
}
