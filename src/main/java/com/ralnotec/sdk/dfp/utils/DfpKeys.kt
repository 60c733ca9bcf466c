/*
 * Asset names for reading fields of a DFP custom template ad; DfpAdModel and DfpApiUtil read
 * IMAGE, DEEP_LINK and CREATIVE_ID.
 */
package com.ralnotec.sdk.dfp.utils

object DfpKeys {
    const val IMAGE = "image"
    const val DESCRIPTION = "description"
    const val POSITION = "position"
    const val CATEGORY = "category"
    const val TITLE = "title"
    const val CREATIVE_ID = "creative_id"
    const val LINE_ITEM_ID = "line_item_id"
    const val ORDER_ID = "order_id"
    const val COUPON_CODE = "coupon_code"
    const val ACTION_NAME = "action_name"
    const val DEEP_LINK = "deeplink"
}
