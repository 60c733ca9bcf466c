/*
 * Runs the whole bot chat flow against a local BotServer holding one article.
 * ChatController.Builder builds the chat for the account and reports a ChatLoadResponse whose
 * fragment is added to the activity. The test then waits for the input to be enabled and for a
 * conversation id to exist, types a question and taps send. Finally it expects exactly that
 * question on the server, a user bubble with it, and an answer bubble with the article's text.
 * Each wait polls while advancing the main looper. shows(), hasText() and find() search the view
 * tree, laying the list out first so its rows exist.
 */
package com.welrolix.convesationui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.structure.controller.ChatController;
import com.welrolix.convesationui.structure.controller.ChatLoadResponse;
import com.welrolix.convesationui.structure.providers.ChatUIProvider;
import com.welrolix.convesationui.views.SendView;
import com.welrolix.convesationui.views.chatelement.ExtendedBubbleContentView;
import com.welrolix.nanoengine.bot.BotAccount;
import com.welrolix.server.BotServer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NRConversationFragmentTest {

    /**
     * Created inside the test so tearDown can stop it whether or not the test gets that far.
     */
    private BotServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** The chat screen as the app opens it: ChatController.Builder(...).build(botAccount, listener), then the fragment it hands over. */
    @Test
    public void opensTheBotChatScreenAndAnswersAQuestion() throws Exception {
        server = new BotServer();
        server.addArticle(11, "How do I block my debit card", "Open Cards and tap Block.");
        BotAccount account = new BotAccount("api-key", "demo", "kb1");
        // Points the account at the local server, so every bot request in this test goes there.
        account.setHost(server.url());

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();

        // A one-element array lets the lambda store the result, because a local captured by a
        // lambda must be effectively final.
        ChatLoadResponse[] loaded = {null};
        ChatController chat = new ChatController.Builder(activity)
                .chatUIProvider(new ChatUIProvider(activity))
                .build(account, result -> loaded[0] = result);
        // At most 250 rounds of 20 ms, about 5 seconds, for the load callback.
        for (int i = 0; i < 250 && loaded[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(loaded[0]);
        assertNull(loaded[0].getError());
        Fragment fragment = loaded[0].getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.requireView().findViewById(R.id.chatRecyclerView);
        assertNotNull(list);
        assertTrue(fragment instanceof NRConversationFragment);

        // the user types a question and taps send: the bot's answer comes into the conversation
        TextView input = null;
        // Waits until the input view exists, is enabled, and the account has a conversation id.
        // Each round advances the looper clock by 100 ms, so delayed posts also run.
        for (int i = 0; i < 250 && (input == null || !input.isEnabled() || account.info().getId().isEmpty()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            input = fragment.requireView().findViewById(R.id.b_autocomplete);
        }
        input.setText("block card");
        SendView send = find(fragment.requireView(), SendView.class);
        assertNotNull(send);
        send.getAltSend().performClick();
        // Waits until an answer bubble view appears and the server has recorded a statement. The
        // server's first conversation is used, since only one is expected here.
        for (int i = 0; i < 250 && (find(list, ExtendedBubbleContentView.class) == null
                || server.conversations.values().iterator().next().isEmpty()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // the question went to the bot service, shows as the user's bubble, and the answer bubble follows it
        assertEquals(Collections.singletonList("block card"), server.conversations.values().iterator().next());
        assertTrue(shows(list, "block card"));
        assertNotNull(find(list, ExtendedBubbleContentView.class));
        // The answer text may arrive after its bubble, so this waits up to 100 more rounds.
        for (int i = 0; i < 100 && !shows(list, "Open Cards and tap Block."); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(shows(list, "Open Cards and tap Block."));
        chat.destruct();
    }

    private static boolean shows(RecyclerView list, String text) {
        // A RecyclerView creates its row views only during layout, so the list is measured at 1080
        // wide and up to 4000 tall before searching.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return hasText(list, text);
    }

    /**
     * Depth-first search that returns true for the first TextView whose text contains the string.
     * Substring matching lets a bubble with extra text still count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Depth-first search that returns the view itself or the first descendant of the given type,
     * and null when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
