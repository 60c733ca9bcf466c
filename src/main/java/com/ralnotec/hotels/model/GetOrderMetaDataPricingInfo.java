package com.ralnotec.hotels.model;

/**
 * One price row of a booking's order metadata: its title and amount.
 */
public class GetOrderMetaDataPricingInfo {

    String title;
    String totalPrice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
