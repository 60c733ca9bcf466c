/*
 * Runs ChatBubbleActivity under Robolectric against a local GenesysChatServer listening at the
 * address in the imobile2_chat_url string, so the screen reaches this test server. The first test
 * follows one chat. The screen opens a session carrying the intent's customer details, and a sent
 * message shows at once as a bubble and then reaches the server. An agent typing flag and reply
 * then show on screen. Confirming the back dialog finishes the screen and the server records that
 * the customer left. The second test takes the agent off duty and expects the unavailable dialog,
 * whose positive button finishes the screen. Server replies arrive asynchronously, so checks that
 * wait on them go through await.
 */
package com.velviria.icici.bank.imobile.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.Chat.server.GenesysChatServer;
import com.velviria.icici.bank.imobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The live chat screen, opened with the customer's details, talks to the chat service at the chat setting. */
@RunWith(RobolectricTestRunner.class)
public class ChatBubbleActivityTest {
    /**
     * A new server for each test, started before and stopped after it, so sessions and duty state
     * do not carry over between tests.
     */
    private GenesysChatServer server;

    @Before
    public void startServer() throws Exception {
        // Built from the app's own chat URL resource, which is how the screen ends up connecting
        // to this server.
        server = new GenesysChatServer(RuntimeEnvironment.getApplication().getString(R.string.imobile2_chat_url));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Customer details as intent extras, which the server records under keys such as FirstName and
     * AccountNumber.
     */
    private static Intent customer() {
        return new Intent().putExtra("CUST_NAME", "Asha").putExtra("CUST_MOBILE", "9800000001")
                .putExtra("CUST_EMAIL", "asha@example.com").putExtra("CUST_TYPE", "Retail")
                .putExtra("CUST_ACCOUNTNO", "000101010101").putExtra("CUST_SEGCODE", "RET");
    }

    /** Lets the main looper run (1 s a step, for the screen's delayed updates) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms real sleep plus 1 s of looper time, about 10 s of wall-clock
        // waiting before giving up.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Asserted again after the loop, so a condition that never became true fails the test
        // instead of just ending the wait.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void customerChatsWithAnAgentAndLeaves() throws Exception {
        ChatBubbleActivity screen = Robolectric.buildActivity(ChatBubbleActivity.class, customer()).setup().get();
        // A non-empty msg marks the screen's first server reply, after which sessionId is used to
        // find the server's session.
        await(() -> !screen.msg.isEmpty());
        GenesysChatServer.Session session = server.sessions().get(screen.sessionId);
        assertEquals("Asha", session.customer.get("FirstName"));
        assertEquals("000101010101", session.customer.get("AccountNumber"));

        ((EditText) screen.findViewById(R.id.chatText)).setText("I need help with my card");
        screen.findViewById(R.id.buttonSend).performClick();
        // The count is already 2 right after the click, before the await confirms that the server
        // has the message.
        assertEquals(2, screen.chatSectionArrayAdapter.getCount()); // the header and the customer's bubble
        await(() -> session.customerMessages.contains("I need help with my card"));

        // The typing flag is sent before the reply, and the typing label is still checked after
        // the reply is shown.
        server.agentTyping(screen.sessionId, true);
        server.agentSays(screen.sessionId, "Hello Asha, let me check");
        // Index 2 is the agent's reply, after the header at 0 and the customer's bubble at 1.
        await(() -> screen.chatSectionArrayAdapter.getCount() == 3);
        assertEquals("Hello Asha, let me check", ((ChatMessage) screen.chatSectionArrayAdapter.getItem(2)).message);
        assertEquals("Agent Typing...", ((TextView) screen.findViewById(R.id.txtTyping)).getText().toString());

        screen.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the screen's finishing state can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The leave notice reaches the server asynchronously, after the screen is already
        // finishing.
        await(() -> session.customerLeft);
    }

    @Test
    public void noAgentOnDutyShowsChatUnavailable() throws Exception {
        // Set before the activity starts, so the screen's first check with the server finds no
        // agent.
        server.setAgentOnDuty(false);
        ChatBubbleActivity screen = Robolectric.buildActivity(ChatBubbleActivity.class, customer()).setup().get();
        // alertDialog stays null until the screen opens the unavailable dialog, so both parts of
        // the condition are needed.
        await(() -> screen.alertDialog != null && screen.alertDialog.isShowing());
        TextView text = screen.alertDialog.findViewById(R.id.tv_dialog_create_new_account_msg);
        // Only the start of the message is compared.
        assertTrue(text.getText().toString().startsWith("Currently , Chat service is not available"));

        screen.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
