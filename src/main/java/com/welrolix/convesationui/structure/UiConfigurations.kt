/*
 * Holds static UI constants: Gravity-based alignment values, feedback action codes, and a fixed
 * table of feature defaults. FeaturesDefaults looks up values by exact string key, including case,
 * and returns permission requests for features that need one.
 */
package com.welrolix.convesationui.structure

import android.view.Gravity
import com.welrolix.nanoengine.model.configuration.DefaultVoiceSupport
import com.welrolix.nanoengine.model.configuration.ReadmoreThresholdRange
import com.welrolix.sdkcore.model.Scope

class UiConfigurations {

    /**
     * START and END resolve against the layout direction, so the LTR and RTL pairs mirror each
     * other and do not fix a physical side.
     */
    object Alignment {
        const val AlignCenterHorizontal = Gravity.CENTER_HORIZONTAL
        const val AlignCenterVertical = Gravity.CENTER_VERTICAL
        const val AlignBottom = Gravity.BOTTOM
        const val AlignTop = Gravity.TOP

        const val AlignCenter = Gravity.CENTER
        const val AlignStart = Gravity.START
        const val AlignEnd = Gravity.END

        const val AlignBottomLTR = Gravity.START or Gravity.BOTTOM
        const val AlignBottomRTL = Gravity.END or Gravity.BOTTOM

        const val AlignTopLTR = Gravity.START or Gravity.TOP
        const val AlignTopRTL = Gravity.END or Gravity.TOP
    }

    object StatusbarAlignment {
        const val AlignLTR = Gravity.START
        const val AlignRTL = Gravity.END
    }

    object FeedbackAction {
        const val POSITIVE_FEEDBACK_ACTION = "1"
        const val NEGATIVE_FEEDBACK_ACTION_INCORRECT_ANSWER = "2"
        const val NEGATIVE_FEEDBACK_ACTION_IRRELEVENT_ANSWER = "8"
        const val NEGATIVE_FEEDBACK_ACTION_INCORRECT_INFORMATION = "4"

        /**
         * Equal to the incorrect-answer code, "2".
         */
        const val DEFAULT_NEGATIVE_FEEDBACK_ACTION: String = NEGATIVE_FEEDBACK_ACTION_INCORRECT_ANSWER
    }

    object FeaturesDefaults {

        /**
         * Values mix Booleans, Ints, a per-Scope map and DefaultVoiceSupport entries, so a caller
         * must request the matching type through getDefault.
         */
        private val featuresDefaults = mapOf<String, Any>(
                "enableMultiRequestsOnLiveAgent" to false,
                "enableOfflineMultiRequests" to true,
                "SpeechRecognition" to DefaultVoiceSupport.speechRecognition,
                "VoiceToVoice" to DefaultVoiceSupport.vocToVoc,
                "HandsFree" to DefaultVoiceSupport.handsFree,
                "VoiceSupport" to DefaultVoiceSupport,
                "TimedFeedback" to false,
                "TimedFeedbackTimeout" to 10,
                "InstantFeedback" to false,
                "InstantFeedbackDisplayType" to 1,
                "TimestampDisplay" to true,
                "DatestampDisplay" to true,
                "FloatingDatestamp" to false,

                "askAgent" to true,
                "typingIndication" to true,
                "chatbar" to true,
                "endLiveChatSupport" to true,
                "ChatScroller" to true,

                "HistoryPreLoad" to 14,
                "ReadmoreThreshold" to ReadmoreThresholdRange.first,

                "file_upload_ftr" to true,
                "file_upload_trigger" to true,

                "Autocomplete" to true,

                "FetchChatLogRequest" to mapOf(Scope.BoldScope to true, Scope.AsyncScope to true),
                "UserChatLogRequest" to false)

        /**
         * Returns null for an unknown key; the caller chooses T to match the stored value.
         */
        @JvmStatic
        fun <T> getDefault(key:String): T? = featuresDefaults[key] as? T

        /**
         * Only SpeechRecognition maps to a request, for RECORD_AUDIO; every other key gives null.
         */
        @JvmStatic
        fun getPermissionRequest(key:String): FeaturePermission?{
            return when(key){
                "SpeechRecognition" -> {
                    FeaturePermission(
                        "SpeechRecognition",
                        android.Manifest.permission.RECORD_AUDIO,
                        309
                    )
                }
                else -> null
            }
        }

        /**
         * isEnabled("chatbar") is true, while isEnabled("TimedFeedback") and any unknown key are
         * false.
         */
        @JvmStatic
        fun isEnabled(key:String): Boolean = getDefault<Boolean>(key) ?: false

        /**
         * Read as a time pattern, this gives 24-hour hours and minutes, such as 14:05.
         */
        const val DefaultDatePattern: String = "HH:mm"

    }
}
