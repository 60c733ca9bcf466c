/*
 * Builds each scratch card activity from a hand-made intent carrying the extras the rewards screen
 * sends. The activation code, token and account are set on the application in a Before method that
 * runs ahead of every test. The voucher test checks the rendered offer name and amount text, while
 * the cashback test only checks that its scratch view exists.
 */
package com.prirarex.scratchcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scratch card screens open with the extras that the rewards screen sends for an unscratched card. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardScreensTest {

    @Before
    public void customer() {
        // Robolectric gives each test a fresh application, so these values are set again before
        // every test. They are the same values the rewards screen test uses.
        ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        app.setActivationCode("ETB");
        app.setAccessToken("tok-r1");
        app.setSelectedAccount("M200");
    }

    @Test
    public void voucherCardShowsItsOffer() {
        // product_cost goes in as an int, while the cashback screen's cost below goes in as a
        // String.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScratchCardActivity.class)
                .putExtra("privilege_code", "PV1").putExtra("product_name", "Coffee voucher")
                .putExtra("product_cost", 150).putExtra("product_logo", "").putExtra("position", 0);
        ScratchCardActivity card = Robolectric.buildActivity(ScratchCardActivity.class, intent).setup().get();
        assertNotNull(card.findViewById(R.id.scratch_view));
        assertEquals("Coffee voucher", ((TextView) card.findViewById(R.id.tv_name_offer_company)).getText().toString());
        // The expected amount line is built from the 150 cost, with the asterisks kept as literal
        // characters in the text.
        assertEquals("Yay! Here's your *Rs.150* voucher", ((TextView) card.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void cashbackCardOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScratchCardCashbackActivity.class)
                .putExtra("privilege_code_cashback", "CB1").putExtra("cashback_cost", "50")
                .putExtra("position", 0).putExtra("cashback_status", "AVAILABLE")
                .putExtra("MyObjectcashback", "{\"privilegeCode\":\"CB1\",\"status\":\"AVAILABLE\"}");
        ScratchCardCashbackActivity card = Robolectric.buildActivity(ScratchCardCashbackActivity.class, intent).setup().get();
        assertNotNull(card.findViewById(R.id.scratch_view_cashback));
    }
}
