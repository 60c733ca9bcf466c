package com.ralnotec.sdk.model;

import java.io.Serializable;

/**
 * A cart review as the server sends it: the cart and the category's own details (typed by each
 * category, e.g. recharge's RechargeDetails).
 */
public class CartReviewResponse<T> implements Serializable {
    public CartDataBean cartBO;

    public T categoryBO;
}
