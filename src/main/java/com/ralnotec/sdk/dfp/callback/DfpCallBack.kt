/*
 * Lets a view holder report a click on the ad at a position.
 */
package com.ralnotec.sdk.dfp.callback

interface DfpCallBack {
    fun adOnClick(position: Int)
}
