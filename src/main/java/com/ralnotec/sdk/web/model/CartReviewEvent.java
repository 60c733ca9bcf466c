/*
 * Wraps one cart creation request in a public field so it travels as a single event object.
 */
package com.ralnotec.sdk.web.model;

import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;

public class CartReviewEvent {

    public CartReviewEvent(CreditScoreMessages$CreateAndPopulateCartRequest request) {
        this.request = request;
    }

    public CreditScoreMessages$CreateAndPopulateCartRequest request;

}
