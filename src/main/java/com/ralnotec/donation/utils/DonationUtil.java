/*
 * Helpers for the donation code: a random UUID string for use as an identifier, and conversion of
 * place-id-to-address entries into AutoCompleteData items.
 */
package com.ralnotec.donation.utils;

import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class DonationUtil {
    public static String generateUid() {
        return UUID.randomUUID().toString();
    }

    private static AutoCompleteData getAutoCompleteDataItem(Map.Entry<String,String> entry) {
        AutoCompleteData autoCompleteData = new AutoCompleteData();
        autoCompleteData.placeId = entry.getKey();
        autoCompleteData.placeAddress = entry.getValue();
        return autoCompleteData;
    }

    /**
     * Builds one item per entry, with the key as placeId and the value as placeAddress, in the
     * set's iteration order; an empty set gives an empty list.
     */
    public static List<AutoCompleteData> getAutoCompleteDataListFromResponse(Set<Map.Entry<String,String>> placeIdAndPlaceAddressMap) {
        List<AutoCompleteData> autoCompleteDataList = new ArrayList<>();
        for (Map.Entry<String, String> entry : placeIdAndPlaceAddressMap) {
            autoCompleteDataList.add(getAutoCompleteDataItem(entry));
        }
        return autoCompleteDataList;
    }
}
