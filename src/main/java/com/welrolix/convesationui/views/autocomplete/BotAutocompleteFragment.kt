/*
 * Hosts an autocomplete input driven by a bot chat that lives in an activity-scoped view model, so
 * the chat and the saved input outlive this fragment's recreation. When the activity is created,
 * it either starts a conversation and waits for the listener to report a conversation id, or wires
 * the autocomplete right away if a session already exists. Article selections go to the view model
 * together with getArticle as a fetch callback, and errors also go to the view model. Input text
 * and dropdown state are copied into the view model's bundle on pause and save, and reapplied on
 * resume and restore.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.welrolix.convesationui.databinding.BotCompleteViewBinding
import com.welrolix.convesationui.fragments.BoundFragment
import com.welrolix.convesationui.structure.elements.Article
import com.welrolix.convesationui.structure.providers.AutocompleteBot
import com.welrolix.convesationui.structure.providers.AutocompleteProvider
import com.welrolix.convesationui.structure.providers.SpannedArticle
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.bot.BotChat
import com.welrolix.nanoengine.bot.BotChatListener
import com.welrolix.nanoengine.model.conversation.SessionInfo
import com.welrolix.nanoengine.model.conversation.statement.ArticleRequest
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.isPortrait
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.runOnMain

class BotAutocompleteFragment : BoundFragment<BotCompleteViewBinding>() {

    /**
     * Scoped to the hosting activity, so the same instance survives fragment recreation;
     * activity!! throws if this is first read while detached.
     */
    private val botViewModel: BotCompletionViewModel by lazy {
        ViewModelProviders.of(activity!!).get(BotCompletionViewModel::class.java)
    }

    private var isPortraitMode = true

    /**
     * The session info is set on the account before onConversationReady builds the autocomplete
     * source from that account; view work is posted through runOnMain.
     */
    private val internalListener: BotChatListener by lazy { object : BotChatListener {

        override fun conversationIdUpdated(conversationId: String) {
            botChat.account.info = SessionInfo(conversationId)

            runOnMain {
                onConversationReady(botChat.account)
            }
        }

        override fun onError(error: ErrorInfo) {
            botViewModel.dispatchError(error)
        }
    }
    }

    /**
     * The listener is registered before initConversation so it is in place when the conversation
     * reports its id or an error.
     */
    private fun createConversation(botChat: BotChat) {

        botChat.setBotChatListener(internalListener)

        botChat.initConversation()
    }

    internal val botChat: BotChat
        get() = botViewModel.botChat

    /**
     * Reached directly from onActivityCreated when a session exists, or from the listener after
     * the id arrives; either way a new provider replaces the input's source.
     */
    internal fun onConversationReady(account: BotAccount) {

        binding.completionInput.setAutocomplete(AutocompleteProvider(source = AutocompleteBot(account)))

        // Only apply the opening query when there is no saved state to restore
        if (botViewModel.savedState == null) {
            binding.completionInput.getFocused()
            binding.completionInput.setText(botViewModel.openingQuery)
        }
    }

    /**
     * A non-numeric or overflowing id becomes 0L, e.g. "abc" gives ArticleRequest(0). With a null
     * onReady the request is still sent but its result is dropped.
     */
    fun getArticle(articleId: String, onReady:  ((ArticleResult) -> Unit)? = null) {

        botChat.postRequest(ArticleRequest(articleId.toLongOrNull() ?: 0L), object : OnStatementResponse.Defaults() {
                    override fun onResponse(response: HttpResponse2<StatementResponse>) {

                        // The response's own error wins; with no error but null data an "Empty
                        // response" error is made, and whenever an error exists the article is
                        // null, even if data came back.
                        val error = response.error ?: if (response.data == null) ErrorInfo("Empty response", "failed fetching article: $articleId") else null
                         val article = if (error == null) {Article(
                                 response.data?.articleId,
                                 response.data?.articleMeta?.transformedTitle,
                                 response.data?.text
                         )} else null

                        onReady?.invoke(ArticleResult(article, error))
                    }

                    override fun onError(error: ErrorInfo) {
                        onReady?.invoke(ArticleResult(null, error))
                    }
                })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new conversation is created only when the bot chat has no session yet
        val createSession = if (botChat.hasSession) null else botChat
        if (createSession != null) createConversation(createSession) else onConversationReady(botChat.account)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // The observer was registered in onViewCreated with this fragment as owner; here it is
        // removed explicitly.
        botViewModel.autocompleteUIConfig.removeObserver(configObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.completionInput.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        // Keeps the input state in the view model while the fragment is paused
        onSaveInstanceState(Bundle())
        super.onPause()
        // Dismissed only after the state snapshot, so the recorded isPopupShowing reflects the
        // dropdown as it was before pausing.
        binding.completionInput.dismissDropdown()
    }

    override fun onResume() {
        super.onResume()
        // Passing null makes the view-model bundle the only source, so every resume reapplies the
        // saved text and the current orientation.
        onViewStateRestored(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // The bundle is created lazily and kept in the view model; writes are skipped while
        // isStateSaved is true, which keeps the earlier snapshot.
        if (botViewModel.savedState == null) {
            botViewModel.savedState = Bundle()
        }

        botViewModel.savedState?.takeIf { !isStateSaved }?.let {
            it.putCharSequence("textState", binding.completionInput.text.toString())
            // Dropdown state is recorded only in portrait, so a landscape save keeps any earlier
            // value or leaves the key absent.
            if (isPortraitMode) it.putBoolean("dropdownState", binding.completionInput.isPopupShowing)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.completionInput.apply {

            listener = (object : AutocompleteListener {
                override fun onSelection(selected: Spannable) {

                    if (selected is SpannedArticle) {
                        botViewModel.dispatchSelection(Selection(selected.articleId, selected, this@BotAutocompleteFragment::getArticle))
                    }
                }

                override fun onError(error: ErrorInfo) {
                    botViewModel.dispatchError(error)
                }
            })

            // Turns off the view's own state saving, leaving the view-model bundle as the sole
            // store of its text.
            isSaveEnabled = false
            autocompleteEnabled = context.isPortrait
        }

        botViewModel.autocompleteUIConfig.observe(this, configObserver)

        // Restoring only when a bundle is passed avoids reapplying text on a first creation.
        savedInstanceState?.let { onViewStateRestored(it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {

        // Set before anything else so the next onSaveInstanceState knows whether to record
        // dropdown state.
        isPortraitMode = context.isPortrait

        super.onViewStateRestored(savedInstanceState)

        val isPortrait = context.isPortrait
        binding.completionInput.autocompleteEnabled = isPortrait

        val savedState = botViewModel.savedState

        if (savedState != null) {

            // A missing key counts as true, e.g. state saved only in landscape, then restored in
            // portrait, takes the focus-and-setText path; in landscape or with the flag false only
            // setTextOnly is used.
            val showDropdown = if (savedState.containsKey("dropdownState")) savedState.getBoolean("dropdownState") else true

            val textState = savedState.getCharSequence("textState") ?: ""

            if (isPortrait && showDropdown) {
                binding.completionInput.getFocused()
                binding.completionInput.setText(textState)

            } else binding.completionInput.setTextOnly(textState)
        }
    }


    private val configObserver: Observer<AutocompleteViewUIConfig> = object : Observer<AutocompleteViewUIConfig> {

        override fun onChanged(config: AutocompleteViewUIConfig?) {
            // A null config is ignored, leaving the current uiConfig in place.
            config?.let { binding.completionInput.uiConfig = it }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): BotCompleteViewBinding {
        // The layout is not attached here; the caller adds the returned root.
        return BotCompleteViewBinding.inflate(inflater, container, false)
    }
}
