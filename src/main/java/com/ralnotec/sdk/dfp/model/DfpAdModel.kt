/*
 * Describes one loaded ad, copying the template's image URI, deeplink and creative id into
 * serializable strings so the model can be stored without its native ad.
 */
package com.ralnotec.sdk.dfp.model

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.gson.annotations.SerializedName
import com.ralnotec.sdk.dfp.utils.DfpKeys

class DfpAdModel constructor(
    val adUnit: String?,
    val adSpaceId: String,
    val categoryId: String,
    @Transient val nativeAd: NativeCustomTemplateAd? = null
) {
    /**
     * Each text field comes from a string template, so a missing ad or asset yields the text
     * "null".
     */
    @SerializedName("imageUrl")
    val imageUrl: String = "${nativeAd?.getImage(DfpKeys.IMAGE)?.uri}"

    @SerializedName("deeplink")
    val deeplink: String = "${nativeAd?.getText(DfpKeys.DEEP_LINK)}"

    @SerializedName("creativeID")
    val creativeID: String = "${nativeAd?.getText(DfpKeys.CREATIVE_ID)}"

    @SerializedName("adUnitId")
    val adUnitID: String? = adUnit

    @SerializedName("isImpressionTracked")
    var isImpressionTracked: Boolean = false
}
