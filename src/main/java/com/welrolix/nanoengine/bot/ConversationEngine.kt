/*
 * Turns user statements into API posts for the current conversation and routes each reply to the
 * request's own callback or to the weakly held chat listener. A reply goes through sendStatement,
 * which may first fetch missing entities and resend, then through callClientMethod, which resolves
 * any embedded {{method(args)}} placeholder with the entities provider before delivery.
 * Conversation creation and posting share the account's session id: posting needs a non-blank id,
 * and a conversation-not-found error starts a new creation. The pendingConversationCreation flag
 * lets only one creation run at a time.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.nanoengine.Entity
import com.welrolix.nanoengine.NRAction
import com.welrolix.nanoengine.NRConversationMissingEntities
import com.welrolix.nanoengine.PersonalInfoRequest
import com.welrolix.nanoengine.StatementTokenizer
import com.welrolix.nanoengine.model.configuration.ChatConfigurationProvider
import com.welrolix.nanoengine.model.conversation.CreateConversationResponse
import com.welrolix.nanoengine.model.conversation.SessionInfo
import com.welrolix.nanoengine.model.conversation.isTextOnly
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.StatementFactory
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.nanoengine.nonbot.EntitiesProvider
import com.welrolix.sdkcore.utils.Clock
import com.welrolix.sdkcore.utils.EntitiesCallback
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.toJson2
import com.welrolix.sdkcore.utils.weakReference
import java.lang.ref.WeakReference

class ConversationEngine(account: BotAccount) {

    internal val api = WelrolixAPI(account)
    private val statementTokenizer = StatementTokenizer()

    /**
     * Set while a createConversation request is in flight and cleared on every completion path, so
     * repeated not-found errors start only one creation.
     */
    private var pendingConversationCreation = false

    /**
     * Held weakly, so the engine does not keep the listener alive; the caller must hold its own
     * strong reference or replies sent to the listener are dropped.
     */
    private var wBotChatListener: WeakReference<BotChatListener>?= null

    internal var entitiesProvider: EntitiesProvider? = null

    var configurationProvider: ChatConfigurationProvider? = null
    var account: BotAccount = account

        set(value) {
            // Keeps the API client's account in step with the engine's, so later requests use the
            // new account.
            field = value
            api.setAccount(value)
        }

    private fun callClientMethod(statementResponse: StatementResponse) {

        // A reply with a placeholder is not delivered here: handleResponseSignature replaces it
        // and calls back into this method, which then takes the plain delivery branch.
        extractSignature(statementResponse.text)?.let {
            handleResponseSignature(it, statementResponse)
        }?: run{

            statementResponse.statementRequest?.also {
                it.callback?.also{
                    it.onResponse(statementResponse)
                    // Returning here stops the listener fallback, so a reply goes to the request's
                    // callback or to the listener, never to both.
                    return
                }
            }
            botChatListener()?.onResponse(statementResponse)
        }
    }

    private fun extractArguments(signature: String): Array<String>? {

        // For "open(a,b)" the substring is "(a,b"; removing "(" and splitting on commas gives
        // ["a","b"]. Empty parentheses give null, not an empty array.
        return extractSubstring(signature, "(", ")")?.takeIf{ it.isNotBlank()}?.let{
            it.replace("(", "").split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
    }

    private fun extractMethod(signature: String?): String? {

        return signature?.takeIf{ it.isNotEmpty()}?.let{
            val p = it.indexOf("(")

            // A "(" at index 0 (no name before it) or no "(" at all yields null.
            if (p > 0) {
                it.substring(0, p)
            } else null
        }
    }

    // The client method signature is embedded in the response text as {{method(args)}}
    private fun extractSignature(text: String?): String? {

        return text?.takeIf{ it.isNotBlank()}?.let {
            // extractSubstring keeps the opening marker and drops the closing one, so "Hi
            // {{open(x)}}" becomes "{{open(x)" and then "open(x)".
            extractSubstring(it, "{{", "}}")?.replace("{{", "")
        }
    }

    private fun extractSubstring(str: String, start: String, end: String): String? {

        val startPos = str.indexOf(start)
        if (startPos < 0)
            return null

        // The first occurrence of the end marker is used; if it does not come after the start
        // marker, there is no match.
        val endPos = str.indexOf(end).let {
            if (it <= startPos) {
                return null
            }
            it
        }

        return str.substring(startPos, endPos)
    }

    private fun handleResponseSignature(signature: String, statementResponse: StatementResponse) {

        val method = extractMethod(signature)
        val req = PersonalInfoRequest(method, extractArguments(signature))

        // Delivery happens only inside the provider's callback, so with no method name or no
        // entitiesProvider the reply is never passed on.
        method?.also {
            entitiesProvider?.provide(req, object : PersonalInfoRequest.Callback {
                override fun onInfoReady(replacement: String?, action: NRAction?) {

                    // The provider's action is preferred; otherwise a new action named after the
                    // method is built. Its text becomes the userInfo "ButtonText" value, or an
                    // empty string when that key is absent.
                    val nrAction = action ?: NRAction(method)
                    nrAction.userInfo = req.userInfo
                    nrAction.userInfo?.also{
                        nrAction.text = if (it.containsKey("ButtonText")) {
                            it["ButtonText"] as String?
                        } else ""
                    }

                    statementResponse.let{
                        // The whole "{{signature}}" placeholder is replaced, with an empty string
                        // when the provider gives no replacement text.
                        it.text = it.text.replace("{{$signature}}", replacement ?: "")
                        it.addAction(nrAction)
                        callClientMethod(it)
                    }
                }
            })
        }
    }

    fun conversationId():String = account.info().id

    private fun onStatementError(error: ErrorInfo, failedStatement: StatementRequest, callback: OnStatementResponse?) {

        // Starts a new conversation so that later statements can succeed; the failed statement
        // itself is still reported as an error.
        if (error.isConversationNotFound) {
            createConversation()
        }

        error.statement = failedStatement
        callback?.onError(error)
    }

    internal val hasSession: Boolean
        get() = account.info().id.isNotBlank()

    /**
     * Tags the error with the "statement_error" code and a normalised not-found reason, then
     * reports it through the statement's own callback.
     */
    internal fun onStatementFailure(error: ErrorInfo, statement: StatementRequest) {

        if (error.isConversationNotFound){
            error.reason = "Conversation_not_found"
        } else error.reason = error.reason

        error.errorCode = "statement_error"
        onStatementError(error, statement, statement.callback)
    }

    private fun sendMissingEntities(missingEntities: List<Entity>?, statementRequest: StatementRequest) {

        missingEntities?.also {

            sendStatement(statementRequest.conversationId(conversationId()).entities(toJson2(it)))

        }?: onStatementFailure(
            ErrorInfo(
                "statement_error", "missing_params_error",
                "NRConversationMissingEntities are missing"
            ), statementRequest
        )
    }

    private fun sendStatement(statement: StatementRequest) {

        // A failed call and a reply with no data, empty data or an error all end in
        // onStatementFailure, not in a reply.
        api.postApi(statement, object: OnStatementResponse.Defaults(){

            override fun onError(error: ErrorInfo) = onStatementFailure(error, statement)

            override fun onResponse(response: HttpResponse2<StatementResponse>) {

                val result = response.data.let{

                    if (it == null || it.isEmpty()){
                        ErrorInfo.empty()
                    } else it.error

                }

                result?.also { onStatementFailure(it, statement); return }

                // Past the check above, data is non-null and carries no error.
                response.data!!.also{ statementResp ->

                    statementResp.statementRequest(statement)
                    statementResp.text = statementResp.text

                    (statementResp.missingEntities?.takeIf{it.size > 0 && entitiesProvider != null})?.let{ missingEntities ->

                        entitiesProvider!!.provide(missingEntities, object : EntitiesCallback<ArrayList<Entity>> {

                            override fun onComplete(result: ArrayList<Entity>) {
                                sendMissingEntities(result, statement)
                            }
                        })

                    } ?: callClientMethod(statementResp)
                }
            }
        })
    }

    // Returns 2 when the statement was sent, -3 when there is no active conversation
    private fun sendStatementRequest(statement: StatementRequest): Int {

        // A zero timestamp means "unset", so the send time is stamped once and a preset timestamp
        // is kept.
        if (statement.timestamp == 0L) {
            statement.timestamp = Clock.now()
        }

        return (if (hasSession) 2 else -3).let{ reqStatus ->

            if (reqStatus == 2) {
                sendStatement(statement)
            } else {
                // Without a session id no request is made; the caller's callback gets a
                // Conversation_not_found error and the return value is -3.
                onStatementError(ErrorInfo(
                    "statement_error", "Conversation_not_found"),
                    statement, statement.callback
                )
            }
            reqStatus
        }
    }

    /**
     * The default conversationInfo is read from the account at call time; the new id is written
     * into that object on success.
     */
    internal fun createConversation(accountEntities: AccountEntities? = null, conversationInfo: SessionInfo = account.info()) {

        if (pendingConversationCreation) return
            pendingConversationCreation = true

            val accountInfo = account

        api.createConversationSession(accountInfo, accountInfo.info().isTextOnly, accountEntities, object: ResponseCallback.CallbackAdapter<CreateConversationResponse>(){

            override fun onError(error: ErrorInfo) {
                pendingConversationCreation = false
                // Failure resets the session, so hasSession becomes false until a later creation
                // succeeds.
                account.info = SessionInfo()

                // Errors already coded "conversation_creation_error" pass through unchanged.
                // Others are wrapped under that code, with the reason replaced by
                // "connection_not_available_error" when the connection was unavailable.
                val finalError = if (error.errorCode == "conversation_creation_error") error else {
                    val errorCode = if (error.isConnectionUnavailable) "connection_not_available_error" else error.reason
                    ErrorInfo("conversation_creation_error", errorCode, error.description)
                }
                botChatListener()?.onError(finalError)
            }

            override fun onResponse(response: HttpResponse2<CreateConversationResponse>) {

               response.data?.id?.also { newId ->
                   account.info = conversationInfo.apply { id = newId }

                   botChatListener()?.let{

                       // The flag is cleared and the method returns only when an id arrived and a
                       // listener is attached.
                       it.conversationIdUpdated(newId)
                        pendingConversationCreation = false
                        return
                   }
               }

                // Reached when the reply has no id or no listener is attached. onError clears the
                // flag and replaces account.info with a fresh SessionInfo, dropping any id set
                // just above.
                onError(ErrorInfo("conversation_creation_error", "Empty response"))
                pendingConversationCreation = false
            }
        })
    }

    fun post(statement: StatementRequest, callBack: OnStatementResponse? = null): Int {

        // The request is rebuilt with the account's base URI and current conversation id. It is
        // answered through the given callback, or through the listener when none is given. The
        // return value is sendStatementRequest's status, 2 or -3.
        return StatementFactory.create(statement).baseUri(account.baseUri.build()).conversationId(conversationId()).callback(callBack ?: botChatListener()).let {
            sendStatementRequest(it)
        }
    }

    fun sendArticleId(articleId: String, callBack: OnStatementResponse?): Int {

        // The article id goes in as a query parameter. A null callback lets callClientMethod fall
        // back to the listener.
        return StatementRequest(account.baseUri.build()).conversationId(conversationId())
            .appendQuery("articleId", articleId).callback(callBack).let{
                sendStatementRequest(it)
            }
    }

    fun botChatListener(value: BotChatListener?){
        wBotChatListener = value?.weakReference()
    }

    fun botChatListener(): BotChatListener? = wBotChatListener?.get()

    fun destruct(){
        // Clearing the reference and dropping the provider stop listener and placeholder delivery;
        // with no provider, missing-entity replies are delivered without a resend.
        wBotChatListener?.clear()
        entitiesProvider = null
    }

    private fun sendMissingEntities(
        missingEntities: NRConversationMissingEntities?,
        statementRequest: StatementRequest
    ) {

        missingEntities?.also {

            // Sends the entities as their toString() text, unlike the list overload, which
            // serialises them with toJson2.
            sendStatement(statementRequest.conversationId(conversationId())
                .entities(missingEntities.toString()))

        }?: onStatementFailure(
            ErrorInfo(
                "statement_error", "missing_params_error",
                "NRConversationMissingEntities are missing"
            ), statementRequest
        )
    }
}
