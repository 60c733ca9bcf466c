package com.welrolix.nanoengine.bot;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.welrolix.nanoengine.NRConfiguration;
import com.welrolix.nanoengine.model.ApprovalResponse;
import com.welrolix.nanoengine.model.ArticleResponse;
import com.welrolix.nanoengine.model.ChannelReportResponse;
import com.welrolix.nanoengine.model.ChannelsList;
import com.welrolix.nanoengine.model.FaqDataResponse;
import com.welrolix.nanoengine.model.NRChannel;
import com.welrolix.nanoengine.model.conversation.CreateConversationResponse;
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest;
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse;
import com.welrolix.nanoengine.model.deserializers.ConfigurationDeserializer;
import com.welrolix.sdkcore.utils.ErrorInfo;
import com.welrolix.sdkcore.utils.cache.DataCache;
import com.welrolix.sdkcore.utils.response.HttpRequest;
import com.welrolix.sdkcore.utils.response.HttpResponse2;
import com.welrolix.sdkcore.utils.response.HttpUtilsKt;
import com.welrolix.sdkcore.utils.response.ResponseCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Client for the bot's HTTP endpoints. Every request starts from the account's base URI, which
 * always carries a Referer parameter and, unless turned off, the account context. Endpoint paths
 * and query parameters are added next. The request then goes through fetchData, which attaches the
 * account's HTTP headers and sends it via the shared DataCache. fetchConfiguration can chain a
 * second request for the FAQ list before it answers its caller. keepAlive reschedules itself on a
 * Handler.
 */
public class WelrolixAPI {
    public static final String TAG = "WelrolixAPI";

    /**
     * Supplies the base URI, referrer, context, knowledge base, account name, API key and headers
     * for every request except createConversationSession, which uses the account passed to it.
     */
    private BotAccount account;

    private Handler keepAliveHandler;
    private Runnable keepAliveRunnable;
    private boolean gettingSessionInProgress;
    private boolean keepAliveRunning;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiQuery {
        String AutoComplete = "api/conversation/v1/autoComplete";
        String FetchCNF = "widget/scripts/cnf.json";
        String ConversationCreate = "api/conversation/v2/create";
        String ConversationStatement = "api/conversation/v1/statement";
        String CreateFeedbackResponse = "api/conversation/v1/createFeedbackResponse";
        String GetChanneling = "api/channeling/v1/get";
        String ReportChanneling = "api/channeling/v1/report";
        String GetFaqDataList = "api/faq/v1/list.json";
        String GetArticle = "api/faq/v1/answer.js";
        String FeedbackSubmit = "api/analytics/v1/track/feedback";
    }

    public static final String CHANNEL_REPORT_TYPE_EMAIL = "1";
    public static final String CHANNEL_REPORT_TYPE_CHAT = "3";
    public static final String CHANNEL_REPORT_TYPE_CUSTOM_URL = "4";
    public static final String CHANNEL_REPORT_TYPE_PHONE = "5";

    void setAccount(BotAccount account) {
        this.account = account;
    }


    public WelrolixAPI(BotAccount account) {
        this.account = account;
    }

    /**
     * Shared send path: turns the builder into an HttpRequest with the account's headers and hands
     * it to DataCache together with the caller's callback.
     */
    private <T> void fetchData(Uri.Builder uriBuilder, final ResponseCallback<T> listener) {
        HttpRequest httpRequest = HttpUtilsKt.prepareHttpRequest(uriBuilder, account.getHttpHeaders());
        String requestInfo = "Posting API:HttpRequest " + httpRequest;
        DataCache.getInstance().fetchData(httpRequest, listener);
    }

    private void fetchFaqList(final ResponseCallback<FaqDataResponse[]> listener) {
        // Context is left off here because it is added below in Base64 form rather than as plain
        // text.
        Uri.Builder uri = ApiFactory.getUri(account, false);
        uri.appendEncodedPath(ApiQuery.GetFaqDataList);
        uri.appendQueryParameter("account", account.getAccount());
        uri.appendQueryParameter("isFloat", String.valueOf(true));
        if (account.getContext() != null) {
            uri.appendQueryParameter("context", Base64.encodeToString(account.getContext().getBytes(), Base64.DEFAULT));
        }
        if (account.getKnowledgeBase() != null) {
            uri.appendQueryParameter("kb", account.getKnowledgeBase());
        }
        fetchData(uri, listener);
    }

    /**
     * Each call posts the same runnable again after interval milliseconds, so the cycle repeats.
     * The keepAliveRunning flag stops a new request while one is still pending. An error removes
     * the pending runnable, which ends the cycle.
     */
    private void keepAlive(final long interval) {
        if (keepAliveRunnable == null) {
            keepAliveRunnable = new Runnable() {
                @Override
                public void run() {
                    keepAlive(interval);
                }
            };
        }
        keepAliveHandler.postDelayed(keepAliveRunnable, interval);

        if (keepAliveRunning) {
            return;
        }

        keepAliveRunning = true;

        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath("api/widget/v1/keepAlive.js");

        fetchData(uri, new ResponseCallback.CallbackAdapter<String>() {
            @Override
            public void onError(ErrorInfo error) {
                keepAliveRunning = false;
                keepAliveHandler.removeCallbacks(keepAliveRunnable);
            }

            @Override
            public void onResponse(HttpResponse2<String> response) {
                keepAliveRunning = false;
                String message = "keepalive - success " + response;
            }
        });
    }


    /*---------------------- API FACTORY ----------------------*/

    public static class ApiFactory {
        public static Uri.Builder getUri(BotAccount account) {
            return getUri(account, true);
        }

        /**
         * Starts from the account's base URI and always adds Referer. The context parameter is
         * added only when requested and non-null.
         */
        public static Uri.Builder getUri(BotAccount account, boolean autoAppendContext) {
            Uri.Builder uriBuilder = account.getBaseUri();
            uriBuilder.appendQueryParameter("Referer", account.getReferrer());
            /*---------------------- CONTEXT ----------------------*/
            if (autoAppendContext) {
                String ctx = account.getContext();
                if (ctx != null) {
                    uriBuilder.appendQueryParameter("context", ctx);
                }
            }
            return uriBuilder;
        }

        /**
         * Builds an autocomplete request without sending it. The conversation id comes from
         * account.getInfo(), and verbose is always true.
         */
        public static HttpRequest autocompleteRequest(BotAccount account, String query, int maxResult) {
            Uri.Builder uri = getUri(account);
            uri.appendEncodedPath(ApiQuery.AutoComplete);
            uri.appendQueryParameter("id", account.getInfo().getId());
            uri.appendQueryParameter("text", query);
            uri.appendQueryParameter("maxResults", String.valueOf(maxResult));
            uri.appendQueryParameter("verbose", "true");

            return HttpUtilsKt.prepareHttpRequest(uri, account.getHttpHeaders());
        }


        /**
         * Returns the contact form URL as a string instead of sending a request.
         */
        public static String createFormApi(BotAccount account, NRChannel currentChannel, long linkedArticle, String linkedArticleText) {

            Uri.Builder uriBuilder = getUri(account);
            uriBuilder.appendEncodedPath("sdk/mobile/contactform.html");
            uriBuilder.appendQueryParameter("account", account.getAccount());
            uriBuilder.appendQueryParameter("articleId", linkedArticle + "");
            if (linkedArticleText != null) {
                uriBuilder.appendQueryParameter("text", linkedArticleText);
            }
            // The host value is the authority of the URI built so far, which is the account's base
            // host.
            uriBuilder.appendQueryParameter("host", uriBuilder.build().getAuthority());
            uriBuilder.appendQueryParameter("kb", account.getKnowledgeBase());
            uriBuilder.appendQueryParameter("contactFormId", currentChannel.getContactForms());

            uriBuilder.appendQueryParameter("customCSS", ".CF_textFieldDiv%20%7B%20background%3A%20none%20!important%20%7D%0Alabel.fieldElement%20%7B%20background%3A%20none%20!important%20%7D%0Ainput%5Bname%3D%22submitbutton%22%5D%20%7B%20background%3A%20%2348af4a%20!important%20%7D\"");
            uriBuilder.appendQueryParameter("channelName", currentChannel.getName());
            // predefinedValues is added only when the channel's extra data is non-empty.
            if (!currentChannel.getExtraData().isEmpty()) {
                uriBuilder.appendQueryParameter("predefinedValues", currentChannel.getExtraData());
            }

            return uriBuilder.toString();
        }

    }

    /**
     * Sets the referer from this client's account on the request, then sends the URI that the
     * request builds.
     */
    public <T> void postApi(StatementRequest statementRequest, ResponseCallback<T> responseCallback) {

        statementRequest.referer(this.account.getReferrer());
        fetchData(statementRequest.buildUri(), responseCallback);
    }


    public void createConversationSession(BotAccount account,
                                          final boolean textOnly,
                                          AccountEntities entities,
                                          ResponseCallback<CreateConversationResponse> callback) {
        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath(ApiQuery.ConversationCreate);
        uri.appendQueryParameter("apiKey", account.getApiKey());
        uri.appendQueryParameter("kb", account.getKnowledgeBase());
        uri.appendQueryParameter("account", account.getAccount());
        // The flag is sent as the literal "true" or "false", and truncateText is always "false".
        uri.appendQueryParameter("textOnly", textOnly ? "true" : "false");
        uri.appendQueryParameter("truncateText", "false");

        // Each entity list is added only when its joined string is non-empty, so a null entities
        // object or empty lists add neither parameter.
        if (entities != null) {
            String entitiesString = entities.joinToString("entities");
            if (!TextUtils.isEmpty(entitiesString)) {
                uri.appendQueryParameter("entities", entitiesString);
            }

            String supportedEntitiesString = entities.joinToString("supportEntities");

            if (!TextUtils.isEmpty(supportedEntitiesString)) {
                uri.appendQueryParameter("supportedEntities", supportedEntitiesString);
            }

        }

        fetchData(uri, callback);
    }


    public void getChanneling(String articleId, boolean isPositive, final ResponseCallback<ChannelsList> listener) {
        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath(ApiQuery.GetChanneling);
        uri.appendQueryParameter("account", account.getAccount());
        uri.appendQueryParameter("kb", account.getKnowledgeBase());
        uri.appendQueryParameter("articleId", articleId);
        // The feedback polarity is sent as clientState, either positiveFeedback or
        // negativeFeedback.
        String clientSates = isPositive ? "positiveFeedback" : "negativeFeedback";
        uri.appendQueryParameter("clientState", clientSates);

        fetchData(uri, listener);
    }

    public void fetchConfiguration(final ResponseCallback<NRConfiguration> callback) {

        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath(ApiQuery.FetchCNF);
        if (account.getKnowledgeBase() != null) {
            uri.appendQueryParameter("kb", account.getKnowledgeBase());
        }
        uri.appendQueryParameter("isFloat", String.valueOf(true));
        // The adapter puts ConfigurationDeserializer in place as the type adapter, and passes
        // errors straight to the caller.
        fetchData(uri, new ResponseCallback.CallbackAdapter<NRConfiguration>() {

            @Override
            public Object getTypeAdapter() {
                return new ConfigurationDeserializer();
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                callback.onError(errorInfo);
            }

            @Override
            public void onResponse(final HttpResponse2<NRConfiguration> response) {

                // A null faqData, or the string "context-dependent", means the FAQ groups must be
                // fetched separately. A FaqDataResponse array is used directly.
                if (response.getData().getFaqData() == null || (response.getData().getFaqData() instanceof String) && response.getData().getFaqData().equals("context-dependent")) {
                    String message = "got faq data as string: " + response.getData().getFaqData();
                    fetchFaqList(new ResponseCallback.CallbackAdapter<FaqDataResponse[]>() {
                        @Override
                        public void onError(ErrorInfo info) {
                            // If the FAQ list request fails, the configuration is still delivered,
                            // without FAQ groups.
                            callback.onResponse(response);
                        }

                        @Override
                        public void onResponse(HttpResponse2<FaqDataResponse[]> response2) {
                            response.getData().setFaqGroups(response2.getData());
                            callback.onResponse(response);
                        }
                    });
                } else if (response.getData().getFaqData() instanceof FaqDataResponse[]) {
                    response.getData().setFaqGroups((FaqDataResponse[]) response.getData().getFaqData());
                    callback.onResponse(response);
                }
            }
        });

    }

    public void getUserToken(String visitorToken, final ResponseCallback<Map<String, String>> listener) {
        // Built from scratch on a fixed external https host instead of the account's base URI, so
        // no Referer or context is added; the account's headers are still attached.
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("https");
        uriBuilder.authority("visitor-services.boldchat.com");
        uriBuilder.appendEncodedPath("visitor-token-service/visitor-token");

        if (visitorToken != null) {
            uriBuilder.appendQueryParameter("visitorToken", visitorToken);
        }

        fetchData(uriBuilder, listener);
    }

    public void getArticle(final String welrolixArticle, final ResponseCallback<ArticleResponse> listener) {
        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath(ApiQuery.GetArticle);
        uri.appendQueryParameter("id", welrolixArticle);
        uri.appendQueryParameter("kb", account.getKnowledgeBase());
        uri.appendQueryParameter("account", account.getAccount());
        fetchData(uri, listener);
    }

    /**
     * The optional feedback text, request text and reason are each sent only when non-empty. The
     * knowledge base is taken from the account.
     */
    public void postFeedback(String kb, long articleId, String feedbackType, String feedback, String feedbackReason, String requestText, ResponseCallback<ApprovalResponse> listener) {

        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath(ApiQuery.FeedbackSubmit);
        uri.appendQueryParameter("articleId", articleId + "");
        uri.appendQueryParameter("src", "Bot");
        uri.appendQueryParameter("feedbackType", feedbackType);
        uri.appendQueryParameter("kb", account.getKnowledgeBase());
        if (!TextUtils.isEmpty(feedback)) uri.appendQueryParameter("feedbackText", feedback);
        if (!TextUtils.isEmpty(requestText)) uri.appendQueryParameter("text", requestText);
        if (!TextUtils.isEmpty(feedbackReason))
            uri.appendQueryParameter("feedbackReason", feedbackReason);
        fetchData(uri, listener);
    }


    /**
     * Sends the report without returning a result; both callbacks ignore the outcome. No request
     * is made when the conversation id is empty.
     */
    public void reportChanneling(String type, String apiName, long articleId, String text) {
        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath(ApiQuery.ReportChanneling);
        uri.appendQueryParameter("account", account.getAccount());
        uri.appendQueryParameter("kb", account.getKnowledgeBase());


        if (type != null) {
            uri.appendQueryParameter("reportedEscalationType", type);
        }
        // The article id is sent only when it is positive, so 0 or a negative id omits it.
        if (articleId > 0) {
            uri.appendQueryParameter("articleId", String.valueOf(articleId));
        }
        uri.appendQueryParameter("trafficSource", "SDK");

        if (!TextUtils.isEmpty(apiName)) {
            uri.appendQueryParameter("apiName", apiName);
        }
        if (!TextUtils.isEmpty(text)) {
            uri.appendQueryParameter("text", text);
        }

        final String conversationId = account.getInfo().getId();
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        // The conversation id is sent as "conversationId:<id>" in a single values parameter.
        uri.appendQueryParameter("values", "conversationId:" + conversationId);

        fetchData(uri, new ResponseCallback.CallbackAdapter<ChannelReportResponse>() {
            @Override
            public void onError(ErrorInfo errorInfo) {
            }

            @Override
            public void onResponse(HttpResponse2<ChannelReportResponse> response) {
            }
        });
    }

    /**
     * Requests the feedback response for one statement, identified only by its id.
     */
    public void createFeedbackResponse(String statementId, ResponseCallback<StatementResponse> listener) {
        Uri.Builder uri = ApiFactory.getUri(account);
        uri.appendEncodedPath(ApiQuery.CreateFeedbackResponse);
        uri.appendQueryParameter("id", statementId);
        fetchData(uri, listener);
    }

    public void sendArticleFeedback(String welrolixArticle, String action, String userFeedback, final ResponseCallback<Boolean> listener) {
        Uri.Builder uriBuilder = ApiFactory.getUri(account);
        uriBuilder.appendEncodedPath("api/analytics/v1/addFeedback");
        uriBuilder.appendQueryParameter("ignoreValidateCookie", String.valueOf(true));
        uriBuilder.appendQueryParameter("id", welrolixArticle);
        uriBuilder.appendQueryParameter("action", action);
        uriBuilder.appendQueryParameter("kb", account.getKnowledgeBase());
        // Feedback text is added only when non-null; an empty string is still sent.
        if (userFeedback != null) {
            uriBuilder.appendQueryParameter("feedbackText", userFeedback);
        }
        fetchData(uriBuilder, listener);
    }

}
