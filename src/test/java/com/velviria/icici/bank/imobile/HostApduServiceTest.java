/*
 * Sends HostApduService a fixed series of hex command APDUs and compares its hex answers. The
 * first test sends them with no default card and then with a provisioned default card. The second
 * starts a contactless transaction on a card and waits for that card's listener to get the
 * outcome. Card state is kept by the SDK object from getInstance, so each test resets the default
 * card before it begins.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.ProcessContactlessListener;
import com.evdelia.hceservice.common.TestCards;
import com.sylatix.mchipengine.utils.BinaryValue;

import java.util.concurrent.atomic.AtomicReference;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The HCE service answers a terminal's commands with the provisioned card that pays. */
@RunWith(RobolectricTestRunner.class)
public class HostApduServiceTest {
    /**
     * The expected response bodies come from the test-card fixture, so the service's answers must
     * match them byte for byte, except for the status word the assertions add.
     */
    private static final String PPSE_FCI = TestCards.PPSE_FCI;
    private static final String GPO_RESPONSE = TestCards.GPO_RESPONSE;
    private static final String SELECT_PPSE = "00A404000E325041592E5359532E444446303100";
    private static final String SELECT_AID = "00A4040007A000000004101000";
    private static final String GPO = "80A8000005830303562200";
    private static final String READ_RECORD_2 = "00B2020C00";
    private static final String GENERATE_AC = "80AE800015000000001000035603562612190011223344604000" + "00";

    /**
     * Turns a hex string into the raw bytes that processCommandApdu takes.
     */
    private static byte[] hex(String s) {
        return BinaryValue.fromHex(s).getBytes();
    }

    private static String tap(HostApduService service, String command) {
        // The null argument is the extras Bundle. The answer is turned back into hex, and the
        // assertions compare it with upper-case hex, so they rely on toHexString giving that case.
        return BinaryValue.of(service.processCommandApdu(hex(command), null)).toHexString();
    }

    @Test
    public void defaultCardAnswersATerminal() throws Exception {
        EvdeliaSdk sdk = EvdeliaSdk.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the default card first keeps the no-card answer below from depending on earlier
        // tests.
        sdk.resetDefaultCard();
        HostApduService service = Robolectric.setupService(HostApduService.class);

        // no card pays yet: conditions of use not satisfied
        assertEquals("6985", tap(service, SELECT_PPSE));
        // The link is ended before provisioning, so the next SELECT_PPSE starts a new exchange.
        service.onDeactivated(android.nfc.cardemulation.HostApduService.DEACTIVATION_LINK_LOSS);

        PaymentCard card = TestCards.provision("CARD-1");
        sdk.addCard(card);
        sdk.setDefaultCard(card);

        // Each command depends on the selection and processing steps before it, so the order of
        // these calls must be kept.
        assertEquals(PPSE_FCI + "9000", tap(service, SELECT_PPSE));
        assertEquals("6F208407A0000000041010A515500A4D4153544552434152449F38069F1A029F35019000", tap(service, SELECT_AID));
        assertEquals(GPO_RESPONSE + "9000", tap(service, GPO));
        assertTrue(tap(service, READ_RECORD_2).endsWith("9000"));
        String genAc = tap(service, GENERATE_AC);
        // Passing genAc as the message puts the whole response into the failure report.
        assertTrue(genAc, genAc.endsWith("9000"));
        assertTrue(genAc, genAc.contains("9F270180")); // an ARQC
        service.onDeactivated(android.nfc.cardemulation.HostApduService.DEACTIVATION_LINK_LOSS);
    }

    @Test
    public void paymentScreensCardHearsTheTapsOutcome() throws Exception {
        EvdeliaSdk sdk = EvdeliaSdk.getInstance(RuntimeEnvironment.getApplication());
        sdk.resetDefaultCard();
        PaymentCard card = TestCards.provision("CARD-2");
        sdk.addCard(card);
        AtomicReference<String> completed = new AtomicReference<>();
        card.startContactlessTransaction(new ProcessContactlessListener() {
            public void onContactlessReady() { }
            public void onContactlessPaymentCompleted(String instrumentId) { completed.set(instrumentId); }
            public void onContactlessPaymentAborted(String instrumentId) { completed.set("aborted " + instrumentId); }
            public void onPinRequired(String instrumentId) { completed.set("pin " + instrumentId); }
        });
        HostApduService service = Robolectric.setupService(HostApduService.class);

        // No PPSE select is sent and no default card is set, so the card whose transaction was
        // started has to answer. The answers are ignored; only the listener's outcome is checked.
        for (String command : new String[]{SELECT_AID, GPO, READ_RECORD_2, GENERATE_AC}) {
            tap(service, command);
        }
        // The outcome may come from another thread or from the main looper, so the loop idles the
        // looper in 20 ms steps for at most 10 seconds until the reference is set.
        long end = System.currentTimeMillis() + 10_000;
        while (completed.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Success stores the bare instrument id, while the abort and PIN callbacks add a prefix,
        // so either of those fails here with a readable value.
        assertEquals("CARD-2", completed.get());
        card.stopContactlessTransaction();
        service.onDeactivated(android.nfc.cardemulation.HostApduService.DEACTIVATION_DESELECTED);
    }
}
