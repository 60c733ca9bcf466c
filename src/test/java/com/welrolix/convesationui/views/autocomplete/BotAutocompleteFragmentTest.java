/*
 * Checks that BotAutocompleteFragment opens a bot conversation when it is shown. The test gives
 * the activity-scoped BotCompletionViewModel a BotChat for an account aimed at a local BotServer,
 * plus an opening query, before adding the fragment. It then waits for the account to get a
 * conversation id. That id is expected to be the one the server recorded, and the input is
 * expected to show the opening query.
 */
package com.welrolix.convesationui.views.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.welrolix.convesationui.R;
import com.welrolix.nanoengine.bot.BotAccount;
import com.welrolix.nanoengine.bot.BotChat;
import com.welrolix.server.BotServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BotAutocompleteFragmentTest {

    /**
     * Stopped in tearDown only when it was created.
     */
    private BotServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void opensAConversationAndShowsTheOpeningQuery() throws Exception {
        server = new BotServer();
        server.addArticle(11, "How do I block my debit card", "Open Cards and tap Block.");
        BotAccount account = new BotAccount("api-key", "demo", "kb1");
        account.setHost(server.url());

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        BotCompletionViewModel model = ViewModelProviders.of(activity).get(BotCompletionViewModel.class);
        // The model is filled before the fragment is added, since the fragment reads the chat and
        // query from it.
        model.setBotChat(new BotChat(account));
        model.setOpeningQuery("block card");

        BotAutocompleteFragment fragment = new BotAutocompleteFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // An empty id means no conversation has been created yet. This polls up to 250 times at 20
        // ms.
        for (int i = 0; i < 250 && account.info().getId().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs callbacks posted after the id was set, such as filling the input.
        ShadowLooper.idleMainLooper();
        assertFalse(account.info().getId().isEmpty());
        assertTrue(server.conversations.containsKey(account.info().getId()));
        TextView input = fragment.requireView().findViewById(R.id.b_autocomplete);
        assertEquals("block card", input.getText().toString());
    }
}
