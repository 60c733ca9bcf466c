/*
 * Exercises WelrolixAPI directly against a local BotServer with two articles. createConversation()
 * and post() wrap the asynchronous calls, storing either the data or the ErrorInfo in an
 * AtomicReference. await() polls for that reference while running the main looper. Tests create a
 * conversation, post a statement and check the matched article. They also check the error for an
 * unknown conversation id and the FAQ groups in the fetched configuration.
 */
package com.welrolix.nanoengine.bot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welrolix.nanoengine.NRConfiguration;
import com.welrolix.nanoengine.model.conversation.CreateConversationResponse;
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse;
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest;
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse;
import com.welrolix.sdkcore.utils.ErrorInfo;
import com.welrolix.sdkcore.utils.response.HttpResponse2;
import com.welrolix.sdkcore.utils.response.ResponseCallback;
import com.welrolix.server.BotServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WelrolixAPITest {

    private BotServer server;
    private BotAccount account;
    private WelrolixAPI api;

    @Before
    public void setUp() throws Exception {
        // Article ids 11 and 12 are what the answer and configuration assertions refer to.
        server = new BotServer();
        server.addArticle(11, "How do I block my debit card", "Open Cards and tap Block.");
        server.addArticle(12, "How do I reset my login password", "Tap Forgot password on the login screen.");
        account = new BotAccount("api-key", "demo", "kb1");
        account.setHost(server.url());
        api = new WelrolixAPI(account);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 250 times at 20 ms, about 5 seconds, running the main looper each time. It
     * returns null if nothing arrived.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 250 && ref.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ref.get();
    }

    /**
     * Success and failure go into the same reference. The caller casts to the outcome it expects,
     * and a ClassCastException means the other outcome happened.
     */
    private static <T> ResponseCallback.CallbackAdapter<T> into(AtomicReference<Object> ref) {
        return new ResponseCallback.CallbackAdapter<T>() {
            @Override public void onResponse(HttpResponse2<T> response) { ref.set(response.getData()); }
            @Override public void onError(ErrorInfo error) { ref.set(error); }
        };
    }

    private String createConversation() throws InterruptedException {
        AtomicReference<Object> created = new AtomicReference<>();
        // Only onResponse is overridden, so an error leaves the reference empty and await returns
        // null.
        api.createConversationSession(account, true, null, new ResponseCallback.CallbackAdapter<CreateConversationResponse>() {
            @Override public void onResponse(HttpResponse2<CreateConversationResponse> response) { created.set(response.getData()); }
        });
        return ((CreateConversationResponse) await(created)).getId();
    }

    private Object post(String conversationId, String text) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The statement carries the account's base URI and the conversation id. The id decides
        // which server conversation records it.
        StatementRequest request = new StatementRequest().statement(text)
                .baseUri(account.getBaseUri().build()).conversationId(conversationId);
        api.postApi(request, new OnStatementResponse.Defaults() {
            @Override public void onResponse(HttpResponse2<StatementResponse> response) { answer.set(response.getData()); }
            @Override public void onError(ErrorInfo error) { answer.set(error); }
        });
        return await(answer);
    }

    @Test
    public void statementIsAnsweredFromTheKnowledgeBase() throws Exception {
        String conversationId = createConversation();
        // "block debit card please" shares words with article 11's title, and article 11 is the
        // answer expected.
        StatementResponse answer = (StatementResponse) post(conversationId, "block debit card please");
        assertEquals(11L, answer.getArticleId());
        assertEquals("Open Cards and tap Block.", answer.getText());
        // Exactly one statement recorded shows the request reached the server once.
        assertEquals(1, server.conversations.get(conversationId).size());
    }

    @Test
    public void unknownConversationIsReportedAsNotFound() throws Exception {
        // No conversation is created first, so the server has no conversation under this id.
        ErrorInfo error = (ErrorInfo) post("no-such-conversation", "reset password");
        assertEquals("client_error", error.getErrorCode());
        assertEquals(true, error.isConversationNotFound());
    }

    @Test
    public void configurationCarriesTheFaqGroups() throws Exception {
        AtomicReference<Object> loaded = new AtomicReference<>();
        // The explicit type argument is needed because T cannot be inferred from an
        // AtomicReference<Object>.
        api.fetchConfiguration(WelrolixAPITest.<NRConfiguration>into(loaded));
        NRConfiguration configuration = (NRConfiguration) await(loaded);
        assertNotNull(configuration.getFaqGroups());
        // Both articles from setUp are expected in the first FAQ group.
        assertEquals(2, configuration.getFaqGroups()[0].getArticles().length);
    }
}
