/*
 * Holds one postal address of a contact, and turns a type code into a label: the cursor's custom
 * label, the localized name or a fixed word.
 */
package com.ralnotec.sdk.web.helper.contact_service.model;

import android.content.res.Resources;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.HashMap;

/** A postal address of a contact. */
public class PostalAddress {
    public final String label;
    public final String street;
    public final String city;
    public final String postcode;
    public final String region;
    public final String country;
    public final int type;

    public PostalAddress(String label, String street, String city, String postcode, String region, String country, int type) {
        this.label = label;
        this.street = street;
        this.city = city;
        this.postcode = postcode;
        this.region = region;
        this.country = country;
        this.type = type;
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("label", label);
        map.put("street", street);
        map.put("city", city);
        map.put("postcode", postcode);
        map.put("region", region);
        map.put("country", country);
        // Only the label and the address parts go into the map; the type code does not.
        return map;
    }

    public static String getLabel(Resources resources, int type, Cursor cursor, boolean localizedLabel) {
        if (type == CommonDataKinds.StructuredPostal.TYPE_CUSTOM) {
            // The cursor must be on the address row, since the custom label comes from its current
            // row.
            return cursor.getString(cursor.getColumnIndex(CommonDataKinds.StructuredPostal.LABEL));
        }
        if (localizedLabel) {
            return CommonDataKinds.StructuredPostal.getTypeLabel(resources, type, "").toString().toLowerCase();
        }
        switch (type) {
            case CommonDataKinds.StructuredPostal.TYPE_HOME: return "home";
            case CommonDataKinds.StructuredPostal.TYPE_WORK: return "work";
            // Only home and work have their own fixed words; every other type gives "other".
            default: return "other";
        }
    }
}
