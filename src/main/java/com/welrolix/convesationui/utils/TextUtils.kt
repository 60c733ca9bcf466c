package com.welrolix.convesationui.utils

import android.net.Uri
import android.text.Spanned
import android.text.TextUtils
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.UrlActionSpan

internal fun assetsFileUri(assetPath: String): String {
    // assetPath is appended as given, without escaping.
    return "file:///android_asset/$assetPath"
}

/**
 *  Internal utility function to provide the custom style string definition for @this StyleConfig instance.
 *
 * @return String - a css style string based on the @this StyleConfig instance
 */
internal fun StyleConfig.customFontStyle(): String {
    var customCss: String? = null

    (this as? CssStyleConfig)?.apply {
        // Only a CssStyleConfig with a fontUrl yields a @font-face rule. Every other style yields
        // an empty string.
        fontUrl?.let { customCss = "@font-face {font-family: \"$fontFamily\";src: url('$it');}"}
    }

    return customCss ?: ""
}

internal fun Spanned.linkUrlAction(onLinkPress: ((String) -> Unit)?): Int {
    // Returns the number of UrlActionSpans wired. With a null onLinkPress, the spans still get an
    // action that does nothing.
    return getSpans(0, length, UrlActionSpan::class.java).map {
        it.setUrlAction { url -> onLinkPress?.invoke(url) }
    }.size
}

internal fun String.linkedArticleId(): Long? {
    return Uri.parse(this).takeIf { it.scheme == "nanoreplinkid" }?.let {
        it.authority?.let { if (TextUtils.isDigitsOnly(it)) it.toLong() else null }
    }
}

fun resourceFileUri(resourcePath: String): String {
    return "file:///android_res/$resourcePath"
}
