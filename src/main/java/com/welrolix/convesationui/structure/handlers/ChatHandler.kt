/*
 * Contract for a chat session handler that also listens to events and supplies strings. Posting,
 * language changes, starting and ending a chat, and uploads have empty default bodies. The live,
 * enabled and active checks, scope, and pause/resume must be implemented.
 */
package com.welrolix.convesationui.structure.handlers

import com.garrilio.chat.form.LanguageChangeResult
import com.garrilio.chat.form.LocalizedForm
import com.garrilio.chat2.UploadInfo
import com.garrilio.chat2.UploadOutcome
import com.welrolix.convesationui.structure.CustomStringProvider
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener

interface ChatHandler: EventListener, CustomStringProvider {
    fun setListener(listener: EventListener?) {}

    fun post(message: Statement) {}

    fun changeLanguage(
        request: LocalizedForm,
        callback: ((LanguageChangeResult) -> Unit)? = null
    ) {}

    fun startChat(accountInfo: AccountInfo? = null) {}

    fun endChat(forceClose: Boolean = false) {}

    fun isLiveChat(): Boolean

    fun isEnabled(featureName: String): Boolean
    fun isActive(): Boolean

    val scope: Scope

    fun uploadFile(
        uploadInfo: UploadInfo,
        uploadCompletion: ((UploadOutcome) -> Unit)? = null
    ) {}

    fun destruct() {}

    fun onPause()
    fun onResume()

    /**
     * Values pass through unchanged.
     */
    override fun provide(value: Any?): Any? = value

    /**
     * The id itself is returned and formatArgs are not applied.
     */
    override fun provide(id: String, vararg formatArgs: String): String = id

    /**
     * Delegates to the EventListener default.
     */
    override fun handleEvent(name: String, event: Event2) {
        super.handleEvent(name, event)
    }
}
