/*
 * Holds the analytics event-name strings for the hotel flow, from the landing page through listing
 * and details clicks to payment. Each value is a lowercase snake_case string.
 */
package com.ralnotec.hotels.util;

public interface HotelAnalyticConstants {
    // Smart Event Model's names
    interface SmartEventNames {
        String HOTELS_LANDING_PAGE_SHOWN = "hotels_landing_page_shown";
        String HOTELS_LANDING_SEARCH_HOTELS_CLICKED = "hotels_landing_search_hotels_clicked";
        String HOTELS_LISTING_ITEM_CLICKED = "hotels_listing_item_clicked";
        String HOTELS_DETAILS_BOOK_CTA_CLICKED = "hotels_details_book_cta_clicked";
        String HOTELS_SEND_PAYMENT_CALL_TO_BANK = "hotels_send_payment_call_to_bank";
        String HOTELS_BOOKING_REVIEW_PAY_SECURELY_CLICKED = "hotels_booking_review_page_pay_securely_clicked";
    }
}//end interface
