/*
 * Maps numeric category ids to display names for transaction history and formats mobile subtitles
 * with a country dial code; it also holds the string keys under which transaction fields are
 * passed around.
 */
package com.ralnotec.sdk.base.mytransaction.grpc.utils;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;

public class TransactionHistoryUtils {
    /**
     * Keys are used verbatim as map or extra names, so changing a value breaks any reader that
     * looks up the old string.
     */
    public static final String KEY_TRANSACTION_ID = "transactionId";
    public static final String KEY_COUNTRY_CODE = "countryCode";

    public static final String KEY_TITLE = "title";
    public static final String KEY_SUBTITLE = "subTitle";
    public static final String KEY_RETURN_DATE = "returnDate";
    public static final String KEY_DEPARTURE_DATE = "departureDate";
    public static final String KEY_BASE_URL = "baseUrl";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_DESTINATION = "destination";
    public static final String KEY_DEPARTURE = "departure";
    public static final String KEY_COUNTRY_FLAG_URL = "countryFlagUrl";
    public static final String KEY_IS_ROUND_TRIP = "isRoundTrip";
    public static final String KEY_DATE_TIME = "date_time";
    public static final String KEY_OPERATOR_IMAGE_URL = "operatorImageUrl";

    /**
     * Known ids return a fixed English label (for example 17 gives "Hotels"); any other id,
     * including 0 or negatives, falls through to the localized generic name.
     */
    public static String getCategoryName(int categoryId) {
        switch (categoryId) {
            case 1:
                return "Recharge";
            case 2:
                return "Bill Payment";
            case 7:
                return "Flights";
            case 17:
                return "Hotels";
            case 18:
                return "Bus";
            case 11:
                return "Cabs";
            case 27:
                return "Gift Cards";
            case 19:
                return "Donation";
            default:
                // Needs the application instance to be available, because the label is read from
                // resources at call time.
                return NucleiApplication.getString(R.string.nu_generic_category_name);
        }
    }

    /**
     * Builds "+countryCode - subtitle"; for countryCode "91" and subtitle "Airtel" the result is
     * "+91 - Airtel", and null inputs appear as the text "null".
     */
    public static String getSubTitleWithCountryCodeForMobileCate(String countryCode, String subtitle) {
        return "+" + countryCode + " - " + subtitle;
    }

}
