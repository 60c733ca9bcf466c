/*
 * String checks for OTP messages: finding the first digit run in a body and matching a sender
 * against a key.
 */
package com.ralnotec.otpreader.util;

import java.util.Arrays;
import java.util.List;

public class Util {

    // Returns the first run of digits in the message, or null if there is none
    public String extractOtpFromMessage(String message) {
        // Example: "OTP: 123456 for txn 99" becomes " 123456 99" and splits into "123456" and
        // "99", so "123456" is returned. A message with no digits splits into one empty string and
        // gives null.
        String newMessage = message.replaceAll("[^0-9]+", " ");
        List<String> allValues = Arrays.asList(newMessage.trim().split(" "));

        if (allValues.size() > 0 && allValues.get(0) != null && !allValues.get(0).equals(""))
            return allValues.get(0);

        return null;
    }

    /**
     * Both arguments must be non-null. The match is case-insensitive containment, and a blank key
     * or sender never matches.
     */
    public boolean isValidSender(String key, String bankName) {
        bankName = bankName.toLowerCase().trim();
        key = key.toLowerCase().trim();

        if (bankName.length() == 0 || key.length() == 0) {
            return false;
        } else if (bankName.contains(key)) {
            return true;
        } else {
            return false;
        }
    }
}
