/*
 * Robolectric tests that check where the Discover screens lead. Most tests trigger the click or
 * callback that leaves a screen and pop the recorded Intent from the shadow activity. They then
 * build the target screen from that same Intent and check that it renders. The @Before step builds
 * the IMOBILE host and sets the application's selectedIndex colour before any screen is built.
 * Screens that queue work on the main looper are checked only after idle() has drained it.
 */
package com.Talrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.Talrolio.data.Constants;
import com.Talrolio.data.NewTipsPojo;
import com.Talrolio.data.TranxPojo;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that the transaction timeline and the spending overview open, with the extras they send. */
@RunWith(RobolectricTestRunner.class)
public class TranxScreensTest {

    @Before
    public void theme() {
        // They open from the hybrid host, whose UI thread their adapter replies come back on.
        Robolectric.buildActivity(IMOBILE.class).setup();
        // The plug-in's "discover" call sets the segment's colour before any Discover screen opens.
        ((ApplicationiMobile) RuntimeEnvironment.getApplication()).selectedIndex = R.color.iRetailTheme;
    }

    /**
     * Runs every task waiting on the main looper, so fragment transactions and callbacks posted
     * during setup finish before the assertions read views or fragments.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timelineFilterOpensTheTimeRangeTab() {
        TranxActivity timeline = Robolectric.buildActivity(TranxActivity.class).setup().get();
        timeline.findViewById(R.id.timerangell).performClick();
        // getNextStartedActivity only returns the Intent that the click recorded and launches
        // nothing. That lets the same Intent, with its tranxKey extra, be replayed into
        // buildActivity below.
        Intent intent = shadowOf(timeline).getNextStartedActivity();
        assertEquals(TranxTabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constants.TIME_RANGE, intent.getStringExtra("tranxKey"));

        TranxTabActivity tab = Robolectric.buildActivity(TranxTabActivity.class, intent).setup().get();
        // Idling lets the tab's queued work run before its header text is read.
        idle();
        assertEquals("Time range", ((TextView) tab.findViewById(R.id.tvHeader)).getText().toString());
    }

    @Test
    public void editingATransactionOpensEditCategory() {
        TranxActivity timeline = Robolectric.buildActivity(TranxActivity.class).setup().get();
        // An empty TRANSACTION is enough here, because the assertions only check which screen
        // opens and that its fragment container exists.
        TranxPojo.TRANSACTION transaction = new TranxPojo.TRANSACTION();
        timeline.onTransaction(transaction);
        Intent intent = shadowOf(timeline).getNextStartedActivity();
        assertEquals(EditCategoryActivity.class.getName(), intent.getComponent().getClassName());

        EditCategoryActivity edit = Robolectric.buildActivity(EditCategoryActivity.class, intent).setup().get();
        idle();
        assertNotNull(edit.findViewById(R.id.fragment_container));
    }

    @Test
    public void spendingOverviewOpens() {
        // Only checks that setup() inflates a layout that contains the summary view; no extras or
        // server are involved.
        assertNotNull(Robolectric.buildActivity(SpendingOverviewNew.class).setup().get().findViewById(R.id.tv_summ));
    }

    @Test
    public void tipDetailsOpen() {
        NewTipsPojo tip = new NewTipsPojo();
        // The CTA hashtag decides which fragment NewTipsActivityDetails adds. With this value the
        // assertion below expects the fragment tagged NTFundTransferFragment.
        tip.setCTA_HASHTAG("Fund-menu");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTipsActivityDetails.class)
                .putExtra("newTipsPojo", tip).putExtra("data", "Funds");
        NewTipsActivityDetails details = Robolectric.buildActivity(NewTipsActivityDetails.class, intent).setup().get();
        idle();
        assertNotNull(details.getSupportFragmentManager().findFragmentByTag("NTFundTransferFragment"));
        assertNotNull(details.findViewById(R.id.content));
    }

    @Test
    public void ppfAndDebitCardTipsOpenTheirDetails() {
        // Each row pairs a hashtag with the fragment tag it must produce. The loop builds a new
        // activity for each row, so one row's fragments never appear in the next row's lookup.
        String[][] tips = {{"Open_PPF_Account", "NTPPFAccountFragment"}, {"expressionDebitCard", "NTExpressionDCFragment"}};
        for (String[] each : tips) {
            NewTipsPojo tip = new NewTipsPojo();
            tip.setCTA_HASHTAG(each[0]);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewTipsActivityDetails.class)
                    .putExtra("newTipsPojo", tip).putExtra("data", "Tip");
            NewTipsActivityDetails details = Robolectric.buildActivity(NewTipsActivityDetails.class, intent).setup().get();
            idle();
            assertNotNull(details.getSupportFragmentManager().findFragmentByTag(each[1]));
            // A non-empty content text shows that the chosen fragment filled in the activity's
            // text view.
            assertTrue(((android.widget.TextView) details.findViewById(R.id.content)).getText().length() > 0);
        }
    }

    @Test
    public void aTipWithALinkOpensItInTheWebView() {
        NewTipsActivity tips = Robolectric.buildActivity(NewTipsActivity.class).setup().get();
        NewTipsPojo tip = new NewTipsPojo();
        tip.setCTA_HASHTAG("bit.ly/imobile-tip");
        java.util.ArrayList<NewTipsPojo> list = new java.util.ArrayList<>();
        list.add(tip);
        // The adapter is driven by hand. Creating and binding one holder for position 0 wires its
        // click handling, so performClick on itemView starts the web-view screen as a tap in the
        // list would.
        com.Talrolio.adapter.TipsAdapter adapter = new com.Talrolio.adapter.TipsAdapter(tips, list);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(tips);
        com.Talrolio.adapter.TipsAdapter.TipsViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();

        Intent link = shadowOf(tips).getNextStartedActivity();
        assertEquals(com.velviria.icici.bank.imobile.OpenLinkingWebview.class.getName(), link.getComponent().getClassName());
        assertEquals("https://bit.ly/imobile-tip", link.getStringExtra("instaplurl"));
        com.velviria.icici.bank.imobile.OpenLinkingWebview page =
                Robolectric.buildActivity(com.velviria.icici.bank.imobile.OpenLinkingWebview.class, link).setup().get();
        // The test expects the WebView to be the first child of android.R.id.content. The shadow's
        // last loaded URL confirms that the extra reached loadUrl.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://bit.ly/imobile-tip", shadowOf(web).getLastLoadedUrl());
    }
}
