/*
 * Channeling action for a phone number. The number and custom content are read as strings from the
 * dictionary passed to the base constructor.
 */
package com.welrolix.nanoclient.Channeling;

import java.util.HashMap;

public class NRChannelingPhoneNumber extends NRChanneling {

    private String phoneNumber;
    private String customContent;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCustomContent() {
        return customContent;
    }

    public NRChannelingPhoneNumber(HashMap<String, Object> dict) {
        super(dict);
        // The cast throws ClassCastException when the entry holds a non-String value.
        phoneNumber = (String) value("phoneNumber");
        customContent = (String) value("customContent");
        type = NRChanneling.NRChannelingType.PhoneNumber;
    }

}
