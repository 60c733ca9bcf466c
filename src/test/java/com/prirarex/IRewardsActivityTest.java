/*
 * A Robolectric test that starts a local rewards server, points the SDK's API gateway at it and
 * registers one member with no cards. It then gives the application that member's token, account
 * and activation code, opens the rewards screen and waits for its won count to fill in. The server
 * is stopped in the finally block, so a failed assertion doesn't leave it running.
 */
package com.prirarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.priberex.sdk.PriberexConfig;
import com.priberex.sdk.PriberexSdkInitializer;
import com.priberex.server.RewardsServer;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rewards screen loads the member's scratch cards from the rewards service; a member with none sees the empty state. */
@RunWith(RobolectricTestRunner.class)
public class IRewardsActivityTest {

    @Test
    public void memberWithoutCardsSeesTheEmptyState() throws Exception {
        PriberexSdkInitializer.init(RuntimeEnvironment.getApplication());
        // The server is built with the API key the config holds once the SDK has been initialised
        // on the line above.
        RewardsServer server = new RewardsServer(PriberexConfig.getInstance().getApiKey());
        try {
            // The gateway is switched to the local server's URL before any screen is built.
            PriberexConfig.getInstance().setApiGateway(server.url());
            // The token and member id match the values given to the application below; no cards
            // are added for this member.
            server.addMember("tok-r1", "M200", "Ravi", "ravi@example.com");
            Robolectric.buildActivity(IMOBILE.class).setup(); // the hybrid host opens the rewards screen
            ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
            app.setAccessToken("tok-r1");
            app.setSelectedAccount("M200"); // the member id the rewards calls name
            app.setActivationCode("ETB");

            IRewardsActivity screen = Robolectric.buildActivity(IRewardsActivity.class).setup().get();
            TextView won = screen.findViewById(R.id.tv_total_voucher_won_count);
            // Polls up to 200 rounds of 50 ms, about 10 seconds, and stops at the first non-empty
            // count text. Each round idles the main looper so that callbacks posted from the
            // background load run.
            for (int i = 0; i < 200 && won.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A member with no cards is expected to show a count of exactly "0".
            assertEquals("0", won.getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rel_no_voucher).getVisibility());
            assertNotNull(screen.findViewById(R.id.recycler_view));

            screen.findViewById(R.id.img_help).performClick(); // the help icon opens the programme's page
            // If the click started nothing, this is null and the next line fails.
            android.content.Intent know = shadowOf(screen).getNextStartedActivity();
            assertEquals(FeatureActivity.class.getName(), know.getComponent().getClassName());
            // The help page is built from the captured intent, so it sees the same extras the
            // rewards screen sent.
            FeatureActivity feature = Robolectric.buildActivity(FeatureActivity.class, know).setup().get();
            feature.findViewById(R.id.img_ireward_feature_back).performClick();
            assertEquals(true, feature.isFinishing());
        } finally {
            server.stop();
        }
    }
}
