/*
 * Holds the feedback feature options, each nullable so that an unset value can be told apart from
 * false or zero, plus a FeedbackConfiguration that is always present. The two derived getters turn
 * enabled and instantFeedback into the instant and timed modes that ConversationSettings.isEnabled
 * reads. Parcelling writes each nullable value as a marker followed by the value, then the text
 * and the nested configuration.
 */
package com.welrolix.nanoengine.model.configuration

import android.os.Parcel
import android.os.Parcelable
import com.welrolix.nanoengine.FeedbackConfiguration

class FeedbackFtr(var enabled: Boolean? = null, var instantFeedback: Boolean? = null, var timeout: Int? = null, var feedbackText: String? = null, var feedbackConfig: FeedbackConfiguration = FeedbackConfiguration()) : Parcelable {

    val isInstantFeedbackEnabled: Boolean?
        get() = instantFeedback

    /**
     * Timed feedback needs enabled true and instantFeedback exactly false: enabled true with
     * instantFeedback null gives false, and an unset enabled gives null.
     */
    val isTimedFeedbackEnabled: Boolean?
        get() = enabled?.and(instantFeedback == false)

    /**
     * Reads in write order; the non-null assertion throws if the configuration reads back as null.
     */
    constructor(parcel: Parcel) : this(
        enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        instantFeedback = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        timeout = if (parcel.readInt() != 0) parcel.readInt() else null,
        feedbackText = parcel.readString(),
        feedbackConfig = parcel.readParcelable<FeedbackConfiguration>(FeedbackFtr::class.java.classLoader)!!
    )

    /**
     * Reflects over the fields declared in this class, then delegates to the configuration's own
     * logger.
     */
    fun logFeatureConfigurations() {
        StringBuilder().append("\n############################################\n")
            .append("\n>>> Feedback feature configurations: <<<\n\n")
            .append(FeedbackFtr::class.java.declaredFields.map { it.name + " = " + it.get(this) }.joinToString("\n"))
            .append("\n\n############################################\n")
            .toString()

        feedbackConfig.logFeedbackConfigurations()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        enabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        instantFeedback?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        timeout?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(feedbackText)
        parcel.writeParcelable(feedbackConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedbackFtr> {
        override fun createFromParcel(parcel: Parcel): FeedbackFtr {
            return FeedbackFtr(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackFtr?> {
            return arrayOfNulls(size)
        }
    }
}
