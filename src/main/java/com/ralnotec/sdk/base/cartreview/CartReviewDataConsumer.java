/*
 * Receives the initial category and cart data from the activity, then later cart updates.
 */
package com.ralnotec.sdk.base.cartreview;

import com.ralnotec.sdk.model.CartDataBean;
import com.ralnotec.sdk.model.CartReviewResponse;

@Deprecated
public interface CartReviewDataConsumer {

    void consumeCategoryData(CartReviewResponse cartReviewResponse);

    void consumeCartData(CartDataBean cartData);

    void updateCart(CartDataBean cartData);

    String getEventData();
}
