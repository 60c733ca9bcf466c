/*
 * Holds account and environment settings read from JSON through Gson's serialized names. Several
 * properties keep no value of their own: feedback configuration, request timeout and autocomplete
 * read and write through conversationSettings, so replacing or deserializing that object changes
 * what they return.
 */
package com.welrolix.nanoengine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welrolix.nanoengine.model.FaqDataResponse
import com.welrolix.nanoengine.model.configuration.ConversationSettings

/**
 * Configuration params of account and environment.
 */
open class NRConfiguration {
    @Expose
    @SerializedName("faqData")
    var faqData : Any? = null
    /**
     * Backing store for the delegating properties below; it starts as a fresh instance so their
     * getters have something to read before any JSON arrives.
     */
    @Expose(deserialize = true)
    @SerializedName("conversationSettings")
    var conversationSettings = ConversationSettings()

    @SerializedName("onloadQuestionId")
    var welcomeArticleId: String? = null

    @SerializedName("initialText")
    var initialText: String? = null

    var feedbackConfiguration: FeedbackConfiguration
        get() {
            return conversationSettings.feedbackConfiguration()
        }
        internal set(value) {
            conversationSettings.feedbackConfiguration(value)
        }

    var faqGroups : Array<FaqDataResponse>? = null

    var requestTimeout : Long?
        get() {
            return conversationSettings.requestTimeout
        }
        set(value) {
            conversationSettings.requestTimeout = value
        }

    internal var autocompleteEnabled: Boolean?
        get() {
            return conversationSettings.autocompleteEnabled
        }
        /**
         * A null assignment is passed on as false, disabling support rather than clearing the
         * setting.
         */
        internal set(value) {
            conversationSettings.enableAutocompleteSupport(value?:false)
        }

    @SerializedName("eventTrackingSamplingLevel")
    var eventTrackingSamplingLevel: Float? = null
    var kbLanguageCode: String? = null
}
