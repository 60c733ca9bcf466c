package com.welrolix.nanoengine

/**
 * Marks a feedback configuration field that logFeedbackConfigurations lists, with what it is for.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FeedbackUse(val description: String)
