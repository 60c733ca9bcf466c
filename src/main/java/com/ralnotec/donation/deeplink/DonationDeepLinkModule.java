/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnotec.donation.deeplink;

public class DonationDeepLinkModule {
}
