/*
 * Runs the KeyboardIME input method service against an IKeyGatewayServer on the port taken from
 * the gateway URL resource. The server holds one device with a PIN, an account, a payee and a grid
 * card. setUp writes the device id into Settings, and the tests that need a signed-in flow call
 * activated() before startKeyboard(). This order matters because the page shown at start depends
 * on those preferences. startKeyboard creates the service, inflates its view and starts input on a
 * connection that records committed text. The tests then press keys, click buttons, and use
 * await() to wait for network work and for the ViewFlipper page each step leads to.
 */
package com.cyralia.imobilekey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyralia.imobilekey.server.IKeyGatewayServer;
import com.velviria.icici.bank.imobile.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The iMobile Key keyboard: its keys, login, a payment through the gateway stand-in, and the shared message. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardIMETest {

    /**
     * Written as ANDROID_ID and also used as the server's user key, so the keyboard's requests
     * match the registered device.
     */
    private static final String DEVICE = "dev-ikey-1";
    /**
     * The account paid from. Its 25000 opening balance is the base for every balance assertion.
     */
    private static final String FROM = "000101000001";

    private Context context;
    private IKeyGatewayServer server;
    private KeyboardIME ime;
    private View view;
    /**
     * Collects every commitText call from the recording connection, so the shared message can be
     * read after the share button is clicked.
     */
    private final StringBuilder committed = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // The server listens on the port in the app's own gateway URL string, so the keyboard
        // reaches it without other setup.
        server = new IKeyGatewayServer(Uri.parse(context.getString(R.string.ikey_gateway_url)).getPort()).start();
        Map<String, String> payee = new HashMap<>();
        // The name holds the account number, a dash and the display name. The amount page is
        // expected to show only the part after the dash.
        payee.put("name", "000201000002-Ravi Kumar");
        payee.put("listId", "P1");
        payee.put("typeCodeA", "Y");
        payee.put("typeCodeB", "N");
        payee.put("recipientAccount", "000201000002");
        // Each grid cell maps a card label to its value; the grid test looks labels up in these
        // same three pairs.
        server.addUser(DEVICE, "1234", "Asha Rao", "GC-001").account(FROM, "SBA", "25000").payee(payee)
                .gridCell("A1", "11").gridCell("B2", "22").gridCell("C3", "33");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void activated() {
        // commit() writes synchronously, so the activated MPIN state and the first-run overlays
        // marked as seen are in place before startKeyboard reads them.
        context.getSharedPreferences("imobilekey", Context.MODE_PRIVATE).edit()
                .putString("loginMode", "MPIN").putString("activated", "Y").putString("customerType", "Retail")
                .putBoolean("hintSeen", true).putBoolean("backOverlaySeen", true)
                .putBoolean("deleteOverlaySeen", true).putBoolean("toggleOverlaySeen", true).commit();
    }

    private void startKeyboard() {
        ime = Robolectric.setupService(KeyboardIME.class);
        // On a device the service's inflater belongs to the service itself (its ContextImpl's outer context),
        // which android:onClick="login" resolves against; Robolectric's belongs to the application.
        ReflectionHelpers.setField(ime, "mInflater", LayoutInflater.from(ime).cloneInContext(ime));
        view = ime.onCreateInputView();
        EditorInfo info = new EditorInfo();
        info.packageName = "com.example.notes";
        // The connection records committed text instead of editing a real field.
        InputConnection ic = new BaseInputConnection(new View(context), false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                committed.append(text);
                return true;
            }
        };
        // doStartInput is not public API, so it is called by reflection to make ic and info the
        // service's current input before onStartInputView runs.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
    }

    /**
     * The ViewFlipper's child index is the keyboard's page. The assertions use 0 for login, 1
     * home, 2 amount, 4 failure, 5 success, 6 grid, 7 locked and 8 activation.
     */
    private int page() {
        return ((ViewFlipper) view.findViewById(R.id.ViewFlipper01)).getDisplayedChild();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down touch and then an up touch, because the keys respond to touch events; the first
     * test shows the down touch alone brings up a key's pop-up.
     */
    private void press(int id) {
        View key = view.findViewById(id);
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Waits up to 10 s until the condition holds and NetworkTask.running is false, idling the main
     * looper every 20 ms so posted results are applied. A final idle runs anything posted after
     * the loop ends, and on timeout the caller's assertion fails.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!(done.getAsBoolean() && !NetworkTask.running) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void login(String pin) throws InterruptedException {
        for (char c : pin.toCharArray()) {
            // Each PIN digit c maps to the key whose id name is "btn" followed by c, looked up at
            // runtime.
            press(view.getResources().getIdentifier("btn" + c, "id", context.getPackageName()));
        }
        view.findViewById(R.id.login).performClick();
    }

    private void openPayeeAndType(String amount) throws InterruptedException {
        await(() -> page() == 1);
        ListView payees = view.findViewById(R.id.list_payee);
        // getView builds the first payee's row, and clicking it runs that row's handler as a tap
        // would.
        payees.getAdapter().getView(0, null, payees).performClick();
        await(() -> page() == 2);
        // Amount keys use the "btnq" prefix, so "500" presses btnq5, btnq0, btnq0.
        for (char c : amount.toCharArray()) {
            press(view.getResources().getIdentifier("btnq" + c, "id", context.getPackageName()));
        }
    }

    @Test
    public void showsTheKeysAndMasksThePin() {
        activated();
        startKeyboard();

        assertEquals(0, page());
        for (int d = 0; d <= 9; d++) {
            int id = view.getResources().getIdentifier("btn" + d, "id", context.getPackageName());
            assertEquals(String.valueOf(d), text(id));
        }
        // The key is pressed in two halves so the pop-up key btnp7 can be checked between the down
        // and up touches.
        View key = view.findViewById(R.id.btn7);
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnp7).getVisibility());
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.btnp7).getVisibility());
        press(R.id.btn3);

        // two digits: two bullets, the digits themselves never shown
        String pin = text(R.id.etPinNumber);
        assertEquals(2, pin.chars().filter(c -> c == '\u25CF').count());
        assertTrue(!pin.contains("7") && !pin.contains("3"));
    }

    @Test
    public void aKeyWithoutNetworkWaitsForTheNetworkToComeBack() {
        activated();
        startKeyboard();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the keyboard treats itself as offline; the saved NetworkInfo is
        // restored further down.
        shadowOf(cm).setActiveNetworkInfo(null);

        press(R.id.btn5);
        assertEquals(context.getString(R.string.str_check_internet), text(R.id.tvLoginErrormsg));
        assertEquals("", text(R.id.etPinNumber));
        // One CONNECTIVITY_ACTION receiver must be registered while offline and none after the
        // broadcast, so the keyboard removes it once the network is back.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)).size());

        shadowOf(cm).setActiveNetworkInfo(online);
        ime.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(R.id.tvLoginErrormsg));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
    }

    @Test
    public void notActivatedOffersActivation() {
        // activated() is skipped, so the keyboard starts on the activation page, index 8.
        startKeyboard();

        assertEquals(8, page());
        assertEquals(context.getString(R.string.str_welcome_msg2), text(R.id.tvWelcome_msg));
        assertEquals("Activate", text(R.id.btnActiviate_Label));
    }

    @Test
    public void paysAPayeeAndSharesTheReceiptIntoTheField() throws Exception {
        activated();
        startKeyboard();

        login("1234");
        await(() -> page() == 1);
        assertEquals(1, page());
        assertEquals("Hello Asha Rao", text(R.id.tvUser_Name));

        openPayeeAndType("500");
        assertEquals("Ravi Kumar", text(R.id.tvUserName));
        assertEquals("500", text(R.id.etAmount));
        view.findViewById(R.id.submitBtn).performClick();
        await(() -> page() == 5);

        assertEquals(5, page());
        String ref = text(R.id.tv_SuccessRefId);
        assertTrue(ref, ref.startsWith("IK"));
        // 25000 - 500 = 24500 on the server side, so the payment was booked and not only shown.
        assertEquals(new BigDecimal("24500"), server.balance(DEVICE, FROM));

        view.findViewById(R.id.btn_notify_success).performClick();
        String msg = committed.toString();
        // The share button must commit a message holding the amount, the payee name and the
        // reference into the field.
        assertTrue(msg, msg.contains("500") && msg.contains("Ravi Kumar") && msg.contains(ref));
    }

    @Test
    public void threeWrongPinsLockTheKeyboard() throws Exception {
        activated();
        startKeyboard();

        // Each wrong PIN raises the n/3 counter and clears the PIN field; the third wrong PIN
        // leads to the locked page, 7.
        login("1111");
        await(() -> text(R.id.tvcount).equals("1/3"));
        assertEquals("1/3", text(R.id.tvcount));
        assertEquals("", text(R.id.etPinNumber));
        login("2222");
        await(() -> text(R.id.tvcount).equals("2/3"));
        login("3333");
        await(() -> page() == 7);

        assertEquals(7, page());
        assertEquals(context.getString(R.string.str_invalid_login), text(R.id.tvError_msg));
    }

    @Test
    public void aPaymentAboveTheGridLimitNeedsTheGridValues() throws Exception {
        // A grid limit of 100 puts the 500 payment above it, so submitting leads to the grid page,
        // 6, instead of success.
        server.setGridLimit("100");
        activated();
        startKeyboard();
        login("1234");
        openPayeeAndType("500");
        view.findViewById(R.id.submitBtn).performClick();
        await(() -> page() == 6);

        assertEquals(6, page());
        Map<String, String> card = new HashMap<>();
        card.put("A1", "11");
        card.put("B2", "22");
        card.put("C3", "33");
        // The labels shown are read back and looked up in the card, so the test works whichever
        // cells the screen asks for. For example, A1, B2, C3 gives "112233", typed on the "btnr"
        // keys.
        String digits = card.get(text(R.id.gtvedit0)) + card.get(text(R.id.gtvedit1)) + card.get(text(R.id.gtvedit2));
        for (char c : digits.toCharArray()) {
            press(view.getResources().getIdentifier("btnr" + c, "id", context.getPackageName()));
        }
        view.findViewById(R.id.rlgridSbmitBtn).performClick();
        await(() -> page() == 5);

        assertEquals(5, page());
        assertEquals(new BigDecimal("24500"), server.balance(DEVICE, FROM));
    }

    @Test
    public void aPaymentBeyondTheBalanceFails() throws Exception {
        // With the limit at 50000 the 30000 payment skips the grid and fails on balance, since
        // 30000 > 25000, leaving the balance unchanged.
        server.setGridLimit("50000");
        activated();
        startKeyboard();
        login("1234");
        openPayeeAndType("30000");
        view.findViewById(R.id.submitBtn).performClick();
        await(() -> page() == 4);

        assertEquals(4, page());
        assertEquals("Insufficient balance", text(R.id.tvFailureMsg));
        assertEquals(new BigDecimal("25000"), server.balance(DEVICE, FROM));
    }
}
