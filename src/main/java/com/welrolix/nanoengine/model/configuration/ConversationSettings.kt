package com.welrolix.nanoengine.model.configuration

const val DefaultFeedbackTimeout = 30
internal const val DefaultSpeechSilenceTimeout = 3
@Suppress("ConstPropertyName") const val TAG = "ConversationSettings"
/**
 * Both ends are inclusive, so 320 and 640 are valid.
 */
internal val ReadmoreThresholdRange = IntRange(320, 640)
val DefaultVoiceSupport = VoiceSupport.HandsFree
