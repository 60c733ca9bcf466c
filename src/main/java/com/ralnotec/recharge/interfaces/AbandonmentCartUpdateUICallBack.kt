/*
 * One callback that passes the cart and whether browse plan was clicked.
 */
package com.ralnotec.recharge.interfaces

import com.ralnotec.recharge.model.AbandonCartResponse

interface AbandonmentCartUpdateUICallBack {
    fun onAbandonmentCartCta(abandonmentCartResponse: AbandonCartResponse, isBrowsePlanClicked: Boolean)
}
