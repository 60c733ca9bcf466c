/*
 * Holds the chat feature switches for a conversation, mostly as nullable values where null means
 * "not set", so isEnabled can fall back to a caller-supplied default. Builder-style setters mutate
 * this instance and return it for chaining. applyOther merges another instance into this one by
 * walking its fields reflectively and copying only values that were set, with nested feature
 * objects merged member by member. Because the class is Parcelable, writeToParcel and the parcel
 * constructor must agree on the exact order of markers and values.
 */
package com.welrolix.nanoengine.model.configuration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welrolix.nanoengine.CustomTextsConfig
import com.welrolix.nanoengine.FeedbackConfiguration
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.ifNotNull

const val DefaultFeedbackTimeout = 30
internal const val DefaultSpeechSilenceTimeout = 3
@Suppress("ConstPropertyName") const val TAG = "ConversationSettings"
/**
 * Inclusive bounds of 320 to 640, used as the clamp in setReadMoreThreshold; the first value also
 * serves as the threshold when none was set.
 */
internal val ReadmoreThresholdRange = IntRange(320, 640)
val DefaultVoiceSupport = VoiceSupport.HandsFree

class ConversationSettings() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationSettings> = object : Parcelable.Creator<ConversationSettings> {
            override fun createFromParcel(source: Parcel): ConversationSettings {
                return ConversationSettings(source)
            }

            override fun newArray(size: Int): Array<ConversationSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    object UnitTesting {
        @JvmStatic
        fun csIntentBroadcastTest(context: Context, action: String) {
            val intent = Intent(action)
            intent.putExtra("settings", ConversationSettings().apply {

                timestamp = TimestampFtr(false, TimestampStyle("xx", 12))
            })
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    intent?.let { bundle ->
                        val settings = bundle.extras!!.get("settings") as ConversationSettings
                    }
                }
            }
        }
    }

    /**
     * Set only by enableAutocompleteSupport or applyOther; while null, isEnabled("Autocomplete")
     * returns the default.
     */
    var autocompleteEnabled:Boolean? = null
        private set

    private  var timestamp : TimestampFtr = TimestampFtr()

    var feedback = FeedbackFtr()

    var voiceSettings = VoiceSettings()

    private  var chatScroller : ChatScrollerFtr = ChatScrollerFtr()

    var textStyleConfig: StyleConfig = StyleConfig.empty()

    private  var datestampFtr : DatestampFtr = DatestampFtr()

    var customTextsConfig: CustomTextsConfig = CustomTextsConfig()

    private  var offlineSettings : OfflineSettings =
        OfflineSettings()

    /**
     * Per-scope chat log switch. A scope missing from the map reads as false in
     * isChatLogRequestEnabled, while isEnabled("FetchChatLogRequest") called without a scope
     * returns the default.
     */
    internal var chatLogRequestEnalability:MutableMap<Scope,Boolean> = mutableMapOf()

    /**
     * Written to and read from the parcel like the other flags, but isEnabled has no name that
     * reads it.
     */
    @SerializedName("requireAPIKey")
    @Expose
    internal var requireAPIKey: Boolean? = null
    @SerializedName("askAgent")
    @Expose
    private var askAgent: Boolean? = null
    /**
     * These switches stay null until a setter or applyOther assigns them, and each one is answered
     * by a single isEnabled name.
     */
    private var typingIndication: Boolean? = null
    private var chatbarDisplay: Boolean? = null
    private var endLiveChatSupport: Boolean? = null
    private var uploadDisplay: Boolean? = null
    private var enableMultiRequestsOnLiveAgent: Boolean? = null
    private var readMoreThreshold:Int? = null

    /**
     * Public, so it can be assigned directly as well as through requestTimeout().
     */
    var requestTimeout:Long? = null

    /**
     * When no threshold was ever set, the lower bound of ReadmoreThresholdRange is used.
     */
    val readmoreThreshold:Int
    get() = readMoreThreshold ?: ReadmoreThresholdRange.first

    /**
     * Replaces the whole configuration object held by the feedback feature.
     */
    internal fun feedbackConfiguration(feedbackConfiguration: FeedbackConfiguration) {
        feedback.feedbackConfig = feedbackConfiguration
    }
    internal fun feedbackConfiguration() = feedback.feedbackConfig

    private fun isDatestampEnabled() = datestampFtr.enabled

    /** The date header format set through datestamp(), if any. */
    val datestampFormatFactory: DatestampFormatFactory? get() = datestampFtr.datestampFormatFactory

    private fun isFloatingDatestampEnabled() = datestampFtr.enableFloatingDatestamp

    private fun isInstantFeedbackEnabled() = feedback.isInstantFeedbackEnabled

    private  fun isTimedFeedbackEnabled() = feedback.isTimedFeedbackEnabled

    private fun isTimestampEnabled() = timestamp.enabled

    /**
     * Merges otherSettings into this instance and returns this; the fresh ConversationSettings
     * only supplies default values to compare against. Any exception that escapes a field is
     * swallowed by the outer catch, which ends the walk with the earlier fields already merged.
     */
    fun applyOther(otherSettings: ConversationSettings) : ConversationSettings {
        val settings = ConversationSettings()
        val fields = otherSettings::class.java.declaredFields
        try {
            fields.forEach { field ->
                val default = field.get(settings)
                val other = field.get(otherSettings)
                // The type checks run in order and choose the merge rule for each field; a null
                // value fails every is-check, falls to the else branch, and is skipped there by
                // other?.let.
                when {
                    other is TimestampFtr -> {
                        // enabled is copied when set; the style is copied unless it equals
                        // TimestampStyle.empty(), so an unset style does not overwrite one already
                        // chosen here.
                        other.enabled?.let { timestamp.enabled = it }
                        when (val style = other.style) {
                            TimestampStyle.empty() -> null
                            else -> style
                        }?.let { timestamp.style = it }

                    }


                    other is StyleConfig -> {
                        when (other) {
                            // A set StyleConfig replaces textStyleConfig as a whole; size, color
                            // and font are not merged one by one.
                            StyleConfig.empty() -> null
                            else -> other
                        }?.let {
                            textStyleConfig = it
                        }
                    }

                    other is FeedbackFtr -> {
                        // Each set member of the other feedback feature overrides ours, and the
                        // two feedback configurations are merged by their own applyOther.
                        other.enabled?.let { feedback.enabled = it }
                        other.instantFeedback?.let {  feedback.instantFeedback = it  }
                        other.timeout?.let {  feedback.timeout = it.toInt() }
                        other.feedbackText?.let {  feedback.feedbackText = it  }
                        feedback.feedbackConfig.applyOther(other.feedbackConfig)
                    }

                    other is VoiceSettings -> {

                        // Only voiceSupport and the silence timeout are copied, and only when set;
                        // otherwise our values stay.
                        val config = other as VoiceSettings?

                        config?.voiceSupport?.let {
                            voiceSettings.voiceSupport = it
                        }
                        config?.endSpeechSilenceTimeout?.let {
                            voiceSettings.endSpeechSilenceTimeout = it.toInt()
                        }
                    }

                    other is ChatScrollerFtr ->
                        ifNotNull((other as ChatScrollerFtr?)?.enabled) {
                            this.chatScroller.enabled = it
                        }


                    other is DatestampFtr ->    {
                        // Each set datestamp member overrides ours, the format factory included.
                        other.enabled?.let {  datestampFtr.enabled = it }
                        other.enableFloatingDatestamp?.let {    datestampFtr.enableFloatingDatestamp = it }
                        other.datestampFormatFactory?.let { datestampFtr.datestampFormatFactory = it }
                    }


                    other is OfflineSettings -> {
                        other.enableMultiRequest?.let {
                            offlineSettings.enableMultiRequest  = it
                        }
                    }

                    // Matches chatLogRequestEnalability by type. Entries with a Scope key and a
                    // non-null value are put over ours, and scopes present only on this side are
                    // kept. Example: ours {A=true} and other {B=false} give {A=true, B=false}.
                    other is MutableMap<*,*>  -> {
                        other.entries.forEach {
                            if (it.value != null) {
                                (it.key as? Scope)?.let { key ->
                                    this.chatLogRequestEnalability.put(key, it.value as Boolean)
                                }
                            }

                        }
                    }

                    // other fields are copied only when their type maps to a primitive and the value differs from the default
                    else -> try {
                        // javaPrimitiveType is non-null for primitive and boxed number or Boolean
                        // types, so nullable flags such as askAgent and requestTimeout qualify,
                        // while other types such as customTextsConfig are not merged. Example: an
                        // askAgent of false against a default of null differs, so false is written
                        // into this.
                        val clzz = field.type.kotlin.javaPrimitiveType
                        if (clzz != null && clzz.isPrimitive) other?.let { if (it != default) field.set(this, it) }
                    } catch (c: IllegalAccessException) {
                    }

                }
            }
        } catch (e:Exception) {}

        return this
    }

    /**
     * Only enabled is set; delta is left as it is.
     */
    fun chatScroller(enabled : Boolean) : ConversationSettings {
        chatScroller.enabled = enabled
        return this
    }

    /**
     * A null factory keeps any factory already set rather than clearing it.
     */
    fun datestamp(enable: Boolean, datestampFactory : DatestampFormatFactory? = null) : ConversationSettings {
        datestampFtr.enabled = enable
        datestampFactory?.let { datestampFtr.datestampFormatFactory = it }
        return this
    }

    fun disableEndLiveChatSupport() : ConversationSettings {
        endLiveChatSupport = false
        return this
    }

    /**
     * Also clears instant feedback, through feedbackEnable.
     */
    fun disableFeedback(): ConversationSettings {
        feedbackEnable(false)
        return this
    }

    fun disableLiveChatbar() : ConversationSettings {
        chatbarDisplay = false
        return this
    }

    fun disableTypingIndication() : ConversationSettings {
        typingIndication = false
        return this
    }

    fun displayUploadIndication(display: Boolean) : ConversationSettings {
        uploadDisplay = display
        return this
    }

    fun enableAutocompleteSupport(enable: Boolean) : ConversationSettings{
        autocompleteEnabled = enable
        return this
    }

    @JvmOverloads
    fun enableChatLogRequest(forScope : Scope, enable : Boolean, putIfPresent: Boolean = true) : ConversationSettings  {

        /*
        if there is existing setting in place, the default behaviour is to override it with the given enabled value.
        in case the correct behaviour should be to keep any existing setting then putIfPresent should be set to false
         */
        if (putIfPresent || !this.chatLogRequestEnalability.containsKey(forScope)) {
            chatLogRequestEnalability.put(forScope, enable)
        }

        return this
    }

    fun enableFloatingDatestamp(enabled : Boolean) : ConversationSettings {
        datestampFtr.enableFloatingDatestamp = enabled

        return this
    }

    /**
     * Read back as isEnabled("askAgent").
     */
    fun enableLiveAgent(enable:Boolean) : ConversationSettings {
        askAgent = enable
        return this
    }

    /**
     * Shares its field with shouldHoldOnLiveAgentRequest, so whichever of the two is called last
     * wins.
     */
    fun enableMultiRequestsOnLiveAgent(enable:Boolean) : ConversationSettings {
        enableMultiRequestsOnLiveAgent = enable
        return  this
    }

    /**
     * Read back as isEnabled("enableOfflineMultiRequests").
     */
    fun enableOfflineMultiRequests(enable: Boolean) : ConversationSettings {
        offlineSettings.enableMultiRequest = enable
        return this
    }

    /**
     * Instant feedback is stored only when feedback is enabled, so feedbackEnable(false, true)
     * leaves both false; enabled true with instant false makes the feature report timed feedback.
     */
    internal fun feedbackEnable(enabled: Boolean, instantFeedback: Boolean = false) : ConversationSettings {
        feedback.enabled = enabled
        feedback.instantFeedback = enabled && instantFeedback

        return this
    }

    /**
     * Returns an empty string when no feedback text was set.
     */
    fun feedbackText() = feedback.feedbackText ?: ""

    /**
     * Not clamped; feedbackTimeout() returns the value as given.
     */
    fun feedbackTimeout(timeout : Int) : ConversationSettings {
        feedback.timeout = timeout
        return this
    }

    /**
     * A scope with no entry reads as false.
     */
    fun isChatLogRequestEnabled(forScope : Scope) : Boolean = chatLogRequestEnalability.get(forScope) ?: false

    /**
     * Maps a feature name to its stored switch; a null switch or an unknown name returns
     * defaultStatus, and the voice names read the booleans of the current voiceSupport.
     * FloatingDatestamp is true only when datestamp is enabled and floating is true; datestamp
     * false gives false even when floating is true, and an unset datestamp gives the default.
     */
    fun isEnabled(name : String, defaultStatus:Boolean = false,scope : Scope? = null) : Boolean {
        return when (name) {
            "VoiceToVoice" -> voiceSettings.voiceSupport?.vocToVoc ?: defaultStatus
            "SpeechRecognition" -> voiceSettings.voiceSupport?.speechRecognition ?: defaultStatus
            "HandsFree" -> voiceSettings.voiceSupport?.handsFree ?: defaultStatus
            "TimedFeedback" -> isTimedFeedbackEnabled() ?: defaultStatus
            "InstantFeedback" -> isInstantFeedbackEnabled() ?: defaultStatus
            "Autocomplete" -> autocompleteEnabled ?: defaultStatus
            "DatestampDisplay" -> isDatestampEnabled() ?: defaultStatus
            "ChatScroller" -> chatScroller.enabled ?: defaultStatus
            "TimestampDisplay" -> isTimestampEnabled() ?: defaultStatus
            "FloatingDatestamp" -> isDatestampEnabled()?.let { it && isFloatingDatestampEnabled() == true } ?: defaultStatus

            "enableOfflineMultiRequests" -> offlineSettings.enableMultiRequest ?: defaultStatus
            "askAgent" -> askAgent ?: defaultStatus
            "typingIndication" -> typingIndication ?: defaultStatus
            "chatbar" -> chatbarDisplay ?: defaultStatus
            "endLiveChatSupport" -> endLiveChatSupport ?: defaultStatus
            "file_upload_trigger" -> uploadDisplay ?: defaultStatus
            "FetchChatLogRequest" -> scope?.let { isChatLogRequestEnabled(it) } ?: defaultStatus
            "enableMultiRequestsOnLiveAgent" -> enableMultiRequestsOnLiveAgent ?: defaultStatus
            // unrecognized feature names fall back to the given default
            else -> defaultStatus
        }
    }

    @Throws(IllegalAccessException::class)
    fun logFeedbackFeature() {
        // Delegates to the feedback feature, which reads its own fields reflectively.
        feedback.logFeatureConfigurations()
    }

    fun requestTimeout(timeout: Long) : ConversationSettings {
        requestTimeout = timeout
        return  this
    }

    /**
     * values outside ReadmoreThresholdRange are clamped to the range bounds
     */
    fun setReadMoreThreshold(threshold: Int?): ConversationSettings {
        // A null threshold leaves any earlier value unchanged.
        if (threshold!= null) {
            // Example: 100 becomes 320, 1000 becomes 640, and 500 is kept.
            readMoreThreshold = when {
                ReadmoreThresholdRange.contains(threshold) -> threshold
                threshold < ReadmoreThresholdRange.first -> ReadmoreThresholdRange.first
                else -> ReadmoreThresholdRange.last
            }
        }

        return this
    }

    fun shouldHoldOnLiveAgentRequest(hold : Boolean) : ConversationSettings {
        // Holding is stored as the inverse of multi-requests: passing true for hold writes false
        // to enableMultiRequestsOnLiveAgent.
        enableMultiRequestsOnLiveAgent = !hold
        return this
    }

    fun speechEnable (enabled : Boolean) : ConversationSettings {
        voiceSettings.voiceSupport = when (enabled){
            // DefaultVoiceSupport is kept when it already includes speech recognition; otherwise
            // only speech recognition is enabled.
            true -> DefaultVoiceSupport.takeIf { it.speechRecognition } ?: VoiceSupport.SpeechRecognition
            else -> VoiceSupport.None
        }
        return this
    }

    /**
     * Replaces the whole style object rather than merging its members.
     */
    fun textStyleConfig(styleConfig : StyleConfig) : ConversationSettings {
        textStyleConfig = styleConfig
        return this
    }

    /**
     * Overwrites both values, including the style, with whatever is passed.
     */
    fun timestampConfig(enabled: Boolean, timestampStyle: TimestampStyle) : ConversationSettings {
        timestamp.enabled = enabled
        timestamp.style = timestampStyle
        return this
    }

    fun timestampStyle() = timestamp.style

    /**
     * Replaces the instance, so values set on the previous VoiceSettings, for example by
     * speechEnable, are dropped.
     */
    fun voiceSettings(voiceSettings: VoiceSettings) : ConversationSettings  {
        this.voiceSettings = voiceSettings
        return this
    }


    override fun describeContents()= 0

    /**
     * Each nullable flag is written as a 0 marker, or a 1 marker followed by the boxed value, so
     * null survives the round trip. The parcel constructor reads the same sequence, so a field
     * added here must be added at the same position there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (requireAPIKey== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(requireAPIKey)
        }
        if (askAgent== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(askAgent)
        }
        if (typingIndication== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(typingIndication)
        }
        if (chatbarDisplay== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(chatbarDisplay)
        }
        if (endLiveChatSupport== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(endLiveChatSupport)
        }
        if (uploadDisplay== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(uploadDisplay)
        }
        if (enableMultiRequestsOnLiveAgent== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(enableMultiRequestsOnLiveAgent)
        }

        if (readMoreThreshold== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(readMoreThreshold)
        }
        // The nested features follow the flags in a fixed order: feedback, voice, scroller,
        // timestamp, style, datestamp.
        feedback.writeToParcel(dest,flags)
        voiceSettings.writeToParcel(dest, flags)
        chatScroller.writeToParcel(dest,flags)
        timestamp.writeToParcel(dest,flags)
        textStyleConfig.writeToParcel(dest,flags)
        datestampFtr.writeToParcel(dest,flags)
        // OfflineSettings is not Parcelable, so its single field is written inline using the same
        // marker scheme.
        if (offlineSettings.enableMultiRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(offlineSettings.enableMultiRequest)
        }
        if (requestTimeout == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeValue(requestTimeout)
        }


    }

    /**
     * Falls back to 30, the same value as DefaultFeedbackTimeout, when no timeout was set.
     */
    fun  feedbackTimeout() = feedback.timeout ?: 30

    /**
     * Restores the state written by writeToParcel, reading markers and values in the same order; a
     * 0 marker leaves the field null.
     */
    protected constructor(parcel: Parcel) : this() {

        requireAPIKey = if (parcel.readInt() == 0) null else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean
        askAgent = if (parcel.readInt() == 0) null else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean
        typingIndication = if (parcel.readInt() == 0) null else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean
        chatbarDisplay = if (parcel.readInt() == 0) null else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean
        endLiveChatSupport = if (parcel.readInt() == 0) null else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean
        uploadDisplay = if (parcel.readInt() == 0) null else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean
        enableMultiRequestsOnLiveAgent = if (parcel.readInt() == 0) { null } else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean
        readMoreThreshold = if (parcel.readInt() == 0) null else parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int


        // The non-null assertions throw if a nested feature reads back as null.
        feedback = parcel.readParcelable(FeedbackFtr::class.java.classLoader)!!
        voiceSettings = parcel.readParcelable(VoiceSettings::class.java.classLoader)!!
        chatScroller = parcel.readParcelable(ChatScrollerFtr::class.java.classLoader)!!
        timestamp = parcel.readParcelable(TimestampFtr::class.java.classLoader)!!
       textStyleConfig = parcel.readParcelable(StyleConfig::class.java.classLoader)!!

        datestampFtr = parcel.readParcelable(DatestampFtr::class.java.classLoader)!!

        // Rebuilds OfflineSettings from its inline marker and value.
        offlineSettings = OfflineSettings(if (parcel.readInt() == 0) null else parcel.readValue(Boolean::class.javaPrimitiveType!!.classLoader) as Boolean)

        requestTimeout = if (parcel.readInt() == 0) null else parcel.readValue(Long::class.javaPrimitiveType!!.classLoader) as Long

    }




}
