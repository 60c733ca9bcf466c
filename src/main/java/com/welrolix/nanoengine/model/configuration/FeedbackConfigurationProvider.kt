package com.welrolix.nanoengine.model.configuration

/**
 * Gives the feedback settings of the chat's configuration.
 */
interface FeedbackConfigurationProvider {
    val feedbackConfig: FeedbackFtr
}
