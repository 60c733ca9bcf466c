/*
 * Runs the whole card flow against an in-process CardServer, whose URL is written into the static
 * UrlProvider.baseUrl before each test. CardDigitizer works on a bare AppCompat host, and its
 * asynchronous steps are waited for with await, which polls while idling the main looper.
 * digitize() drives eligibility, the terms dialog and the progress screen, then returns the card's
 * details with the new token id. The payment tests find the SDK's PaymentCard by instrument id and
 * replay a fixed sequence of hex command APDUs to HostApduService, reading back its hex responses.
 */
package com.LANNENEX.digitalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.LANNENEX.registration.CardDetails;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.util.UrlProvider;
import com.evdelia.server.CardServer;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.velviria.icici.bank.imobile.HostApduService;
import com.velviria.icici.bank.imobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * A card of the registration list is checked for eligibility, its terms accepted, and the progress screen digitizes
 * it at the card server; the new card then pays at a terminal through the HCE service, and stops paying while
 * suspended.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalizationProgressActivityTest {
    /**
     * The one account registered on the server; the non-eligible test uses a different number that
     * is never added.
     */
    private static final String PAN = "5524181000859003";
    /**
     * Command APDUs in the order the payment tests send them; each tap is answered in the context
     * of the ones before it, so the sequence is kept.
     */
    private static final String SELECT_PPSE = "00A404000E325041592E5359532E444446303100";
    private static final String SELECT_AID = "00A4040007A000000004101000";
    private static final String GPO = "80A8000005830303562200";
    private static final String READ_RECORD_1 = "00B2010C00";
    private static final String READ_RECORD_2 = "00B2020C00";
    private static final String GENERATE_AC = "80AE80001500000000100003560356261219001122334460400000";

    /**
     * Created fresh for each test and stopped in tearDown, so no server outlives a test.
     */
    private CardServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = new CardServer();
        UrlProvider.baseUrl = server.url();
        server.addAccount(PAN, "06", "2033", "Dave", true);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() so the host is created with an AppCompat theme, which AppCompat
        // dialogs shown on it require.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        host = controller.setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits up to 10 seconds for the condition, idling the main looper so callbacks posted from
     * background work run, and sleeping 20 ms between checks. It returns quietly on time-out,
     * which is why each caller asserts the same condition afterwards.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the message of the first showing dialog whose text ends with "(#404)". Otherwise it
     * returns every showing dialog's message joined with " | ", which serves as the assertion's
     * failure text, or an empty string when no dialog has a message view.
     */
    private static String errorDialogMessage() {
        StringBuilder messages = new StringBuilder();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that are no longer showing are skipped, and so are those without the
            // standard message view.
            TextView message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null) {
                if (message.getText().toString().endsWith("(#404)")) {
                    return message.getText().toString();
                }
                messages.append(message.getText()).append(" | ");
            }
        }
        return messages.toString();
    }

    /**
     * Converts the hex command to bytes, passes it with null extras, and returns the response as
     * hex, so the assertions compare hex text.
     */
    private static String tap(HostApduService service, String command) {
        return BinaryValue.of(service.processCommandApdu(BinaryValue.fromHex(command).getBytes(), null)).toHexString();
    }

    /**
     * Linear search over the SDK's cards; it returns null when no card has this instrument id, and
     * the callers assert against that.
     */
    private static PaymentCard card(String instrumentId) throws Exception {
        for (PaymentCard each : EvdeliaSdk.getInstance(null).getAllCards()) {
            if (each.getInstrumentId().equals(instrumentId)) {
                return each;
            }
        }
        return null;
    }

    /** Eligibility, terms, digitization: returns the digitized card's details as the registration list keeps them. */
    private CardDetails digitize() throws Exception {
        CardDetails details = new CardDetails(PAN, "MAY", "06", "2033", "Dave", "MasterCard", true, null);
        new CardDigitizer(host).checkEligibility(details);
        // The eligibility reply arrives asynchronously, so this waits until the latest dialog is
        // the terms dialog with the agree button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.agreeBtn) != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms.findViewById(R.id.agreeBtn));
        terms.findViewById(R.id.agreeBtn).performClick();
        // Agreeing starts the progress screen from the host, and the recorded intent is used to
        // build it, so its extras reach it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DigitalizationProgressActivity.class.getName(), started.getComponent().getClassName());

        DigitalizationProgressActivity screen =
                Robolectric.buildActivity(DigitalizationProgressActivity.class, started).setup().get();
        View success = screen.findViewById(R.id.digital_success_rl);
        // The success layout becomes visible only once digitization at the server has finished.
        await(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, success.getVisibility());
        assertNotNull(((TextView) screen.findViewById(R.id.nfc_digital_success_tv)).getText());
        // The screen's tokenId field is copied in as both token id and nickname, the form in which
        // the registration list keeps a digitized card.
        details.setTokenId(screen.tokenId);
        details.setNickname(screen.tokenId);
        return details;
    }

    @Test
    public void digitizedCardPaysAtATerminal() throws Exception {
        CardDetails details = digitize();
        PaymentCard card = card(details.getInstrumentId());
        assertNotNull(card);

        new CardDigitizer(host).setDefaultCard(details);
        // The same PaymentCard object found before the call reports the change.
        assertTrue(card.isDefaultCard());
        HostApduService service = Robolectric.setupService(HostApduService.class);
        assertTrue(tap(service, SELECT_PPSE).contains("A0000000041010"));
        // A response ending in 9000 carries the ISO 7816 success status word.
        assertTrue(tap(service, SELECT_AID).endsWith("9000"));
        assertTrue(tap(service, GPO).endsWith("9000"));
        String record = tap(service, READ_RECORD_1);
        // The record must contain a fragment that shares the PAN's first six digits but not the
        // whole PAN, so the number the card gives out differs from the account's. The record
        // itself is the failure message.
        assertTrue(record, record.endsWith("9000") && record.contains("5A08552418") && !record.contains(PAN));
        assertTrue(tap(service, READ_RECORD_2).endsWith("9000"));
        String genAc = tap(service, GENERATE_AC);
        assertTrue(genAc, genAc.contains("9F270180")); // an ARQC
        // Ends the simulated contactless session with a link-loss reason.
        service.onDeactivated(android.nfc.cardemulation.HostApduService.DEACTIVATION_LINK_LOSS);
    }

    @Test
    public void cardTheIssuerDoesNotHoldIsNotEligible() throws Exception {
        // This number is never added to the server, so the eligibility request fails with a 404.
        CardDetails details = new CardDetails("5186860060111004", "MAY", "06", "2033", "Dave", "MasterCard", true, null);
        new CardDigitizer(host).checkEligibility(details);
        // the start's own "connection to server unsuccessful" dialog may show too: find the digitizer's by its message
        await(() -> errorDialogMessage().endsWith("(#404)"));
        assertTrue(errorDialogMessage(), errorDialogMessage().endsWith("(#404)"));
        // No screen is started when eligibility fails.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void suspendedCardDeclinesUntilResumed() throws Exception {
        CardDetails details = digitize();
        PaymentCard card = card(details.getInstrumentId());
        // Made default through the SDK directly rather than through CardDigitizer.
        EvdeliaSdk.getInstance(null).setDefaultCard(card);
        CardDigitizer digitizer = new CardDigitizer(host);

        // The first toggle suspends the card; the state change is asynchronous, hence the wait.
        digitizer.toggleCardNfc(details);
        await(() -> card.getCardState() == PaymentCard.State.SUSPENDED);
        assertEquals(PaymentCard.State.SUSPENDED, card.getCardState());
        HostApduService service = Robolectric.setupService(HostApduService.class);
        // Responses to the preparatory commands are not checked; only the final GENERATE AC answer
        // matters here.
        for (String command : new String[]{SELECT_PPSE, SELECT_AID, GPO, READ_RECORD_1, READ_RECORD_2}) {
            tap(service, command);
        }
        String genAc = tap(service, GENERATE_AC);
        assertTrue(genAc, genAc.contains("9F270100")); // an AAC: no credentials while suspended
        service.onDeactivated(android.nfc.cardemulation.HostApduService.DEACTIVATION_LINK_LOSS);

        // A second toggle on the same details resumes the card.
        digitizer.toggleCardNfc(details);
        await(() -> card.getCardState() == PaymentCard.State.ACTIVE);
        assertEquals(PaymentCard.State.ACTIVE, card.getCardState());
    }
}
