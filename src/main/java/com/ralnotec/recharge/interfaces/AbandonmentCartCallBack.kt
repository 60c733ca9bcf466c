/*
 * Callbacks for an abandoned-cart entry: a CTA tap with a flag for the recharge-now CTA, a
 * close-icon tap carrying the cart id, and an item tap.
 */
package com.ralnotec.recharge.interfaces

import com.ralnotec.recharge.model.AbandonCartResponse

interface AbandonmentCartCallBack {
    fun onAbandonmentCartCtaClick(abandonmentCartResponse: AbandonCartResponse?, isRechargeNowCtaClicked:Boolean)
    fun onAbandonmentCloseIconClicked(cartId: String?)
    fun onAbandonmentCartItemClick(abandonmentCartResponse: AbandonCartResponse?)

}
