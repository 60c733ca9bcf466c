/*
 * Integer constants 0 to 3 naming landing view types, declared as annotation fields.
 */
package com.ralnotec.donation.enums;

public @interface DonationLandingViewType{
    int EMPTY=0;
    int BANNERS=1;
    int CAUSE_CATEGORY_LIST=2;
    int RECOMMENDED_CAUSE=3;
}
