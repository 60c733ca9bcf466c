/*
 * Holds the category id, order id and two flags for opening order details, as public fields set by
 * one of two constructors.
 */
package com.ralnotec.sdk.web.model;

public class WebViewOrderDetailsOpenEvent {

    public WebViewOrderDetailsOpenEvent(int categoryId, String orderId,boolean isPaymentFlow) {
        this.categoryId = categoryId;
        this.orderId = orderId;
        this.isPaymentFlow = isPaymentFlow;
        // The three-argument form always clears isBaseScreen, so only the four-argument
        // constructor can mark the screen as a base screen.
        this.isBaseScreen = false;
    }
    public WebViewOrderDetailsOpenEvent(int categoryId, String orderId,boolean isPaymentFlow, boolean isBaseScreen) {
        this.categoryId = categoryId;
        this.orderId = orderId;
        this.isPaymentFlow = isPaymentFlow;
        this.isBaseScreen = isBaseScreen;
    }

    public boolean isPaymentFlow;

    public int categoryId;

    public String orderId;

    public boolean isBaseScreen;

}
