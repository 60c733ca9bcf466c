/*
 * Plain holder pairing a numeric category id with an order id, both set by the constructor.
 */
package com.ralnotec.sdk.web.model;

public class CategoryCustomerSupportOpenEvent {

    public CategoryCustomerSupportOpenEvent(int categoryId,String orderId) {
        this.categoryId = categoryId;
        this.orderId = orderId;
    }

    public int categoryId;
    public String orderId;
}
