package com.ralnotec.recharge.utils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Splits a number picked from the contacts into its country code and the number within the
 * country, read in the region the phone is set to (an ISO code such as "IN"). A number that can't
 * be read keeps its digits and takes the region's code.
 */
public class PhoneNumberDetect {

    private final int countryCode;
    private final String mobileNumber;

    public PhoneNumberDetect(String number, String regionIso) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        String region = regionIso == null ? "" : regionIso.toUpperCase();
        int code;
        String national;
        try {
            Phonenumber.PhoneNumber parsed = util.parse(number, region);
            code = parsed.getCountryCode();
            national = String.valueOf(parsed.getNationalNumber());
        } catch (NumberParseException e) {
            code = util.getCountryCodeForRegion(region);
            national = number.replaceAll("[^0-9]", "");
        }
        countryCode = code;
        mobileNumber = national;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
