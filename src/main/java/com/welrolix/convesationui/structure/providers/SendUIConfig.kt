/*
 * Holds the default look of the send bar, with every drawable, string and colour loaded from the
 * given context's resources when the object is built.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.nanoengine.model.configuration.StyleConfig

class SendUIConfig (context: Context) {

    /**
     * Groups the speech-related controls; holdImage starts as null, while the other three are
     * filled from resources.
     */
    class SpeecherUIConfig(context: Context) {
        var speakerImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.speaker_on)
        var holdImage: Drawable? = null
        var micImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.speech_mic_selector)
        var speechContentDescription: String = context.getString(R.string.speech_cd)
    }

    var speecherUIConfig: SpeecherUIConfig = SpeecherUIConfig(context)
    /**
     * ContextCompat.getDrawable may return null, so views reading these nullable drawables must
     * handle null.
     */
    var sendImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.send_selector)
    var keyboardImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.keyboard)

    var textStyle: StyleConfig? =
        StyleConfig(color = ContextCompat.getColor(context, R.color.send_text))
    /**
     * altHint and sendText both start from the same send string resource and can be changed
     * separately afterwards.
     */
    var altHint: String? = context.getString(R.string.send)
    var sendText: String? = context.getString(R.string.send)
    var sendContentDescription: String? = context.getString(R.string.send_cd)
}
