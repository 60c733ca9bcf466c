/*
 * Shared constants for the donation screens: grid span, page and list sizes, a maximum donation
 * amount, and string keys for amount, address fields and program NGO id.
 */
package com.ralnotec.donation;

public interface DonationConstant {
    int GRID_SPAN_COUNT = 4;
    String ALL = "All";
    String AMOUNT = "amount";
    String PINCODE = "pincode";
    String COUNTRY = "country";
    String STREET = "street";
    String STATE = "state";
    String CITY = "city";
    String PROGRAM_NGO_ID = "programNgoId";
    int MAX_AMOUNT_DONATE = 49999;
    int PAGE_LIMIT = 10;
    int SHOW_LIST_SIZE = 4;
}
