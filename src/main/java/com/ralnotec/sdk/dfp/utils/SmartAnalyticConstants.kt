/*
 * Holds the event name DfpPosterAdapter logs when a banner is clicked.
 */
package com.ralnotec.sdk.dfp.utils

object SmartAnalyticConstants {
    object SmartEventNames {
        val BANNER_ITEM_CLICKED: String = "banner_item_clicked"
    }
}
