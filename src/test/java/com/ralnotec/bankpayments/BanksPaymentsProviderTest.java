/*
 * Checks that BanksPaymentsProvider passes each payment step to the app's NucleiPaymentCallback.
 * Each callback records one string, and after four calls on the provider and on its payment
 * interface the whole list is compared, so both the order and the content of the callbacks are
 * checked.
 */
package com.ralnotec.bankpayments;

import static org.junit.Assert.assertEquals;

import com.ralnotec.sdk.payments.NucleiPaymentCallback;
import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.provider.base.interfaces.IPaymentsProvider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BanksPaymentsProviderTest {

    @Test
    public void checkoutHandsTheOrderToTheAppAndReportsHowThePaymentEnded() {
        // Callbacks append in the order they fire, which the final assertion depends on.
        List<String> seen = new ArrayList<>();
        NucleiPaymentCallback app = new NucleiPaymentCallback() {
            @Override public void onAccountSelectionInit(NucleiAccountSelectionData d) { seen.add("select " + d.orderId); }
            @Override public void onPaymentFinish(NucleiPayment p, int status) { seen.add("finish " + p.orderId + " " + status); }
            @Override public void onPaymentInit(NucleiPaymentInitData d) { seen.add("pay " + d.nucleiPayment.orderId + " " + d.nucleiPayment.totalAmount); }
        };
        IPaymentsProvider provider = new BanksPaymentsProvider(app);

        NucleiPaymentInitData init = new NucleiPaymentInitData();
        // Gson fills the payment from the keys orderUid and amount; the expected "pay OD-7 149.5"
        // shows that they must land in orderId and totalAmount.
        init.nucleiPayment = new com.google.gson.Gson().fromJson("{\"orderUid\":\"OD-7\",\"amount\":149.5}", NucleiPayment.class);
        provider.providePaymentInterface().startPayment(init);
        NucleiAccountSelectionData select = new NucleiAccountSelectionData();
        select.orderId = "OD-8";
        provider.providePaymentInterface().startAccountSelection(select);
        // Finishing is expected to report status 0 and aborting status 2, both for order OD-7.
        provider.finishPayment(init.nucleiPayment);
        provider.onPaymentAborted(init.nucleiPayment);

        assertEquals(List.of("pay OD-7 149.5", "select OD-8", "finish OD-7 0", "finish OD-7 2"), seen);
    }
}
