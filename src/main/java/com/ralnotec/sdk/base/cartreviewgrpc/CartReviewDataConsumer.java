package com.ralnotec.sdk.base.cartreviewgrpc;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;

/** The category's part of the cart review screen: it shows the category's data and follows cart changes. */
public interface CartReviewDataConsumer {
    void consumeCategoryData(CartReviewResponse cartReviewResponse);

    void updateCartData(GetCartResponse cartData);
}
