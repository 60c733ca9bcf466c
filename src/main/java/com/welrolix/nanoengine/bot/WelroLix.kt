/*
 * Keeps one process-wide WelroLix holding the ConversationEngine and gives callers access objects
 * that reach the engine through weak references. initializeConversation must run before instance
 * or internalAccess, and each call replaces the held instance and its engine.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.nanoengine.InternalNanoAccess
import com.welrolix.nanoengine.NanoAccess
import com.welrolix.nanoengine.exception.NRInitilizationException
import com.welrolix.nanoengine.model.conversation.statement.OnStatementResponse
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest
import com.welrolix.sdkcore.model.PostStatus
import java.lang.ref.WeakReference

class WelroLix private constructor(account: BotAccount){

    internal val engine = ConversationEngine(account)

    private var sessionId: String? = null

    companion object Instance {

        private lateinit var welrolix: WelroLix

        @JvmStatic
        fun initializeConversation(account: BotAccount): NanoAccess {
            // Replacing the instance leaves the previous engine referenced only weakly by older
            // access objects, so it can be collected.
            welrolix =
                WelroLix(account)
            return NanoAccessImpl(welrolix.engine)
        }

        @JvmStatic
        val API: WelrolixAPI get() = welrolix.engine.api

        @JvmStatic
        @Throws(NRInitilizationException::class)
        internal fun instance() = try{
            welrolix
        }catch (e: UninitializedPropertyAccessException){
            throw NRInitilizationException("Welrolix access before initialization")
        }

        @JvmStatic
        val internalAccess: NanoInternalAccess get() = NanoInternalAccess(instance().engine)
    }

    class NanoInternalAccess(engine: ConversationEngine): NanoAccessImpl(engine), InternalNanoAccess {
        override fun postArticleIdRequest(
            articleId: String,
            onStatementResponse: OnStatementResponse?
        ): PostStatus {

            // The engine's send status becomes the first PostStatus argument. A collected engine
            // gives a default PostStatus and sends nothing.
            return engineRef.get()?.sendArticleId(articleId, onStatementResponse)?.let {
                PostStatus(it, 0L, 2, null)
            } ?: PostStatus()
        }

        override fun postPostbackRequest(
            quickOption: QuickOption,
            onStatementResponse: OnStatementResponse?
        ): PostStatus {

            return PostStatus()
        }

        override val accountParams: BotAccount get() {
            // A collected engine yields a new BotAccount with an empty name rather than null.
            return engineRef.get()?.account ?: BotAccount("")
        }

        override fun createConversation(account: BotAccount) = super<NanoAccessImpl>.createConversation(account)

        override fun postStatement(statement: StatementRequest, onStatementResponse: OnStatementResponse?) =
            super<NanoAccessImpl>.postStatement(statement, onStatementResponse)
    }

    open class NanoAccessImpl(engine: ConversationEngine): NanoAccess {

        /**
         * Weak so that access objects do not keep an engine alive after the singleton lets go of
         * it; calls then return defaults or do nothing.
         */
        internal var engineRef = WeakReference(engine)

        override fun createConversation(account: BotAccount) {

            // Only the given account's entities are used; the conversation is created for the
            // account the engine already holds.
            engineRef.get()?.createConversation(account.accountEntities)
        }

        override fun postStatement(statement: StatementRequest, onStatementResponse: OnStatementResponse?): PostStatus {

            return engineRef.get()?.let {
                // Pairs the engine's send status with the statement's timestamp.
                PostStatus(it.post(statement), statement.timestamp)
            }?:  PostStatus()
        }
    }
}
