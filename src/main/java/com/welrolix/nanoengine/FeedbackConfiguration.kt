/*
 * Holds the texts and type codes that drive the feedback UI, filled by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. Setting dictionary
 * fills any still-empty instant-feedback texts from its entries. applyOther overlays another
 * configuration's String and Int fields that differ from a fresh instance, and getNegativeOptions
 * turns the current texts into two negative choices. The parcel constructor and writeToParcel must
 * read and write fields in the same order.
 */
package com.welrolix.nanoengine

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import androidx.annotation.RestrictTo
import com.google.gson.annotations.SerializedName
import com.welrolix.sdkcore.utils.readSafeString

class FeedbackConfiguration() : Parcelable {

    /**
     * The companion is both the Parcelable creator Android looks up and the home of the type and
     * dialog-type constants.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackConfiguration> {
        /**
         * Values for type; a new instance starts as TextualFeedback.
         */
        const val IconicFeedback = 0
        const val TextualFeedback = 1

        const val NotAllowed = "Feedback is not allowed"

        /**
         * Values for badFeedbackType; a new instance starts as DIALOG_TYPE_TEXT_AND_MULTIPLE.
         */
        const val DIALOG_TYPE_TEXT_AND_MULTIPLE = 0
        const val DIALOG_TYPE_MULTIPLE_CHOICE = 1
        const val DIALOG_TYPE_OPEN_TEXT = 2
        const val DIALOG_TYPE_UNKNOWN = -1

        /**
         * Lets lint flag an Int marked FeedbackDialogType that is not one of the four codes; with
         * SOURCE retention nothing remains at runtime.
         */
        @IntDef(value = [
            DIALOG_TYPE_TEXT_AND_MULTIPLE,
            DIALOG_TYPE_MULTIPLE_CHOICE,
            DIALOG_TYPE_OPEN_TEXT,
            DIALOG_TYPE_UNKNOWN
        ])

        @Retention(AnnotationRetention.SOURCE)
        annotation class FeedbackDialogType

        override fun createFromParcel(parcel: Parcel): FeedbackConfiguration {
            return FeedbackConfiguration(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which Android fills while unparceling.
         */
        override fun newArray(size: Int): Array<FeedbackConfiguration?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * One negative feedback choice: the label shown, a reason code, and an optional follow-up
     * prompt and option label.
     */
    class NegativeOptionAction(
            var text: String,
            var reason:String,
            var actionPrompt: String? = null,
            var actionOption:String? = null
    ){
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; swapping any two reads would
     * assign one string to another field. Fields not read here, such as disclaimerText and
     * negativeFeedbackQuestion, keep their initial values.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        badFeedbackType = parcel.readInt()
        negativeButtonText = parcel.readSafeString()
        positiveButtonText = parcel.readSafeString()
        customiseText = parcel.readSafeString()
        instantFeedbackProvideFeedbackButtonText = parcel.readSafeString()
        instantFeedbackTextualFeedbackRequestText = parcel.readSafeString()
        instantFeedbackIrrelevantButtonText = parcel.readSafeString()
        instantFeedbackInaccurateButtonText = parcel.readSafeString()
        instantFeedbackGeneralReplyText = parcel.readSafeString()
        instantFeedbackNegativeFeedbackReplyText = parcel.readSafeString()
        // readMap adds entries to the existing map in place, so the dictionary setter and
        // fillDefaults do not run here.
        parcel.readMap(dictionary, String::class.java.classLoader)
    }

    @SerializedName("feedbackPositiveButtonText")
    @FeedbackUse(description = "In textual typed feedback, the positive feedback text")
    var positiveButtonText: String = ""
        /**
         * Readable everywhere but assignable only inside this module, as with the other internal
         * setters.
         */
        internal set

    @SerializedName("feedbackNegativeButtonText")
    @FeedbackUse(description = "In textual typed feedback, the negative feedback text")
    var negativeButtonText: String = ""
        internal set

    @SerializedName("feedbackType")
    @FeedbackUse(description = "Defines the feedback UI display type. can be icons or texts")
    var type : Int = TextualFeedback

    @SerializedName("feedbackDialogType")
    @FeedbackUse(description = "Defines the type of the bad feedback. Currently there is only one type support")
    var badFeedbackType : Int = DIALOG_TYPE_TEXT_AND_MULTIPLE

    @SerializedName("feedbackCustomiseText")
    @FeedbackUse(description = "In textual typed feedback, the label content before buttons")
    var customiseText = ""
        internal set

    /**
     * Has no SerializedName key; its only assignment is in fillDefaults, from the "dialogTitle"
     * entry.
     */
    @FeedbackUse(description = "Displayed as bubbled text once bad feedback is selected.")
    var negativeFeedbackQuestion: String = ""

    @SerializedName("feedbackDisclaimerText")
    var disclaimerText: String = ""
        internal set

    @SerializedName("feedbackBoxText")
    var feedbackBoxTextHint: String = ""
        internal set

    @SerializedName("feedbackBottomText")
    var submitNegativeButtonText: String = ""
        internal set

    @FeedbackUse(description = "some default texts are taken from this property")
    var dictionary: MutableMap<String, String> = mutableMapOf()
        /**
         * Assigning a new map stores it and then fills default texts from it; mutating the map in
         * place does not trigger this.
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        set(value) {
            field = value
            fillDefaults(value)
        }

    @SerializedName("instantFeedbackInaccurateButtonText")
    @FeedbackUse(description = "Multiple choice search problem")
    var instantFeedbackInaccurateButtonText: String = ""
        internal set

    @SerializedName("instantFeedbackIrrelevantButtonText")
    @FeedbackUse(description = "Multiple choice problem with answer. will lead to the open text feedback.")
    var instantFeedbackIrrelevantButtonText: String = ""
        internal set

    @SerializedName("instantFeedbackGeneralReplyText")
    @FeedbackUse(description = "will be displayed in an incoming bubble after user sent a feedback")
    var instantFeedbackGeneralReplyText: String = ""
        internal set

    @SerializedName("instantFeedbackNegativeFeedbackReplyText")
    @FeedbackUse(description = "will be displayed in an incoming bubble after user selected to give open text")
    var instantFeedbackNegativeFeedbackReplyText: String = ""
        internal set

    @SerializedName("instantFeedbackTextualFeedbackRequestText")
    @FeedbackUse(description = "will be displayed in an incoming bubble after negative feedback - irrelevant answer had been chosen")
    var instantFeedbackTextualFeedbackRequestText: String = ""
        internal set

    @SerializedName("instantFeedbackProvideFeedbackButtonText")
    @FeedbackUse(description = "will be displayed as a quick option when irrelevant after negative feedback - irrelevant answer had been chosen")
    var instantFeedbackProvideFeedbackButtonText: String = ""
        internal set

    /**
     * Fills each of five instant-feedback texts only while it is still empty. For example, an
     * empty general reply text with a "received" entry takes that entry, while a non-empty one is
     * kept. A missing key leaves the text as an empty string.
     */
    private fun fillDefaults(dictionary: Map<String, String>){
        if (instantFeedbackProvideFeedbackButtonText.isEmpty())
            instantFeedbackProvideFeedbackButtonText = dictionary["actionButton"] ?: ""

        if (instantFeedbackIrrelevantButtonText.isEmpty())
            instantFeedbackIrrelevantButtonText = dictionary["missingOrIncorrectInfo"] ?: ""

        if (instantFeedbackInaccurateButtonText.isEmpty())
            instantFeedbackInaccurateButtonText = dictionary["incorrectSearchResult"] ?: ""

        if (instantFeedbackGeneralReplyText.isEmpty())
            instantFeedbackGeneralReplyText = dictionary["received"] ?: ""

        if (instantFeedbackNegativeFeedbackReplyText.isEmpty())
            instantFeedbackNegativeFeedbackReplyText = dictionary["actionPrompt"] ?: ""

        // Unlike the lines above, this always overwrites, and becomes empty when "dialogTitle" is
        // absent.
        negativeFeedbackQuestion = dictionary["dialogTitle"] ?: ""
    }

    /**
     * Copies into this object every declared String or primitive Int field of feedbackConfig whose
     * value differs from a freshly built instance.
     */
    fun applyOther(feedbackConfig: FeedbackConfiguration) {
        // A new instance holds the initial values: empty strings, type TextualFeedback and
        // badFeedbackType DIALOG_TYPE_TEXT_AND_MULTIPLE.
        val baseline = FeedbackConfiguration()
        feedbackConfig.javaClass.declaredFields
                .filter { it.type == String::class.java || it.type == Int::class.javaPrimitiveType}
                .forEach {
                    val other = it.get(feedbackConfig)
                    // For example, type IconicFeedback (0) differs from the baseline
                    // TextualFeedback (1) and is copied, while an empty positiveButtonText equals
                    // the baseline and leaves this object's text unchanged.
                    if (other != it.get(baseline)) {
                        it.set(this, other)
                    }
                }

        // Merges the dictionary only when this one is empty; putAll mutates in place, so the
        // setter and fillDefaults are not invoked.
        if (this.dictionary.isEmpty() && feedbackConfig.dictionary.isNotEmpty()) {
            this.dictionary.putAll(feedbackConfig.dictionary)
        }

    }

    /**
     * Builds text listing each field annotated with FeedbackUse as its name, current value and
     * description, followed by the negative options.
     */
    fun logFeedbackConfigurations(){

        val stringBuilder: StringBuilder = StringBuilder().append("\n############################################\n")
                .append("\n>>> Feedback configurations texts: <<<\n\n")
        stringBuilder.append(javaClass.declaredFields.filter {
            it.isAnnotationPresent(FeedbackUse::class.java)
        }.map { field ->
            val annotation = field.getAnnotation(FeedbackUse::class.java)
            annotation?.let {
                "${field.name} = ${field[this]}\n\t(desc= ${it.description})"
            }

        }.joinToString("\n\n"))

        stringBuilder.append("\n\n############################################\n")
                .append("\n>>> Negative feedback options: <<<\n\n")
                .append(getNegativeOptions().map {
                    "text = ${it.text}, actionPrompt = ${it.actionPrompt}, actionOption = ${it.actionOption}"
                })
                .append("\n\n############################################\n").toString()

    }

    /**
     * Builds the two choices from the current texts on each call. "wrongContent" carries the
     * textual request text as prompt and the provide-feedback button text as option, and
     * "wrongAnswer" has neither.
     */
    fun getNegativeOptions(): Array<NegativeOptionAction> {

        return arrayOf(
                NegativeOptionAction(instantFeedbackInaccurateButtonText, "wrongContent", instantFeedbackTextualFeedbackRequestText, instantFeedbackProvideFeedbackButtonText),
                NegativeOptionAction(instantFeedbackIrrelevantButtonText, "wrongAnswer")
        )
    }

    /**
     * The order here is the contract the parcel constructor reads back; both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(badFeedbackType)
        parcel.writeString(negativeButtonText)
        parcel.writeString(positiveButtonText)
        parcel.writeString(customiseText)
        parcel.writeString(instantFeedbackProvideFeedbackButtonText)
        parcel.writeString(instantFeedbackTextualFeedbackRequestText)
        parcel.writeString(instantFeedbackIrrelevantButtonText)
        parcel.writeString(instantFeedbackInaccurateButtonText)
        parcel.writeString(instantFeedbackGeneralReplyText)
        parcel.writeString(instantFeedbackNegativeFeedbackReplyText)
        // Writes the whole dictionary map last, matching the final readMap in the parcel
        // constructor.
        parcel.writeMap(dictionary)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

}
