package com.welrolix.convesationui.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.garrilio.chat2.ActionRequest;
import com.garrilio.chat2.ErrorRequest;
import com.garrilio.chat2.StateRequest;
import com.welrolix.accessibility.speech.TextToSpeechPlayer;
import com.welrolix.convesationui.abstractViewsAndListeners.ScrollableView;
import com.welrolix.convesationui.adapter.ChatRecyclerAdapter;
import com.welrolix.convesationui.adapter.StickyHeaderChatAdapter;
import com.welrolix.convesationui.databinding.FragmentNrconversationBinding;
import com.welrolix.convesationui.structure.CmpEvent;
import com.welrolix.convesationui.structure.FeaturePermission;
import com.welrolix.convesationui.structure.PermissionRequest;
import com.welrolix.convesationui.structure.UItilityKt;
import com.welrolix.convesationui.structure.UiConfigurations;
import com.welrolix.convesationui.structure.components.ChatComponent;
import com.welrolix.convesationui.structure.components.ComponentKt;
import com.welrolix.convesationui.structure.components.ReadRequest;
import com.welrolix.convesationui.structure.components.TTSCmp;
import com.welrolix.convesationui.structure.components.TTSConfig;
import com.welrolix.convesationui.structure.components.TTSReadAlterProvider;
import com.welrolix.convesationui.structure.elements.ChatElement;
import com.welrolix.convesationui.structure.elements.ContentChatElement;
import com.welrolix.convesationui.structure.elements.QuickOptionsElement;
import com.welrolix.convesationui.structure.elements.StorableChatElement;
import com.welrolix.convesationui.structure.factory.ChatElementFactory;
import com.welrolix.convesationui.structure.handlers.ChatDelegate;
import com.welrolix.convesationui.structure.handlers.ChatHandler;
import com.welrolix.convesationui.structure.history.ChatHistoryHandler;
import com.welrolix.convesationui.structure.history.HistoryCompletion;
import com.welrolix.convesationui.structure.history.HistoryLoader;
import com.welrolix.convesationui.structure.providers.ChatElementsUIProvider;
import com.welrolix.convesationui.structure.providers.ChatInputUIProvider;
import com.welrolix.convesationui.structure.providers.ChatUIProvider;
import com.welrolix.convesationui.structure.providers.UIConfigurationProvider;
import com.welrolix.convesationui.structure.providers.UIProvider;
import com.welrolix.convesationui.viewholder.controllers.UIElementController;
import com.welrolix.convesationui.views.ChatScrollDownView;
import com.welrolix.convesationui.views.PortableCmpAdapter;
import com.welrolix.convesationui.views.QueueCmpAdapter;
import com.welrolix.convesationui.views.UploadsCmpAdapter;
import com.welrolix.convesationui.views.autocomplete.ChatInputComponent;
import com.welrolix.convesationui.views.autocomplete.ChatInputViewProvider;
import com.welrolix.nanoengine.FeedbackConfiguration;
import com.welrolix.nanoengine.model.configuration.ConfigurationLoaded;
import com.welrolix.nanoengine.model.configuration.DatestampFormatFactory;
import com.welrolix.nanoengine.model.configuration.StyleConfig;
import com.welrolix.nanoengine.model.configuration.TimestampStyle;
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement;
import com.welrolix.nanoengine.model.conversation.statement.QuickOption;
import com.welrolix.sdkcore.model.Scope;
import com.welrolix.sdkcore.model.Statement;
import com.welrolix.sdkcore.utils.BaseResult;
import com.welrolix.sdkcore.utils.Broadcasts;
import com.welrolix.sdkcore.utils.ErrorInfo;
import com.welrolix.sdkcore.utils.Event2;
import com.welrolix.sdkcore.utils.EventListener;
import com.welrolix.sdkcore.utils.Notifiable;
import com.welrolix.sdkcore.utils.Notification2;
import com.welrolix.sdkcore.utils.NoticeDispatcher;
import com.welrolix.sdkcore.utils.NotificationDispatcher;
import com.welrolix.sdkcore.utils.UtilityMethodsKt;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * description: Welrolix chat UI controller, a bridge between the user's application to the chat
 */
public class NRConversationFragment extends BoundFragment<FragmentNrconversationBinding> implements EventListener  {

    public static final String TAG_ChatFragment = "ChatFragment";

    /**
     * Optional hook that rewrites text-to-speech read requests. It is held softly, so the
     * collector may drop it under memory pressure. It starts as an empty reference so that get()
     * returns null instead of the field itself being null.
     */
    private SoftReference<TTSReadAlterProvider> ttsReadAlterProvider = new SoftReference<>(null);

    //Recycler
    private RecyclerView chatRecycler;
    /**
     * Recreated on every initChatRecycler call and destructed in clearChat; it owns the scroll and
     * layout listeners on chatRecycler.
     */
    private ChatScrollHandler chatScrollHandler;
    /**
     * Exists only between initChatRecycler and clearChat, so element injection or history results
     * that arrive before the view is built or after destroy find it null and do nothing.
     */
    private ChatRecyclerAdapter chatAdapter;

    //Chat viewmodel
    private UIConfigurationProvider configurationProvider = null;
    /**
     * Must be set through setChatUIProvider before onCreateView, otherwise the view is returned
     * without a recycler or notifications.
     */
    private ChatUIProvider chatUiProvider = null;

    /**
     * Set once onChatReady runs; postMessage rejects statements and ChatUIDelegate.getCanDelegate
     * reports false until then.
     */
    private boolean isLoaded = false;
    /**
     * Offset of the next history page to request, equal to the number of stored elements already
     * shown. It grows by the size of each loaded page and by one for each storable element
     * injected live, and it becomes -1 when a page comes back empty, which stops all further
     * history loading.
     */
    private int nextHistoryBlockPosition = 0;

    //Handlers
    private SoftReference<com.welrolix.sdkcore.utils.EventListener> eventListener;
    /**
     * Receives component events, element-view events, readiness states and outgoing statements; it
     * may be null, so most callers check it first.
     */
    private ChatHandler chatHandler = null;
    private ChatUIDelegate chatDelegate = null;
    private boolean isOffline = false;
    /**
     * Null when no history loader was set; loadMoreItems then skips loading and reports the chat
     * ready at once.
     */
    private ChatHistoryHandler historyHandler;
    /**
     * Shared dispatcher that components, Notifiable elements and the ChatBroadcastReceiver
     * register with; it is emptied in clearServices.
     */
    private NotificationDispatcher notifier = new NotificationDispatcher();
    private ChatBroadcastReceiver receiver;

    //Components
    private Map<String, ChatComponent<?>> chatCmps = new HashMap<>();
    /**
     * Set by createTTSCmp and reset to null by that component's own clear override; while
     * non-null, every element added to the chat is passed to it to be read.
     */
    private TTSCmp ttsCmp = null;

    /**
     * Orientation seen at view creation or the last change; onConfigurationChanged compares
     * against it so that only real rotations trigger a refresh.
     */
    private int currentOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Main-looper handler: history completions are posted here before touching the adapter, and
     * image-load refreshes are debounced on it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a permission request code to the callback waiting for its result. While a code is
     * pending, a second request with that code is ignored, and its callback is not stored.
     */
    private ConcurrentHashMap<Integer, Function1<Boolean, Unit>> pendingPermissionRequests = new ConcurrentHashMap<>();
    /**
     * One listener instance given to the uploads and queue adapters so their CmpEvents reach
     * chatHandler.
     */
    private Function1<CmpEvent, Unit> cmpListener = this::handleCmpEvent;

    /**
     * The delegate is created eagerly so it can be handed out before the fragment is attached or
     * has a view.
     */
    public NRConversationFragment() {
        this.eventListener = null;

        getChatDelegate();  //init chat delegation
    }

    /**
     * Lazily creates the delegate; after onDestroy clears it, a later call builds a fresh delegate
     * bound to this same fragment.
     */
    public ChatDelegate getChatDelegate() {
        if (chatDelegate == null) {
            chatDelegate = new ChatUIDelegate(this);
        }
        return chatDelegate;
    }

    /**
     * Inserts one live element and wires it to notifications, the history offset, scrolling and
     * speech. It is synchronized on the fragment, as loadMoreItems is, so these two never
     * interleave their updates of nextHistoryBlockPosition.
     */
    private synchronized void addElementToChat(ChatElement chatElement){
        String logStart = ":addElementToChat: " + UtilityMethodsKt.truncate(chatElement.getContent(), 100);

        // The adapter returns the insertion index, or -1 when it rejects the element; having no
        // adapter is treated the same way, so no later step runs.
        int insertedPos = chatAdapter != null ? chatAdapter.addElement(chatElement) : -1;
        String logAdded = ":addElementToChat: element added at " + insertedPos;

        if (insertedPos == -1)
            return;

        // Notifiable elements receive dispatched notices such as "removables_update" or
        // "on_chat_end".
        if (chatElement instanceof Notifiable) {
            notifier.register((Notifiable) chatElement);
        }

        // Only elements already saved to history shift the next page offset, so that page does not
        // repeat them; for example, offset 20 plus one stored element becomes 21. Once the offset
        // is -1 it stays -1.
        if (chatElement instanceof StorableChatElement && ((StorableChatElement) chatElement).isStorageReady()) {
            if (nextHistoryBlockPosition >= 0) {
                nextHistoryBlockPosition++;
            }
        }
        // Jumps without animation so the new element is visible; scrollTo clamps positions past
        // the end.
        if(chatScrollHandler != null)
            chatScrollHandler.scrollTo(insertedPos, false);

        if (ttsCmp != null){
            ttsCmp.read(chatElement);
        }
    }

    /**
     * Adds the component's view to the container when one is given, but returns the component
     * either way; a null component passes through as null.
     */
    private <T extends ChatComponent> T attachCmp(ViewGroup container, T cmp) {

        if (container != null)
            ComponentKt.addView(container, cmp);

        return cmp;
    }

    private ChatComponent attachCmpToChat(PortableCmpAdapter cmp, UIProvider uiProvider) {
        // A position of -1 means the component floats over the chat in floatingCmp; any other
        // value places it in conversationContainer.
        ViewGroup container = getContainerView(cmp.getPositionInChat() == -1);

        ChatComponent cmpAdapter =  container != null ? attachCmp(container, cmp) : null;

        // The provider's configure callback runs even when no container was found, although the
        // method then returns null and updateCmp will not keep the component.
        uiProvider.getConfigure().invoke(cmp);

        return cmpAdapter;
    }

    /**
     * Invoked by the scroll handler when a drag starts at the top edge; the flag is not consulted,
     * and the next page is requested from the current offset unless history is exhausted.
     */
    private void loadNextHistory(boolean initial) {

        String log = "loadNext: try to load more history items from index " +
                nextHistoryBlockPosition + " will get page from [size(end) - from] item in history ";

        if (nextHistoryBlockPosition > -1) {
            loadMoreItems(nextHistoryBlockPosition);
        }
    }

    /**
     * Detaches the scroll listeners and the adapter from the recycler, then clears every component
     * and forgets them all; onDestroy calls it after clearServices.
     */
    private void clearChat(){

        if (chatScrollHandler != null){
            chatScrollHandler.destruct();
        }

        if (chatRecycler != null){
            chatRecycler.setAdapter(null);
        }

        chatAdapter = null;

        ComponentKt.forAll(chatCmps, chatComponentBase -> {
            chatComponentBase.clear();
            return null;
        });

        chatCmps.clear();
    }

    /**
     * Order matters: the receiver is unregistered from the dispatcher before the dispatcher is
     * cleared, and receiver.clear needs the fragment's context to unregister its broadcasts, so
     * this runs in onDestroy while the context still exists.
     */
    private void clearServices(){
        if (eventListener != null)
            eventListener.clear();

        if (historyHandler != null) {
            historyHandler.clear();
            historyHandler = null;
        }

        if (receiver != null){
            notifier.unregister(receiver);
            receiver.clear();
        }

        notifier.clear();

        ttsReadAlterProvider.clear();
    }

    /**
     * The component receives notices through its own Notifiable, if it has one, and is given the
     * shared dispatcher so it can also send notices.
     */
    private void connectCmpToNotifier(ChatComponent chatCmp) {
        Notifiable componentNotifier = chatCmp.getNotifier();
        if (componentNotifier != null)
            notifier.register(componentNotifier);

        chatCmp.setNoticeDispatcher(notifier);
    }

    /**
     * Maps a component key to a new component and attaches its view. It returns null for unknown
     * keys, when the fragment has no context, or when the needed container view is missing.
     */
    private ChatComponent createCmp(String key, Map<String, Object> properties) {

        ChatComponent newCmp = null;

        Context context = getContext();

        if (context == null){

            String log = "!!! failed to create " + key + " component, activity had died.";

            return null;
        }

        switch (key) {
            case "chatInputCmp":

                // The chat input always goes into the main conversation container, never the
                // floating one.
                ViewGroup container = getContainerView(false);

                ChatInputViewProvider displayProvider = this.chatUiProvider.getChatInputUIProvider()
                        .getOverrideFactory().create(getContext());

                ChatInputUIProvider uiProvider = chatUiProvider.getChatInputUIProvider();

                displayProvider.setSendCmpFactory(uiProvider.getSendCmpUIProvider().getOverrideFactory());

                // Without a container the input component is not built, so attachCmp returns null
                // and updateCmp reports the key as unsupported.
                ChatInputComponent inputCmp = container != null ?
                        new ChatInputComponent(displayProvider, this) : null;

                if (inputCmp != null)
                    inputCmp.setSnackView(getBinding().customSnackMsg);

                return attachCmp(container, inputCmp);
            // Text-to-speech has no view to attach and is created directly.
            case "VoiceConversation":
                return createTTSCmp();
            case "uploadsCmp":
                UploadsCmpAdapter cmp = chatUiProvider.getUploadsCmpUIProvider().create(getContext());
                cmp.setListener(cmpListener);
                return attachCmpToChat(cmp, chatUiProvider.getUploadsCmpUIProvider());
            case "chatBarCmp":
                // The chat bar is added to the fragment's root view itself rather than to one of
                // the binding's sub-containers.
                ViewGroup chatBarContainer = getContainerView();
                return chatBarContainer != null ?
                        attachCmp(chatBarContainer, chatUiProvider.getChatBarCmpUiProvider()
                                .internal_getChatBarComponent(chatBarContainer.getContext()))
                        : newCmp;
            case "queueBarCmp":
                QueueCmpAdapter queAdapter = chatUiProvider.getQueueCmpUIProvider().create(getContext());
                queAdapter.setListener(cmpListener);
                return attachCmpToChat(queAdapter, chatUiProvider.getQueueCmpUIProvider());
            case "liveTypingCmp":
                return attachCmpToChat(chatUiProvider.getTypingUIProvider().create(getContext()),
                        chatUiProvider.getTypingUIProvider());
        }

        return newCmp;
    }

    /**
     * The anonymous subclass ties the component's lifecycle back to the fragment: clear() nulls
     * ttsCmp so addElementToChat stops reading, and onReady applies the configured TTS settings
     * and forwards every later property change as a (key, value) update.
     */
    private TTSCmp createTTSCmp() {

        ttsCmp = new TTSCmp(new TextToSpeechPlayer(requireContext())) {

            @Override
            public void clear() {
                super.clear();
                ttsCmp = null;
            }

            @Override
            public void onReady() {

                TTSConfig ttsConfig = configurationProvider.getTtsConfig();

                ttsConfig.onPropChanged((key1, value) -> {

                    ttsCmp.update(new Pair<>(key1, value));

                    return null;
                });

                setConfig(ttsConfig);
            }
        };

        // The alter function is installed only if a provider is present when the component is
        // created, and it looks up the current provider again on every read.
        if (ttsReadAlterProvider.get() != null){
            ttsCmp.setReadAlter(new Function2<ReadRequest, Function1<? super ReadRequest, Unit>, Unit>() {
                @Override
                public Unit invoke(ReadRequest request, Function1<? super ReadRequest, Unit> listener) {
                    // If altering throws, including when the soft reference has since been
                    // cleared, the original request goes to the listener so reading still
                    // proceeds.
                    try {
                        ttsReadAlterProvider.get().alter(request, listener);
                    } catch (Exception ex){
                        ex.printStackTrace();
                        listener.invoke(request);
                    }
                    return null;
                }
            });
        }
        return ttsCmp;
    }

    /**
     * The event's own type string chooses the handler path.
     */
    private Unit handleCmpEvent(CmpEvent _event) {
        chatHandler.handleEvent(_event.getType(), _event);
        return null;
    }

    /**
     * Adapter that lets the deferred onViewLoaded callback run onChatReady.
     */
    private Unit onChatReadyCallback(boolean loadedFromHistory) {
        onChatReady(loadedFromHistory);

        return null;
    }

    /**
     * Any key other than the three listed resolves to the chat bar provider.
     */
    private UIProvider getCmpUiProvider(String cmpType){

        switch (cmpType) {
            case "queueBarCmp":
                return chatUiProvider.getQueueCmpUIProvider();
            case "uploadsCmp":
                return chatUiProvider.getUploadsCmpUIProvider();
            case "liveTypingCmp":
                return chatUiProvider.getTypingUIProvider();
            default:
                return chatUiProvider.getChatBarCmpUiProvider();
        }
    }

    /**
     * Returns null whenever the view or context is gone; otherwise it returns the floating or the
     * main container from the binding.
     */
    private ViewGroup getContainerView(boolean floating) {

        if (getContainerView() == null)
            return null;

        return floating ? getBinding().floatingCmp : getBinding().conversationContainer;
    }

    /**
     * The id of the view group holding this fragment's view; showFragment adds new fragments to
     * the same container so they sit over the chat. It requires the view to exist.
     */
    private int getFragmentContainer() {
        return ((ViewGroup)getView().getParent()).getId();
    }

    /**
     * Resolution order: the formatted string resource named by key; if that is missing and defRes
     * is not -1, the fallback resource; if that is missing too, the key itself. A null context
     * yields the key, and a missing resource with defRes -1 yields null.
     */
    private static String getString(Context context, String key, int defRes, String... arguments) {

        if (context == null)
            return key;

        String strRes = UtilityMethodsKt.getFormattedStringResource(context, key, arguments);

        if (strRes == null) {
            if (defRes != -1){
                try {

                    return context.getResources().getString(defRes);
                } catch (Resources.NotFoundException e){
                    return key;
                }
            }
        }

        return strRes;
    }

    private void handleActionRequest(ActionRequest event) {

        // Only "featurePermissionRequest" is handled; other action types are ignored.
        switch (event.getAction()) {
            case "featurePermissionRequest":

                requestFeaturePermission((FeaturePermission) event.getDetails(),
                        event.getCallback());

                break;
        }
    }

    private void refreshAdapterAt(int position){
        chatAdapter.refresh(position);
    }

    /**
     * Builds the chat list. Stacking from the end anchors content to the bottom as a chat expects,
     * and the first history page is requested before the adapter is attached.
     */
    private void initChatRecycler(View view) {
        chatRecycler = getBinding().chatRecyclerView;

        ChatLayoutManager linearLayoutManager = new ChatLayoutManager(getContext());
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setAutoMeasureEnabled(false);
        chatRecycler.setLayoutManager(linearLayoutManager);
        setChatRecyclerItemAnimator();
        chatRecycler.setHasFixedSize(false);

        // A drag that starts at the top edge pulls in the next history page.
        chatScrollHandler = new ChatScrollHandler(chatRecycler, isOnTop -> loadNextHistory(isOnTop));

        // When DatestampDisplay is on, whether set in the configuration or by the library default,
        // the sticky-header adapter is used with the datestamp layout from the elements override
        // factory; otherwise the plain adapter is used.
        this.chatAdapter = configurationProvider.isEnabled("DatestampDisplay",
                UiConfigurations.FeaturesDefaults.isEnabled("DatestampDisplay")) ? new StickyHeaderChatAdapter(
                        new MyUIElementController(getContext()))
                        .setDatestampHeaderLayout(chatUiProvider.getChatElementsUIProvider()
                                .getOverrideFactory().datestampInfo().getLayoutRes())
                : new ChatRecyclerAdapter(new MyUIElementController(getContext()));

        // Starts the first history page; with no history handler this instead reports the chat
        // ready immediately.
        loadMoreItems(0);

        chatRecycler.setAdapter(chatAdapter);

        // The scroll-down button is added only when the ChatScroller feature is enabled.
        if (configurationProvider.isEnabled("ChatScroller", UiConfigurations.FeaturesDefaults.isEnabled("ChatScroller"))){
            chatScrollHandler.attachScrollerView(view, chatUiProvider.getOverrideFactory().autoScrollerInfo().getLayoutRes());
        }

    }

    /**
     * Guards: history is not exhausted, an adapter exists, and no page is already loading.
     * notifyLoaded is true only for a load into an empty list, so readiness is announced once.
     */
    private synchronized void loadMoreItems(final int from){

        if (nextHistoryBlockPosition >= 0 && chatAdapter != null && !chatAdapter.isLoading()) {
            String log = "load more items from " + from;

            final boolean notifyLoaded = chatAdapter.getItemCount() == 0;

            // Without a history source, an empty chat is declared ready right away with
            // loadedFromHistory set to true.
            if (historyHandler == null){
                if (notifyLoaded)
                    notifyChatReady(true);
                return;
            }

            // The loading flag is set before the request so that overlapping calls are skipped;
            // onHistoryResults clears it.
            chatAdapter.setLoading(true);

            historyHandler.loadChatHistory(from, -1, new HistoryCompletion() {
                @Override
                public void onComplete(List<? extends ChatElement> result) {

                    // The completion may arrive off the main thread, so the result is posted there
                    // before the adapter and views are touched.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onHistoryResults((List<ChatElement>) result, from, notifyLoaded);
                        }
                    });
                }
            });
        }
        else {
            String info = "can't load more items: " + (nextHistoryBlockPosition < 0 ? "no more history to load" : "loading is in progress");
        }
    }

    public static NRConversationFragment newInstance() {
        return new NRConversationFragment();
    }

    /**
     * If the view is not created yet, the ready call is deferred until onViewCreated; only the
     * latest deferred call is kept.
     */
    private void notifyChatReady(final boolean loadedFromHistory) {
        if (getView() != null)
            onChatReady(loadedFromHistory);
        else
            onViewLoaded = ()->onChatReadyCallback(loadedFromHistory);
    }

    /**
     * The listener is sent the handler's scope (or UnknownScope), and the handler is sent the
     * loadedFromHistory flag, both under the state name "chat_window_loaded".
     */
    private void onChatReady(boolean loadedFromHistory) {
        isLoaded = true;

        if (eventListener != null && eventListener.get() != null) {
            eventListener.get().handleEvent("state", new StateRequest(
                    "chat_window_loaded", chatHandler != null ?
                    chatHandler.getScope() : Scope.UnknownScope));
        }

        if (chatHandler != null)
            chatHandler.handleEvent("state", new StateRequest(
                    "chat_window_loaded", loadedFromHistory));
    }

    /**
     * Applies one history page. An empty or null page marks history as exhausted (-1); otherwise
     * the offset grows by the page size, so offset 0 plus a page of 20 gives 20 and the next drag
     * asks from 20. The result is ignored if the fragment has lost its context or adapter.
     */
    private void onHistoryResults(List<ChatElement> result, int fromIndex, boolean shouldNotify) {

        if (getContext() != null && chatAdapter != null) {
            chatAdapter.setLoading(false);

            int itemsAdded = result == null ? 0 : result.size();

            if (itemsAdded == 0) {
                nextHistoryBlockPosition = -1;
            } else {

                // When the page was requested from the adapter's current insertion position, a
                // one-shot observer scrolls to the last item as soon as the rows land and then
                // unregisters itself; other pages leave the scroll position alone.
                if (fromIndex == chatAdapter.getInsertionPosition()){
                    chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            chatAdapter.unregisterAdapterDataObserver(this);
                            chatScrollHandler.scrollTo(chatAdapter.getItemCount() - 1, false);
                        }
                    });
                }

                nextHistoryBlockPosition += itemsAdded;
                String log = "loadMoreItems: nextHistoryBlockPosition = " + nextHistoryBlockPosition;
                chatAdapter.addItems(result);
            }

            // The flag passed on is true exactly when this page added nothing.
            if (shouldNotify){
                notifyChatReady(itemsAdded == 0);
            }
        }
    }

    /**
     * The receiver registers its broadcasts in its constructor, and here it is subscribed to
     * "removables_update" through the dispatcher.
     */
    private void registerNotifications() {
        receiver = new ChatBroadcastReceiver(this);

        notifier.registerTo(receiver, new ArrayList<>(Collections.singletonList("removables_update")));
    }

    /**
     * hideOnly only disables the component, so a later updateCmp re-enables the same instance. A
     * full removal detaches the view and drops the key only when the component has a view; a
     * view-less component is cleared but stays in chatCmps.
     */
    private void removeCmp(String key, boolean hideOnly) {
        ChatComponent<?> chatCmp = chatCmps.get(key);

        if (chatCmp != null) {
            if (hideOnly) {
                chatCmp.enable(false);
            } else {
                if (chatCmp.getView() != null) {
                    UItilityKt.removeViewFromParent(chatCmp.getView());
                    chatCmps.remove(key);
                }
                chatCmp.clear();
            }
        }
    }

    private void removeFromChat(int position, Integer status) {

        if (chatAdapter != null) {

            chatAdapter.removeElement(position, status);
        }
    }

    /**
     * The feature flag in the configuration, with the request's own default, gates the request;
     * when it is off the callback gets false at once.
     */
    private void requestFeaturePermission(FeaturePermission request, Function1<Boolean, Unit> responseCallback) {
        if (configurationProvider.isEnabled(request.getKey(), request.getDefaultVal())) {

            requestPermission(request, responseCallback);
        } else if (responseCallback != null) {
            responseCallback.invoke(false);
        }
    }

    /**
     * An already granted permission answers true immediately, and a missing context answers false.
     * Otherwise the callback is stored under the request code and the system dialog is requested,
     * with the answer arriving in onRequestPermissionsResult.
     */
    private void requestPermission(PermissionRequest request, Function1<Boolean, Unit> responseCallback) {

        if (getContext() == null) {

            if (responseCallback != null)
                responseCallback.invoke(false);
            return;
        }

        if (ContextCompat.checkSelfPermission(getContext(), request.getPermission()) != PackageManager.PERMISSION_GRANTED) {

            if (pendingPermissionRequests.containsKey(request.getRequestCode()))
                return;

            pendingPermissionRequests.put(request.getRequestCode(), responseCallback);
            String log = "Requesting permission results for code " + request.getRequestCode();
            requestPermissions(new String[]{request.getPermission()}, request.getRequestCode());
        } else {

            if (responseCallback != null)
                responseCallback.invoke(true);
        }

    }

    /**
     * Change animations are off and remove, change and move durations are zero, so updates and
     * removals apply instantly; insertions keep the default add animation.
     */
    private void setChatRecyclerItemAnimator() {

        SimpleItemAnimator animator = (SimpleItemAnimator) chatRecycler.getItemAnimator();

        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
            animator.setRemoveDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
        }
    }

    /**
     * Creates the component on first use and registers it with the dispatcher, then enables it on
     * every call and passes params when present; data is only used when creating.
     */
    private void updateCmp(String key, Object params, Map<String, Object> data) {
        ChatComponent cmp = chatCmps.get(key);

        if (cmp == null) {
            cmp = createCmp(key, data);

            if (cmp == null) {
                String log = "got enabling of not supported component: " + key;
                return;
            } else {
                chatCmps.put(key, cmp);
                connectCmpToNotifier(cmp);
            }
        }

        cmp.enable(true);

        if (params != null)
            cmp.update(params);
    }

    /**
     * Action requests such as permission prompts are handled here; every other event type is
     * forwarded to chatHandler when one is set.
     */
    @Override
    public void handleEvent(String type, Event2 eventRequest) {
        switch (type){
            case "actionRequest":
                handleActionRequest((ActionRequest) eventRequest);
                break;
            default:
                if (chatHandler != null)
                    chatHandler.handleEvent(type, eventRequest);
                break;
        }
    }

    /**
     * True once the chat has reported ready and the delegate has not been dropped by onDestroy.
     */
    public boolean isReady() {
        return chatDelegate != null && chatDelegate.getCanDelegate();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Lets the host react as soon as a context is available to the chat window.
        EventListener listener = eventListener != null ? eventListener.get() : null;
        if (listener != null)
            listener.handleEvent("state", new StateRequest("context_attached_to_chat_window", context));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        // Only an orientation change triggers a refresh, of the first visible item, posted to the
        // recycler; other configuration changes pass straight to super.
        if(newConfig.orientation != currentOrientation) {

            int firstVisible = ((LinearLayoutManager)chatRecycler.getLayoutManager()).findFirstVisibleItemPosition();

            refresh(firstVisible);

            currentOrientation = newConfig.orientation;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class inflates the binding through getViewBinding.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Recorded here so the first rotation after creation is detected in
        // onConfigurationChanged.
        currentOrientation = getResources().getConfiguration().orientation;

        if (chatUiProvider == null)
            return view;

        refreshView(view);

        return view;
    }

    /**
     * Teardown order: the host is told "chat_window_detached", services are cleared, then the chat
     * and its components, then the handler and delegate references are dropped. Pending permission
     * callbacks are discarded without being invoked.
     */
    @Override
    public void onDestroy() {

        String info = ":onDestroy: " + getActivity().isFinishing();

        EventListener listener = eventListener != null ? eventListener.get() : null;
        if (listener != null){
            listener.handleEvent("state", new StateRequest("chat_window_detached"));
        }

        clearServices();

        clearChat();

        chatHandler = null;
        chatDelegate = null;
        pendingPermissionRequests.clear();
        super.onDestroy();
    }

    /**
     * Errors go only to the host's event listener, wrapped in an ErrorRequest.
     */
    public void onError(ErrorInfo errInfo){
        if (eventListener != null && eventListener.get() != null)
            eventListener.get().handleEvent("error", new ErrorRequest(errInfo));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // remove consumes the callback, so a repeated result for the same code finds nothing and
        // is ignored.
        Function1<Boolean, Unit> responseCallback = this.pendingPermissionRequests.remove(requestCode);

        if (responseCallback != null) {
            // An empty result array, such as from a cancelled dialog, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            String log = "Got permission results for code " + requestCode + ": " + granted;
            responseCallback.invoke(granted);
        }
    }

    @Override
    public void onStop() {
        Activity activity = getActivity();
        Context context = getContext();

        // The chat counts as ending when the fragment is being removed, its activity is finishing,
        // or it has no context.
        boolean isFinishing = isRemoving() || (activity != null && activity.isFinishing() || context == null);

        String info = "onStop1 isFinishing = " + isFinishing;

        // A plain stop only pauses components; an ending chat hides the keyboard and announces
        // "on_chat_end" both as a broadcast and through the dispatcher.
        if (!isFinishing)
            ComponentKt.forAll(chatCmps, chatComponentBase -> {
                chatComponentBase.pause();
                return null;
            });
        else {
            UtilityMethodsKt.hideKeyboard(context, getView());
            Broadcasts.registry.sendEvent(context, "on_chat_end");
            notifier.notify(new Notification2("on_chat_end"));
        }

        super.onStop();
    }

    /**
     * Deferred ready callback set by notifyChatReady; onViewCreated runs it once and clears it.
     */
    private Function0<Unit> onViewLoaded;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onViewLoaded != null){
            onViewLoaded.invoke();
            onViewLoaded = null;
        }
    }

    /**
     * Throws if no handler was applied; before the chat is loaded it reports an error event to the
     * handler instead of sending. Only the statement's text is sent, as an OutgoingStatement.
     */
    public void postMessage(Statement message) {

        if (chatHandler == null) {

            throw new IllegalStateException("Message was posted to chat while ChatHandler has not been applied yet");
        } else if (!isLoaded) {
            ErrorInfo errorInfo = new ErrorInfo("statement_error", "illegal_state_error",
                    "Can't inject requests while chat is not loaded");
            chatHandler.handleEvent("error", new ErrorRequest(errorInfo));
            return;
        }

        chatHandler.post(new OutgoingStatement(message.getText()));
    }

    /**
     * Posted so the refresh runs after the current layout pass.
     */
    public void refresh(int position) {

        if (chatAdapter != null) {

            chatRecycler.post(() -> refreshAdapterAt(position));
        }
    }

    /**
     * Sets the background if the provider supplies one, builds the recycler with its adapter and
     * scroller, and registers notifications; it requires chatUiProvider to be set.
     */
    public void refreshView(View view) {

        if (view == null)
            view = getView();

        Drawable bckDrawable = chatUiProvider.getChatBackground();

        if (bckDrawable != null) {

            getBinding().fragmentConversationBackground
                    .setImageDrawable(bckDrawable);
        }

        initChatRecycler(view);

        registerNotifications();
    }

    @Deprecated
    public void removeElement(long elementId) {
        if (chatAdapter != null) {
            chatAdapter.removeElement(elementId);
        }
    }

    public void removeElement(String elementId) {

        if (chatAdapter != null) {
            chatAdapter.removeElement(elementId);
        }
    }

    public void setChatHandler(ChatHandler chatHandler) {
        this.chatHandler = chatHandler;
    }

    public void setChatUIProvider(@NonNull ChatUIProvider uiProvider) {
        this.chatUiProvider = uiProvider;
    }

    /**
     * Returns a listener for the configuration loader that holds this fragment weakly and
     * refreshes item 0 when loading reports success.
     */
    public ConfigurationLoaded setConfigurationProvider(UIConfigurationProvider configuration) {

        this.configurationProvider = configuration;

        return new ConfigurationUpdateListener(this);
    }

    public void setEventListener(EventListener listener) {
        // Held softly, like the TTS alter provider, so every use checks get() for null.
        eventListener = new SoftReference<>(listener);
    }

    /**
     * amount is given to the history handler as the size of its first load; this must be set
     * before the view is built for the first page to use it.
     */
    public void setHistoryLoader(HistoryLoader historyLoader, Integer amount) {
        historyHandler = new ChatHistoryHandler(historyLoader);

        historyHandler.setFirstLoadAmount(amount);
    }

    /**
     * A null provider empties the existing soft reference.
     */
    public void setTTSReadAlterProvider(TTSReadAlterProvider alterProvider) {

        if (alterProvider == null){
            this.ttsReadAlterProvider.clear();
        } else{
            this.ttsReadAlterProvider = new SoftReference<>(alterProvider);
        }
    }

    /**
     * The current count is passed so that the loading indicator goes at the end. scrollTo clamps
     * positions past the end: with 10 items, position 10 reaches the loading row if the adapter
     * added one, otherwise item 9.
     */
    public void showLoading(boolean show) {
        if (chatAdapter == null)
            return;

        int size = chatAdapter.getItemCount();

        chatAdapter.setLoading(show, size);

        if (chatScrollHandler != null) {
            chatScrollHandler.scrollTo(size, false);
        }
    }

    @Deprecated
    public void updateChatElement(long id, ChatElement chatElement) {
        if (chatAdapter != null)
            chatAdapter.updateElement(id, chatElement);
    }

    public void updateChatElement(String id, ChatElement chatElement) {
        if (chatAdapter != null)
            chatAdapter.updateElement(id, chatElement);
    }
    /**
     * Only ContentChatElement instances carry a status; any other element type raises a
     * ClassCastException that is printed, and nothing changes.
     */
    @Deprecated
    public void updateElementStatus(long elementId, Integer status) {
        try {
            ContentChatElement element = chatAdapter != null ?
                    (ContentChatElement) chatAdapter.getElement(elementId) : null;

            if (element != null) {

                element.setStatus(status);

                updateChatElement(elementId, element);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * The binding is inflated without attaching to the container; the fragment system adds the
     * returned view.
     */
    @Override
    public FragmentNrconversationBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNrconversationBinding.inflate(inflater, container, false);
    }

    /**
     * The root view cast to a ViewGroup, or null when either the view or the context is absent.
     */
    private ViewGroup getContainerView(){
        View view = getView();
        return view == null || getContext() == null ? null : (ViewGroup) view;
    }

     /**
      * Holds the fragment weakly so the configuration loader does not keep it alive after destroy.
      */
     private static class ConfigurationUpdateListener implements ConfigurationLoaded {

        private WeakReference<NRConversationFragment> chatUI;

        ConfigurationUpdateListener(NRConversationFragment chatFragment) {
            this.chatUI = new WeakReference<>(chatFragment);
        }

        @Override
        public void onComplete(Object loaded) {
            // Only a non-null result whose data is Boolean.TRUE triggers a refresh of item 0.
            BaseResult<Boolean> result = (BaseResult<Boolean>) loaded;
            if (result != null && result.getData() == Boolean.TRUE && chatUI.get() != null){
                chatUI.get().refresh(0);
            }
        }
    }

    /**
     * Keeps the chat list positioned. It starts history loading when a user drag begins at the
     * oldest edge, re-scrolls to the bottom when the layout shrinks or is laid out for the first
     * time, and finishes programmatic scrolls to an item.
     */
    private static class ChatScrollHandler extends RecyclerView.OnScrollListener implements View.OnLayoutChangeListener {

        interface ItemsLoader {
            void loadNext(boolean topRes);
        }

        /**
         * Weak, so the handler does not keep the recycler alive.
         */
        private WeakReference<RecyclerView> recyclerRef;
        private ItemsLoader loader;

        private ChatScrollDownView chatScrollDownView;
        /**
         * Target of the last scrollTo; onScrolled scrolls further by that item's full height once
         * its holder exists, and then clears it.
         */
        private Integer scrollingPos = null;

        /**
         * True means the oldest items are at the top, so loading triggers at the top edge; false
         * mirrors the checks to the bottom. The two-argument constructor leaves it true.
         */
        private boolean chronologistDisplay = true;

        /**
         * If the last item is laid out, scrolls by its bottom coordinate, which the RecyclerView
         * stops at the end of its content, so the list lands at the bottom. Otherwise it jumps to
         * the last position and lets onScrolled finish the move.
         */
        private Runnable bottomScrollRunnable = new Runnable() {

            @Override
            public void run() {

                RecyclerView recyclerView = recyclerRef.get();

                if (recyclerView != null && recyclerView.getAdapter() != null) {
                    int last = recyclerView.getAdapter().getItemCount() - 1;

                    if (last >= 0) {

                        String log = "onLayoutChange: scrollTo view in position: " + last;

                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(last);

                        if (holder != null){
                            scrollingPos = null;
                            String log1 = "onLayoutChange: view is on recycler, scrolling to its bottom " + holder.itemView.getBottom();
                            recyclerView.scrollBy(0, holder.itemView.getBottom());
                        } else {
                            String log1 = "onLayoutChange: view is not in recycler, scrolling to its position" + last;
                            scrollTo(last, false);
                        }
                    }
                }
            }
        };

        ChatScrollHandler(@NonNull RecyclerView recyclerView, ItemsLoader _loader) {
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.loader = _loader;
            recyclerView.addOnScrollListener(this);
            recyclerView.addOnLayoutChangeListener(this);
        }

        private int getEdgePosition(LinearLayoutManager layoutManager) {
            return chronologistDisplay ? layoutManager.findFirstVisibleItemPosition() :
                    layoutManager.findLastVisibleItemPosition();
        }

        /**
         * Inflates the scroll-down button layout and adds it to the root view. Its scrollToEnd
         * runs the same bottom scroll as a layout change, while scrollToStart does nothing. A
         * layout manager must already be set.
         */
        void attachScrollerView(View root, int layoutId) {
            RecyclerView recyclerView = recyclerRef.get();
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {

                View autoScrollerView = LayoutInflater.from(root.getContext()).inflate(layoutId, ((ViewGroup) root), false);

                chatScrollDownView = new ChatScrollDownView(autoScrollerView, (LinearLayoutManager) recyclerView.getLayoutManager(), new ScrollableView() {
                    @Override
                    public void scrollToStart() {
                        //do nothing
                    }

                    @Override
                    public void scrollToEnd() {
                        bottomScrollRunnable.run();
                    }
                });

                ((ViewGroup) root).addView(autoScrollerView);
            }
        }

        /**
         * Removes both listeners, then drops the recycler reference.
         */
        void destruct(){
            recyclerRef.get().removeOnScrollListener(this);
            recyclerRef.get().removeOnLayoutChangeListener(this);
            recyclerRef.clear();
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            RecyclerView recyclerView = recyclerRef.get();

            // Each qualifying change cancels any pending run, so a burst of resizes, such as the
            // keyboard opening, yields a single bottom scroll 100 ms after the last one.
            if (recyclerView != null && (bottom < oldBottom || oldBottom == 0)) { //layout got shorter or is laid out for the first time

                recyclerView.removeCallbacks(bottomScrollRunnable);
                recyclerView.postDelayed(bottomScrollRunnable, 100);
            }
        }

        /**
         * Acts only at the start of a user drag over a non-empty list.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0)
                return;

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && recyclerView.getLayoutManager() != null) {  //scrolling manually - handle view for "load up"

                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());

                int position = getEdgePosition(layoutManager);
                int lastFullyVisiblePosition = chronologistDisplay ? 0 : layoutManager.getItemCount() - 1;

                View edgeView = layoutManager.findViewByPosition(position);

                int spotToViewEdge;
                int viewEdge;

                if (chronologistDisplay) {
                    viewEdge = edgeView == null ? recyclerView.getTop() : edgeView.getTop();
                    spotToViewEdge = recyclerView.getTop();
                } else {
                    viewEdge = edgeView == null ? recyclerView.getBottom() : edgeView.getBottom();
                    spotToViewEdge = recyclerView.getBottom();
                }

                // Triggers when the edge item is position 0, or the last item in mirrored mode,
                // and its edge sits at or past the recycler's edge. For example, first visible 0
                // with top 0 against a recycler top of 0 loads more.
                if (viewEdge >= spotToViewEdge && position == lastFullyVisiblePosition) {  //load up trigger condition

                    loader.loadNext(chronologistDisplay);
                }
            }
        }

        /**
         * Synchronized with itself; the scroll-down button is updated only on vertical movement or
         * while a programmatic scroll is pending.
         */
        @Override
        public synchronized void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (chatScrollDownView != null && (dy != 0 || scrollingPos != null))
                chatScrollDownView.onScrolled(recyclerView, dx, dy);

            if (scrollingPos != null){
                int position = scrollingPos;

                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);

                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams)view.getLayoutParams());

                    // Adds the item's height, its padding and its vertical margins, so the extra
                    // scroll moves past the whole item; while the holder is still missing, the
                    // jump is repeated on each scroll event.
                    int height = view.getHeight() + view.getPaddingBottom() + view.getPaddingTop() +
                            params.bottomMargin + params.topMargin;

                    recyclerView.scrollBy(dx, height);

                    scrollingPos = null;
                }else {
                    recyclerView.scrollToPosition(position);
                }
            }
        }

        /**
         * Clamps to the last index: with 5 items, position 7 becomes 4, and an empty adapter gives
         * -1, so nothing happens. The clamped position is stored for onScrolled to finish.
         */
        void scrollTo(int position, boolean withAnim) {
            RecyclerView recyclerView = this.recyclerRef.get();

            if (recyclerView != null && recyclerView.getAdapter() != null) {

                int last = recyclerView.getAdapter().getItemCount();

                if (position >= last)
                    position = last - 1;

                if (position >= 0) {
                    scrollingPos = position;

                    if (withAnim) {
                        recyclerView.smoothScrollToPosition(position);
                    } else {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        }

        /**
         * Lets callers choose the mirrored display; the other constructor defaults to
         * oldest-at-top.
         */
        public ChatScrollHandler(@NonNull RecyclerView recyclerView, ItemsLoader loader, boolean chronologistDisplay) {
            this(recyclerView, loader);
            this.chronologistDisplay = chronologistDisplay;
        }
    }

    /**
     * Listens for "welrolix.action.ImageLoaded" and "injectNotification" broadcasts through
     * Broadcasts.registry, using the fragment's context at construction, and receives
     * "removables_update" notices from the dispatcher. It holds the fragment weakly.
     */
    private static class ChatBroadcastReceiver extends BroadcastReceiver implements Notifiable {

        private String notificationsReceiverId = null;
        private WeakReference<NRConversationFragment> chatRef;
        /**
         * Set by image loads and consumed by applyPendingUpdate, so one refresh covers many loads.
         */
        boolean needUpdate = false;

        private Runnable updateChatRun = this::applyPendingUpdate;

        public ChatBroadcastReceiver(@NonNull NRConversationFragment fragment) {

            this.chatRef = new WeakReference<>(fragment);

            Context context = fragment.getContext();

            if (context != null) {

                // Without a context no registration happens, the id stays null, and clear skips
                // unregistering.
                notificationsReceiverId = Broadcasts.registry.register(new String[]{"welrolix.action.ImageLoaded", "injectNotification"}, context, this);
            }
        }

        /**
         * Marks the layout manager to scroll to the bottom after the next layout, then rebinds
         * every row, since loaded images can change row heights.
         */
        private void applyPendingUpdate(){
            if (chatRef.get() != null && needUpdate) {
                needUpdate = false;

                if (chatRef.get() != null) {

                    ChatLayoutManager layoutManager = (ChatLayoutManager) chatRef.get().chatRecycler.getLayoutManager();

                    if (layoutManager != null)
                        layoutManager .scrollOnNextLayout = true;

                    chatRef.get().chatAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Debounced: each image load cancels the pending refresh and schedules a new one, so a
         * burst of loads yields one full refresh 800 ms after the last.
         */
        private void onImageLoad() {

            if (chatRef.get() == null)
                return;

            needUpdate = true;

            chatRef.get().mainHandler.removeCallbacks(updateChatRun);
            chatRef.get().mainHandler.postDelayed(updateChatRun, 800);
        }

        /**
         * Removes the element whose id arrives with the notice; a null id is ignored.
         */
        private synchronized void onRemovablesUpdateNotification(String id ){
            if (chatRef.get() == null)
                return;

            try {

                String log = "chatFragment: got elementId = " + id + " for removal";

                if (id != null) {
                    chatRef.get().chatAdapter.removeElement( id);
                }
            } catch (NumberFormatException ignored) {
            }
        }

        /**
         * Unregisters the broadcasts only while the fragment and its context are still reachable,
         * then drops the fragment reference.
         */
        public void clear() {
            Context context = chatRef.get() != null ? chatRef.get().getContext() : null;

            if (notificationsReceiverId != null && context != null) {
                Broadcasts.registry.unregister(context, notificationsReceiverId);
            }

            chatRef.clear();
        }

        @Override
        public ArrayList<String> notifications() {
            return new ArrayList<>();
        }

        @Override
        public void onNotify(@NonNull Notification2 notice, @NonNull NoticeDispatcher dispatcher) {
            String info = "onNotify: " + notice.getNotification();

            switch (notice.getNotification()) {
                case "removables_update":
                    onRemovablesUpdateNotification(notice.getData() instanceof String ? (String) notice.getData() : null);
                    break;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "welrolix.action.ImageLoaded":
                        onImageLoad();
                        break;
                    // Turns the intent's "notification" extra into a notice sent to everything
                    // registered with the fragment's dispatcher.
                    case "injectNotification":

                        if (chatRef.get() == null)
                            return;

                        String notice = intent.getStringExtra("notification");
                        chatRef.get().notifier.notify(new Notification2(notice));
                        break;
                }
            }
        }
    }

    /**
     * The handle given to outside chat logic. It holds the fragment weakly, and its element and
     * component calls do nothing once the fragment is gone.
     */
    private static class ChatUIDelegate implements ChatDelegate {
        private WeakReference<NRConversationFragment> chatUI;

        ChatUIDelegate(@NonNull NRConversationFragment chatFragment) {
            this.chatUI = new WeakReference<>(chatFragment);
        }

        private NRConversationFragment getChatUI() {
            return chatUI.get();
        }

        @Override
        public boolean getCanDelegate() {
            // Reads the loaded flag directly from the referenced fragment.
            return chatUI.get().isLoaded;
        }

        /**
         * Pairs an activity-scoped ViewModelProvider with the fragment's view lifecycle owner;
         * returns null when the fragment or its activity is gone.
         */
        @Override
        public Pair<ViewModelProvider, LifecycleOwner> getViewModelProvider() {
            Fragment fragment = getChatUI();

            FragmentActivity activity = fragment != null ? fragment.getActivity() : null;

            return activity == null ? null : new Pair<>(ViewModelProviders.of(activity), fragment.getViewLifecycleOwner());
        }

        @Override
        public void injectElement(@NonNull ChatElement chatElement) {
            NRConversationFragment chatUI = getChatUI();

            if (chatUI != null)
                chatUI.addElementToChat(chatElement);
        }

        /**
         * The new element's timestamp serves as its returned identifier; null comes back when the
         * options are null or the fragment is gone.
         */
        @Override
        public Long injectOptions(List<? extends QuickOption> options, Statement statement) {
            NRConversationFragment chatUI = getChatUI();

            if (chatUI != null && options != null) {

                ChatElement element = new QuickOptionsElement(options, statement);

                chatUI.addElementToChat(element);

                return element.timestamp();
            }

            return null;
        }

        @Override
        public void notify(@NonNull Notification2 notice) {
            NRConversationFragment chatUI = getChatUI();

            if (chatUI != null) {

                String info = "notify: " + notice.getNotification();

                chatUI.notifier.notify(notice);
            }
        }

        @Override
        public void removeCmp(String component, boolean hideOnly) {
            // Only these six component keys are passed on; any other key is ignored.
            switch (component) {
                case "chatInputCmp":
                case "liveTypingCmp":
                case "chatBarCmp":
                case "queueBarCmp":
                case "VoiceConversation":
                case "uploadsCmp":

                    NRConversationFragment chatUI = getChatUI();

                    if (chatUI != null) {
                        chatUI.removeCmp(component, hideOnly);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void removeElement(long elementId) {
            NRConversationFragment chatUI = getChatUI();
            if (chatUI != null) {
                chatUI.removeElement(elementId);
            }
        }

        @Override
        public void removeElement(String elementId) {
            NRConversationFragment chatUI = getChatUI();

            if (chatUI != null) {
                chatUI.removeElement(elementId);
            }
        }

        @Override
        public void removeElements(@NonNull Function1<? super ChatElement, Boolean> condition) {
            NRConversationFragment chatUI = getChatUI();
            if (chatUI != null && chatUI.chatAdapter != null) {
                chatUI.chatAdapter.removeByPredicate(condition);
            }
        }

        /**
         * Dialogs are dismissed. Other fragments are popped from the back stack by their class
         * simple name, the tag showFragment uses, and flag 1 (POP_BACK_STACK_INCLUSIVE) pops that
         * entry as well.
         */
        @Override
        public void removeFragment(Fragment modal) {
            if (modal instanceof DialogFragment) {
                ((DialogFragment) modal).dismiss();
            } else {
                FragmentManager manager = chatUI.get().getFragmentManager();

                if (manager != null) {
                    String modalKey = modal.getClass().getSimpleName();

                    manager.popBackStack(modalKey, 1);
                }
            }
        }

        @Override
        public void setWaiting(boolean active) {
            chatUI.get().showLoading(active);
        }

        /**
         * The tag is the dialog's class simple name; if a fragment with that tag is already
         * present the call returns false, so repeated requests do not stack dialogs.
         */
        @Override
        public boolean showDialog(DialogFragment modal) {
            Fragment fragment = getChatUI();

            if (fragment == null)
                return false;

            UtilityMethodsKt.hideKeyboard(fragment.getContext(), fragment.getView());

            FragmentManager manager = fragment.getFragmentManager();

            if (manager == null)
                return false;

            String modalKey = modal.getClass().getSimpleName();

            Fragment shown = manager.findFragmentByTag(modalKey);

            if (shown != null)
                return false;

            modal.show(manager, modalKey);

            return true;
        }

        /**
         * Adds the fragment over the chat in the chat's own parent container, tagged with its
         * class simple name. A two-element args array supplies enter and exit animations, a
         * four-element one also supplies pop animations, and other lengths are ignored. An
         * IllegalStateException from the transaction returns false.
         */
        @Override
        public boolean showFragment(Fragment newFragment, boolean addToStack, Integer[] args) {
            NRConversationFragment fragment = getChatUI();

            if (fragment == null)
                return false;

            UtilityMethodsKt.hideKeyboard(fragment.getContext(), fragment.getView());

            FragmentManager manager = fragment.getFragmentManager();

            if (manager == null)
                return false;

            String modalKey = newFragment.getClass().getSimpleName();
            FragmentTransaction transaction = manager.beginTransaction();

            if (args != null) {
                if (args.length == 2)
                    transaction.setCustomAnimations(args[0], args[1]);
                else if (args.length == 4)
                    transaction.setCustomAnimations(args[0], args[1], args[2], args[3]);
            }

            int container = fragment.getFragmentContainer();
            try {
                transaction.add(container, newFragment, modalKey);

                if (addToStack)
                    transaction.addToBackStack(modalKey);

                transaction.commit();

                return true;
            } catch (IllegalStateException e) {
                return false;
            }
        }

        @Override
        public void updateCmp(String component, Map<String, Object> params) {
            // Only these five keys are accepted here, so "chatBarCmp" cannot be created through
            // this overload; the Object overload below passes any key on.
            switch (component) {
                case "queueBarCmp":
                case "uploadsCmp":
                case "chatInputCmp":
                case "liveTypingCmp":
                case "VoiceConversation":

                    NRConversationFragment chatUI = getChatUI();

                    if (chatUI != null) {
                        chatUI.updateCmp(component, null, params);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void updateCmp(String component, Object params) {
            NRConversationFragment chatUI = getChatUI();
            if (chatUI != null) {
                chatUI.updateCmp(component, params, null);
            }
        }

        @Override
        public void updateElement(long statementId, @NonNull Statement statement) {
            // Converts the statement into a chat element through the factory, then updates by id.
            updateElement(statementId, ChatElementFactory.create(statement));
        }

        @Override
        public void updateStatus(long elementId, int status) {
            NRConversationFragment chatUI = getChatUI();
            if (chatUI != null)
                chatUI.updateElementStatus(elementId, status);
        }

        @Override
        public void updateElement(long id, ChatElement chatElement) {
            NRConversationFragment chatUI = getChatUI();
            if (chatUI != null) {
                String info = "updateElement: got chatElement " + chatElement;

                chatUI.updateChatElement(id, chatElement);
            }
        }

        @Override
        public void updateElement(String id, ChatElement chatElement) {
            NRConversationFragment chatUI = getChatUI();
            if (chatUI != null) {
                String info = "updateElement: got chatElement " + chatElement;

                chatUI.updateChatElement(id, chatElement);
            }
        }
    }

    /**
     * Inner class, so each call reads the fragment's current configuration provider, UI provider
     * and handler; the adapter uses it to configure element views.
     */
    public class MyUIElementController implements UIElementController {

        private WeakReference<Context> context;

        MyUIElementController( Context context) {
            this.context = UtilityMethodsKt.weakReference(context);
        }

        @Override
        public DatestampFormatFactory getDatestampFormatFactory() {
            return configurationProvider.datestampFormatFactory(context.get());
        }

        @Override
        public ChatElementsUIProvider getElementUIProvider() {
            return chatUiProvider.getChatElementsUIProvider();
        }

        @Override
        public FeedbackConfiguration getFeedbackConfiguration() {
            return configurationProvider.getFeedbackConfig().getFeedbackConfig();
        }

        /**
         * Lengths below the configured threshold get 0: with a threshold of 300, a length of 120
         * gives 0 and a length of 500 gives 300.
         */
        @Override
        public int getReadmoreThreshold(int sourceLength) {
            int readMoreThreshRes = configurationProvider.getReadmoreThreshold();
            return sourceLength < readMoreThreshRes ? 0 : readMoreThreshRes;
        }

        @Override
        public StyleConfig getTextStyleConfig() {
            return configurationProvider.textStyle();
        }

        @Override
        public TimestampStyle getTimestampStyle() {
            return configurationProvider.timeStampStyle();
        }

        @Override
        public void handleEvent(String type, Event2 event) {
            if (chatHandler != null)
                chatHandler.handleEvent(type, event);
        }

        @Override
        public boolean isEnabled(String property, boolean defaultVal) {
            return configurationProvider.isEnabled(property, defaultVal);
        }

        /**
         * Without a handler both overloads return an empty string.
         */
        @Override
        public Object provide(Object providable) {
            return chatHandler != null ? chatHandler.provide(providable) : "";
        }

        @Override
        public String provide(String providable, String... args) {
            return chatHandler != null ? chatHandler.provide(providable, args) : "";
        }
    }

    /**
     * Disables predictive item animations and, when flagged by the broadcast receiver, scrolls the
     * last item fully into view after the next layout.
     */
    private class ChatLayoutManager extends LinearLayoutManager {

        boolean scrollOnNextLayout = false;

        ChatLayoutManager (Context context){
            super(context);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        /**
         * After a flagged layout it finds the child under the recycler's bottom-left point. If
         * that child is the last item, it smooth-scrolls by how far the item's bottom, padding,
         * margin and the recycler's bottom padding reach past the recycler bottom; for example,
         * 1060 against a bottom of 1000 scrolls by 60.
         */
        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);

            if (scrollOnNextLayout) {
                scrollOnNextLayout = false;

                int recyclerBottom = chatRecycler.getBottom();

                int x = chatRecycler.getLeft(), y = recyclerBottom;

                View view = chatRecycler.findChildViewUnder(x, y);

                if (view != null) {
                    int lastItemPos = chatAdapter.getItemCount() - 1;
                    int pos = chatRecycler.getChildLayoutPosition(view);

                    if (pos == lastItemPos) {
                        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
                        int scrollDist = view.getBottom() + view.getPaddingBottom() + params.bottomMargin + chatRecycler.getPaddingBottom();

                        chatRecycler.smoothScrollBy(0, scrollDist - recyclerBottom);
                    }
                }
            }
        }
    }
}
