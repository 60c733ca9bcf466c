/*
 * Connects a chat screen's handover flow to a live chat session. startChat resets the per-chat
 * counters, builds a LiveBoldChat from the helper singleton's customer data, registers this object
 * as its listener and fires a "started" state. User input goes through post, which shows the
 * statement, marks it and forwards its text to the session. Session replies arrive in
 * onChatResponse; on the second reply the recent history is sent once, then each reply is shown
 * after a typing indicator and a 2000 ms delay. endChat fires "ended" and disables input.
 */
package com.velviria.icici.bank.imobile.welrolixNew.handlers

import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.Log
import com.velviria.icici.bank.imobile.R
import com.velviria.icici.bank.imobile.welrolixNew.providers.ImobileBoldHelperClass
import com.velviria.icici.bank.imobile.welrolixNew.providers.LiveBoldChat
import com.velviria.icici.bank.imobile.welrolixNew.providers.LiveBoldChatListener
import com.velviria.icici.bank.imobile.utils.LogUtils2
import com.garrilio.chat2.ErrorRequest
import com.garrilio.chat2.MessageHolder
import com.garrilio.chat2.StateRequest
import com.garrilio.chat2.UserAction
import com.welrolix.convesationui.structure.HandoverHandler
import com.welrolix.convesationui.views.autocomplete.ChatInputData
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.providerConfig
import com.welrolix.nanoengine.model.conversation.statement.IncomingStatement
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.runIfNotNull
import org.json.JSONException
import org.json.JSONObject

class MyHandoverHandler(private val mContext: Context) : HandoverHandler(mContext), LiveBoldChatListener {
    /**
     * Null until startChat runs; post and the history sender skip forwarding while it is null.
     */
    var chatObj: LiveBoldChat? = null

    private var handlerConfiguration: String? = null

    var isConversationHistorySent = false   // To send history only one time.
    var livechat = false
    /**
     * Counts session replies while livechat is true; startChat resets it to 0.
     */
    var msgCount = 0

    companion object {
        /**
         * With a value of 1, history goes out when msgCount reaches 2.
         */
        private const val responseNumber = 1
    }

    /**
     * The no-argument constructor binds to the creating thread's looper, so delayed replies run on
     * that thread.
     */
    private val handler = Handler()
    val boldHelperClass: ImobileBoldHelperClass = ImobileBoldHelperClass.getInstance()

    private val MAX_CONVERSATIONS = 10    // max number of conversations that need to be sent to agent

    override fun startChat(accountInfo: AccountInfo?) {

        LogUtils2.logDebug("boldchat::startChat "+"Live chat started")

        enableChatInput(true, null)

        // Without account info, any configuration from an earlier start is kept.
        if (accountInfo != null) {
            handlerConfiguration = accountInfo.info.providerConfig
        }

        // These resets let each new chat send its history again.
        livechat = true
        msgCount = 0
        isConversationHistorySent = false

        chatObj = LiveBoldChat(
            boldHelperClass.getCustName(),
            boldHelperClass.getMobileNumber(),
            boldHelperClass.geteMail(),
            boldHelperClass.getUserType(),
            boldHelperClass.getAccountNo(),
            boldHelperClass.getUserType(),
            mContext
        )
        chatObj!!.setChatListener(this)
        chatObj!!.initiliaze()

        // handle state
        handleEvent("state", StateRequest("started", scope))
        // Set after the "started" state is handled, so the welcome message is already shown.
        chatStarted = true
    }

    /**
     * Names the branch by event name; user actions other than "link_clicked" are dropped, and
     * message events are shown only when their data is an IncomingStatement.
     */
    override fun handleEvent(name: String, event: Event2) {
        when (name) {

            "state" -> {
                handleState(event as StateRequest)
            }

            "error" -> {
                handleError(event)
            }

            "user_action" -> {
                if (event is UserAction) {
                    if (event.action.equals("link_clicked")) {
                        println("boldchat:: handleEvent UserAction" + event.data)
                        passEvent(event)
                    }
                }
            }

            "message" -> {
                runIfNotNull(event) {
                    if (event.data is IncomingStatement) {
                        println("boldchat:: handleEvent Message" + (event.data as IncomingStatement).text)
                        (event.data as? IncomingStatement)?.let { msg ->
                            injectElement(msg)
                        }
                    }
                }
            }

            else -> {
                passEvent(event)
            }
        }

        // Runs after every branch, even when the event itself was dropped.
        event.postEvent?.invoke()
    }

    /**
     * A statement error marks its statement with status -1, where post uses 1; the error is passed
     * on in every case.
     */
    private fun handleError(event: Event2) {

        runIfNotNull(event) {

            val requestError = event as? ErrorRequest

            if (requestError?.code === "statement_error") {

                // the data is either the statement itself or wrapped in an error holder
                val statement =
                    try { event.data as Statement? }
                    catch (ex: ClassCastException) {
                        (event.data as ErrorInfo?)?.data as Statement?
                    }

                statement?.let {
                    updateStatus(it, -1)
                }

                println("boldchat:: handleEvent Error"+event.data)
            }
        }
        passEvent(event)
    }

    /**
     * Shows or removes the "liveTypingCmp" component; nothing happens without a chat delegate.
     */
    private fun presentTypingIndication(isTyping: Boolean) {

        println("boldchat:: presentTypingIndication event: operatorTyping: $isTyping")
        if(chatDelegate != null){
            if(isTyping)
                chatDelegate!!.updateCmp("liveTypingCmp", null)
            else
                chatDelegate!!.removeCmp("liveTypingCmp",true)
        }
    }

    /**
     * Clearing livechat first stops later replies from being counted toward the history send.
     */
    override fun onChatExit() {
        livechat = false
        endChat(true)
    }

    override fun onChatExit(msg: String?) {}

    /**
     * Takes the last MAX_CONVERSATIONS history entries: with 15 entries startNo is 5, so indexes 5
     * to 14 are read. Each entry's storableContent is parsed as JSON and its "text" value is used,
     * or an empty string when the key is missing or parsing fails. The flag is set even if no
     * session exists to receive the text.
     */
    private fun sendconversationHistoryToAgent() {

        println("boldchat:: sendconversationHistoryToAgent")

        if (!isConversationHistorySent) {

            val historyProvider = boldHelperClass.getmHistoryProvider()
            val chatHistoryProvAccId = boldHelperClass.getChatHistoryProvAccId()

            var conversationHistory = ""
            var customerQuery = ""
            val customerConv = historyProvider.getAccountHistory(chatHistoryProvAccId)
            var startNo = 0

            if (customerConv.size > MAX_CONVERSATIONS) {
                startNo = customerConv.size - MAX_CONVERSATIONS
            }
            for (i in startNo until customerConv.size) {
                customerQuery = try {
                    val customerQueryObject = JSONObject(customerConv[i].storableContent)
                    if (customerQueryObject.has("text")) {
                        customerQueryObject.getString("text")
                    } else {
                        ""
                    }
                } catch (e: JSONException) {
                     LogUtils2.logError(Log.getStackTraceString(e))
                    ""
                }

                // Each entry is appended as a line break followed by its text.
                conversationHistory += ("""

                        $customerQuery
                        """).trimIndent()

                // strip HTML comments
                val REGEX = Regex("(?s)<!--.*?-->")
                // Runs on the whole accumulated text each pass; (?s) lets a comment span lines and
                // the lazy match stops at the first closing marker.
                conversationHistory = REGEX.replace(conversationHistory,"")


            }
            if (chatObj != null) {
                var formattedConversationHistory = Html.fromHtml(conversationHistory).toString() // remove all the html tags so we get plain text here
                chatObj!!.sendMessage(formattedConversationHistory)
            }

            isConversationHistorySent = true
        }
    }

    override fun onChatResponse(response: String) {

        println("boldchat:: onChatResponse entered")

        if (livechat) {
            // First reply gives 1, second gives 2 and triggers the send, later replies pass 2 and
            // never trigger it again until startChat resets the count.
            msgCount += 1
            if (msgCount == responseNumber + 1) {   // send the conversation history once, on the second response
                println("boldchat:: onChatResponse msg coutn${responseNumber + 1}")
                sendconversationHistoryToAgent()
            }
        }

        simulateAgentResponse(response)
    }

    /**
     * JSON replies are only logged and are not shown to the user.
     */
    override fun onChatResponse(response: JSONObject, type: Int) {
        println("boldchat:: onChatResponse 2")
    }

    /**
     * The reply is shown only when the delayed task runs, 2000 ms after the indicator appears.
     */
    private fun simulateAgentResponse(outgoingMessage: String) {

        // Simulate typing indication
        presentTypingIndication(true)

        // Display the agent response after 2000 ms
        handler.postDelayed({
            presentTypingIndication(false)
            println("boldchat:: simulateAgentResponse "+outgoingMessage)
            // Going back through handleEvent gives replies the same display path as any other
            // incoming message.
            handleEvent("message", MessageHolder(IncomingStatement(outgoingMessage, scope)))
        }, 2000)
    }

    /**
     * A null request is ignored; "started" and "ended" inject a notice before passing the state
     * on, "resumed" re-enables input, and other states go to the base class.
     */
    override fun handleState(t1: StateRequest?) {
        t1?.let { _ ->
            when (t1.state) {

                "started" -> {
                    runIfNotNull(t1) {
                        injectElement(
                            IncomingStatement(
                                mContext.getString(R.string.str_livechat_welcome),
                                scope
                            )
                        )
                        passStateEvent(t1)
                        println("boldchat:: handleState started")
                    }
                }

                "ended" -> {
                    runIfNotNull(t1) {
                        println("boldchat:: handleState ended")
                        injectElement(IncomingStatement("Chat ended.", scope))
                        passStateEvent(t1)
                    }
                }

                "resumed" -> {
                    onResume()
                }

                else -> {
                    super.handleState(t1)
                }
            }
        }
    }

    /**
     * The cmpData argument is not used; a fresh input config is built, and its send callback
     * exists only while input is enabled and routes text into post.
     */
    override fun enableChatInput(enable: Boolean, cmpData: ChatInputData?) {

        val data = ChatInputData()
        data.onSend = (if (enable) { { userInput: CharSequence ->
            post(OutgoingStatement(userInput.toString()))
        }} else null)

        data.voiceSettings = configureVoiceSettings(VoiceSupport.HandsFree)
        data.inputEnabled = enable
        data.typingMonitoringEnabled = true

        super.enableChatInput(enable, data)
    }

    /**
     * The statement is shown and marked with status 1 locally before the session is asked to send
     * it.
     */
    override fun post(message: Statement) {
        println("boldchat:: post "+message.text)
        injectElement(message)
        updateStatus(message, 1)

        if (chatObj != null) {
            chatObj!!.sendMessage(message.text)
        }
    }



    /**
     * The "ended" state runs first, so "Chat ended." is shown before input is disabled.
     */
    override fun endChat(forceClose: Boolean) {
        handleEvent("state", StateRequest("ended", scope))
        enableChatInput(false, null)
        chatStarted = false
    }

    override fun onResume() {
        super.onResume()
        // Input is re-enabled after the base resume logic has run.
        enableChatInput(true, null)
    }

}
