/*
 * Adds upload, send and speech-notification settings to the base autocomplete UI config. The
 * context constructor loads the default attach drawable and send settings, and the copy
 * constructor copies each field from another config.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.providers.SendUIConfig

open class ChatAutocompleteUIConfig: AutocompleteViewUIConfig {

    var showUpload = true

    var uploadImage: Drawable? = null

    var sendUIConfig: SendUIConfig

    var showSpeechSnackNotifications: Boolean = false

    constructor(context: Context): super(context) {
        uploadImage = ContextCompat.getDrawable(context, R.drawable.attach_selector)
        sendUIConfig = SendUIConfig(context)
    }

    /**
     * The drawable and sendUIConfig are shared by reference with the source, so changing one of
     * them inside the copy affects both configs.
     */
    constructor(uiConfig: ChatAutocompleteUIConfig): super(uiConfig) {
        uploadImage = uiConfig.uploadImage
        showUpload = uiConfig.showUpload
        showSpeechSnackNotifications = uiConfig.showSpeechSnackNotifications
        sendUIConfig = uiConfig.sendUIConfig
    }
}
