/*
 * Before each test an IMOBILE activity is created and the application's selectedIndex is set to a
 * colour resource id, so the screens below start from that state. The month-summary test puts one
 * month into the application's spendingOverviewMap field by reflection and checks that the screen
 * selects it. The other test checks that a BaseActivity2 finishes when the finishDiscoverPages
 * broadcast is sent.
 */
package com.Talrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.Talrolio.data.SpendingOverviewPojo;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;

/** The month summary screen shows the app's monthly overview; the idle time-out's broadcast closes a Discover screen. */
@RunWith(RobolectricTestRunner.class)
public class SpendingOverviewTest {

    @Before
    public void host() {
        Robolectric.buildActivity(IMOBILE.class).setup();
        ((ApplicationiMobile) RuntimeEnvironment.getApplication()).selectedIndex = R.color.iRetailTheme;
    }

    @Test
    public void monthSummaryOpens() {
        SpendingOverviewPojo.SpendingMonthOverview month = new SpendingOverviewPojo.SpendingMonthOverview();
        month.setSpendsAmt(1200.5);
        month.setIncAmt(5000.0);
        month.setSpendsPer(19.3);
        month.setIncomePer(80.7);
        month.setListSpends(new ArrayList<>());
        month.setListIncome(new ArrayList<>());
        HashMap<String, SpendingOverviewPojo.SpendingMonthOverview> months = new HashMap<>();
        months.put("Mar 2026", month);
        ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        // Set by reflection, so the field name must match the application class's field exactly.
        ReflectionHelpers.setField(app, "spendingOverviewMap", months);

        SpendingOverview screen = Robolectric.buildActivity(SpendingOverview.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With one entry in the map, the current overview is that month, and the spinner's
        // selected item is its key.
        assertEquals(month, app.getCurrentSpendingOverview());
        assertEquals("Mar 2026", ((android.widget.Spinner) screen.findViewById(R.id.sp_cashflow)).getSelectedItem());
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("SpendingFragment"));
    }

    @Test
    public void finishBroadcastClosesADiscoverScreen() {
        BaseActivity2 screen = Robolectric.buildActivity(BaseActivity2.class).setup().get();
        // The broadcast is delivered only when the main looper is idled, so finishing is checked
        // after that.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.Talrolio.finishDiscoverPages"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
