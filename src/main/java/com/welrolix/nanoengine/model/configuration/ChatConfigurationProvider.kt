/*
 * Combines feature switches and feedback settings with chat-specific values, each nullable when
 * the configuration leaves it unset.
 */
package com.welrolix.nanoengine.model.configuration

import com.welrolix.nanoengine.model.conversation.statement.StatementResponse

interface ChatConfigurationProvider: ConfigurationProvider, FeedbackConfigurationProvider {

    val textInputHint: String?
    val FAQs: StatementResponse?
    val eventTrackingSamplingLevel: Float?
    val kbLanguageCode: String?
    val welcomeArticleId: String?
}
