/*
 * Adapts the base chat UI handler to live operator chat by also acting as a chat protocol
 * listener. Most listener callbacks forward to ChatListener's own implementations. Operator
 * changes, state events and resume update the shared stateStorage and push chat bar data. The chat
 * bar callback and end-chat support are each read once from feature flags on first use. Branding
 * lookups fall back to string resources, and UI changes are posted through chatDelegate on the
 * main thread.
 */
package com.welrolix.convesationui

import android.content.Context
import android.text.Spanned
import com.garrilio.cache.key.EndedReason
import com.garrilio.chat.protocol.ChatListener
import com.garrilio.chat2.ActionRequest
import com.garrilio.chat2.NamedItem
import com.garrilio.chat2.StateRequest
import com.welrolix.convesationui.bot.LiveStorableParser
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.elements.StickySystemElement
import com.welrolix.convesationui.structure.handlers.BaseChatUIHandler
import com.welrolix.convesationui.structure.providers.UIConfigurationProvider
import com.welrolix.convesationui.views.ChatbarData
import com.welrolix.convesationui.views.autocomplete.ChatInputData
import com.welrolix.sdkcore.utils.runOnMain

@Suppress("unused")
abstract class LiveChatUIHandler(context: Context) : BaseChatUIHandler(context), ChatListener {

    /**
     * Resolves to updateChatbar only when the "chatbar" feature is enabled, otherwise null, so
     * every caller using ?. skips chat bar updates; the lazy delegate evaluates the flag once.
     */
    protected val onChatbarDataChanged: ((ChatbarData?) -> Unit)?
            by lazy { if (isEnabled("chatbar")) this::updateChatbar else null }

    protected val endLiveChatSupportEnabled: Boolean
            by lazy { isEnabled("endLiveChatSupport") }

    protected abstract fun getBranding(brandingKey: String, defValue: String?): String

    /**
     * Resolves the branding text of the given key, falling back to the string
     * named after the key with "#" replaced by "_".
     */
    protected fun getBranding(brandingKey: String): String =
        getBranding(brandingKey, getString("R.string." + brandingKey.replace("#", "_")))

    override fun isLiveChat() = true

    /**
     * Mutates and returns the same receiver so it can be chained; with end-live-chat support off
     * the data comes back unchanged, without end-chat text or handler.
     */
    protected fun ChatbarData.applyEndChatData(): ChatbarData {

        if (endLiveChatSupportEnabled) {
            this.endChatText = getBranding("api#chat#end", getString("R.string.end_chat"))
            this.onEndChat = {

                endChat()
            }
        }

        return this
    }

    /**
     * The super<ChatListener> qualifier picks ChatListener's implementation rather than
     * BaseChatUIHandler's, as in the other forwarding callbacks below.
     */
    override fun chatStarted() {
        super<ChatListener>.chatStarted()
    }

    override fun chatCreated() {
        super<ChatListener>.chatCreated()
    }

    override fun messageReceived(messageId: String, message: String, timestamp: Long, sender: String) {
        super<ChatListener>.messageReceived(messageId, message, timestamp, sender)
    }

    override fun messageArrived(messageId: String, message: String, timestamp: Long, sender: String) {
        super<ChatListener>.messageArrived(messageId, message, timestamp, sender)
    }

    override fun operatorChanged(chatter: NamedItem) {

        onChatbarDataChanged?.run {
            // Falls back to a fresh ChatbarData when none is stored; the object is edited in place
            // and handed to the callback, which is updateChatbar.
            val data = stateStorage.get("ChatbarData", ChatbarData())!!

            data.agentText = chatter.name
            // The agent image URL is taken from chatter.id, and any previous drawable is dropped.
            data.agentImageUrl = chatter.id
            data.agentDrawable = null

            this(data)
        }
    }

    override fun passStateEvent(state: String, data: Any?) {

        // Recorded before the base handler sees the event, so isPending reflects the latest state.
        stateStorage.add("StateEvent", state)

        super.passStateEvent(state, data)
    }

    override fun passStateEvent(event: StateRequest) {

        stateStorage.add("StateEvent", event.state)

        super.passStateEvent(event)
    }

    override fun error(code: Int, text: String?, data: Any?) {
        super<ChatListener>.error(code, text, data)
    }

    override fun onResume() {
        super.onResume()

        // On every resume the input is re-enabled and stored chat bar data is pushed; the null
        // default means nothing is shown when none is stored, because updateChatbar ignores null.
        enableChatInput(true, ChatInputData())
        onChatbarDataChanged?.invoke(getStoredChatbarData(null))
    }

    protected fun getUnavailable(reason: String?): String = getUnavailableMessage(
        reason,
        getString("R.string.chat_start_error", reason),
        this::getBranding
    )

    protected fun getStoredChatbarData(default: ChatbarData? = ChatbarData()): ChatbarData? = stateStorage.get("ChatbarData", default)

    protected fun updateChatbar(data: ChatbarData?) {
        // takeIf turns null data into a no-op, and nothing happens without a chatDelegate either.
        chatDelegate?.takeIf { data != null }?.runOnMain {
            it.updateCmp("chatBarCmp", data)
        }
    }

    /**
     * True when the recorded "StateEvent" value matches either name, for example after
     * passStateEvent("in_queue", data).
     */
    protected fun isPending(): Boolean = stateStorage.matchesAny(
        "StateEvent",
        "pending_acceptance",
        "in_queue"
    )

    fun requestChatLog(onReady: (String) -> Unit) {

        // Proceeds only on an explicit true; a null provider counts as disabled.
        if (configurationProvider?.isEnabled("FetchChatLogRequest", false, scope) == true) {

            val provider = configurationProvider as? UIConfigurationProvider
            // Uses the provider's threshold when it is a UIConfigurationProvider, otherwise the
            // feature default, and -1 when that default is null.
            val readmoreThreshold = (if (provider != null) provider.readmoreThreshold
                    else UiConfigurations.FeaturesDefaults.getDefault("ReadmoreThreshold") as Int?) ?: -1
            val parser = LiveStorableParser(context?.getString(R.string.log_parser_prefix) ?: "", readmoreThreshold)
            passEvent(ActionRequest("fetchRecordingsRequest", parser) { records: Spanned ->
                try {
                    val logMessage = "BaseChatUIHandler: last chat records:\n$records"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // onReady runs only for non-empty records, so an empty log produces no callback.
                if (records.isNotEmpty()) {
                    onReady(records.toString())
                }
            })
        }
        else {
            val logMessage = "BaseChatUIHandler: chat log requests are disabled for scope $scope"
        }
    }

    override fun destruct() {
        super.destruct()
    }

    /**
     * The injected sticky element carries the event names on_chat_accepted and on_chat_end
     * together with the current scope.
     */
    fun waitAcceptance() {
        injectElement(
            StickySystemElement(
                arrayListOf("on_chat_accepted", "on_chat_end"),
                getBranding("api#chat#waiting_for_operator", getString("R.string.live_chat_waiting")),
                scope
            )
        )
    }

    fun waiting(isWaiting: Boolean) {

        chatDelegate?.runOnMain { it.setWaiting(isWaiting) }
    }

    protected open fun clearChatUI() {
        chatDelegate?.runOnMain {
            it.removeCmp("chatBarCmp", false)
        }
    }

    /**
     * Returns the message and a flag that is true for Disconnected, Unknown and a null reason, and
     * false for Operator, Visitor and App; for example, EndedReason.Operator gives the
     * operator-ended text with false, while null gives (null, true).
     */
    protected fun getEndedMessage(endedReason: EndedReason?): Pair<String?, Boolean> =
        when(endedReason) {
            EndedReason.Operator -> Pair(getBranding("api#chat#operator_ended", getString("R.string.chat_ended_by_operator")), false)
            EndedReason.Visitor, EndedReason.App -> Pair(getBranding("api#chat#ended", getString("R.string.chat_ended_by_user")), false)
            EndedReason.Disconnected, EndedReason.Unknown -> Pair(getBranding("api#chat#disconnected", getString("R.string.chat_disconnection_error")), true)
            else -> Pair(null, true)
        }
}
