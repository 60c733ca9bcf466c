package com.welrolix.convesationui.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.structure.controller.ChatController;
import com.welrolix.convesationui.structure.controller.ChatLoadResponse;
import com.welrolix.convesationui.structure.providers.ChatUIProvider;
import com.welrolix.nanoengine.bot.BotAccount;
import com.welrolix.server.BotServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NRConversationFragmentTest {

    private BotServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** The chat screen as the app opens it: ChatController.Builder(...).build(botAccount, listener), then the fragment it hands over. */
    @Test
    public void opensTheBotChatScreen() throws Exception {
        server = new BotServer();
        server.addArticle(11, "How do I block my debit card", "Open Cards and tap Block.");
        BotAccount account = new BotAccount("api-key", "demo", "kb1");
        account.setHost(server.url());

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();

        ChatLoadResponse[] loaded = {null};
        ChatController chat = new ChatController.Builder(activity)
                .chatUIProvider(new ChatUIProvider(activity))
                .build(account, result -> loaded[0] = result);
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
        assertNotNull(list.getAdapter());
        assertTrue(fragment instanceof NRConversationFragment);

        chat.destruct();
    }
}
