/*
 * Checks the hand-off from the SDK to the app's checkout. Customer data is stored on the
 * Application, then onPaymentInit receives a payment of 250.0 in Recharge mode with brand Prepaid.
 * The test expects the host to start NucleiETBPaymentScreen carrying the pay mode, the account
 * JSON and the brand. It then builds that screen from the captured intent and reads the amount it
 * shows.
 */
package com.velviria.icici.bank.imobile.tapzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** A payment that the Nuclei SDK starts opens the app's checkout screen for an existing customer. */
@RunWith(RobolectricTestRunner.class)
public class TapzoPaymentTest {

    @Test
    public void sdkPaymentOpensTheCheckoutWithTheCustomersAccounts() {
        ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        // The checkout intent is read from the host's shadow, so the Application is expected to
        // start the checkout through this activity.
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        HashMap<String, String> customer = new HashMap<>();
        // The checkout receives the data entry verbatim as accdata. The other keys sort accounts
        // by kind, where empty lists and an empty odAccount mean the customer has none of that
        // kind.
        customer.put("data", "{\"sessionkey\":\"S1\",\"accounts\":[{\"accnoall\":\"000101\",\"displaytxt\":\"SB-000101\"}]}");
        customer.put("savingsAccount", "[{\"displaytxt\":\"SB-000101\"}]");
        customer.put("creditCardAccount", "[]");
        customer.put("pocketsAccount", "[]");
        customer.put("odAccount", "");
        app.setUserDetailsMap(customer);

        // Only the total amount, the payment mode and brand_name are set, and these three are what
        // the assertions cover.
        NucleiPaymentInitData init = new NucleiPaymentInitData();
        init.nucleiPayment = new NucleiPayment();
        init.nucleiPayment.totalAmount = 250.0;
        init.nucleiPayment.paymentMode = "Recharge";
        init.categoryPayload = new NucleiPaymentInitData.CategoryPayload();
        init.categoryPayload.categoryDetails = new HashMap<>();
        init.categoryPayload.categoryDetails.put("brand_name", "Prepaid");
        app.onPaymentInit(init);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NucleiETBPaymentScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Recharge", started.getStringExtra("paymode"));
        assertEquals(customer.get("data"), started.getStringExtra("accdata"));
        assertEquals("Prepaid", started.getStringExtra("brandName"));
        // The Application also keeps the payment mode as its payment type.
        assertEquals("Recharge", app.getPaymentType());
        NucleiETBPaymentScreen checkout = Robolectric.buildActivity(NucleiETBPaymentScreen.class, started).setup().get();
        // The amount shows as the rupee sign followed by the double's default text, so 250.0 stays
        // 250.0 and is not padded to two decimal places.
        assertEquals("₹250.0", ((TextView) checkout.findViewById(R.id.amtTV)).getText().toString());
    }
}
