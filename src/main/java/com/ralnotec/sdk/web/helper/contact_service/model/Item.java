/*
 * Holds an email or phone entry's label, value and contact type, and maps a type code to the label
 * text.
 */
package com.ralnotec.sdk.web.helper.contact_service.model;

import android.content.res.Resources;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.HashMap;

/** A labelled value of a contact: an email address or a phone number. */
public class Item {
    public final String label;
    public final String value;
    public final int type;

    public Item(String label, String value, int type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("label", label);
        // The type code is not put in the map; the web side gets only label and value.
        map.put("value", value);
        return map;
    }

    /** The label of an email of this type: the custom label for TYPE_CUSTOM, else the localized or plain name. */
    public static String getEmailLabel(Resources resources, int type, Cursor cursor, boolean localizedLabel) {
        if (type == CommonDataKinds.Email.TYPE_CUSTOM) {
            // The cursor must sit on the contact's data row, since the custom label is read from
            // its current row.
            return cursor.getString(cursor.getColumnIndex(CommonDataKinds.Email.LABEL));
        }
        if (localizedLabel) {
            // getTypeLabel gives the system's name for the type in the current locale,
            // lower-cased, and the empty string is what it uses for a custom label.
            return CommonDataKinds.Email.getTypeLabel(resources, type, "").toString().toLowerCase();
        }
        switch (type) {
            case CommonDataKinds.Email.TYPE_HOME: return "home";
            case CommonDataKinds.Email.TYPE_WORK: return "work";
            case CommonDataKinds.Email.TYPE_MOBILE: return "mobile";
            // Types not listed, TYPE_OTHER among them, fall back to "other".
            default: return "other";
        }
    }

    /** The label of a phone number of this type, as for emails. */
    public static String getPhoneLabel(Resources resources, int type, Cursor cursor, boolean localizedLabel) {
        if (type == CommonDataKinds.Phone.TYPE_CUSTOM) {
            return cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.LABEL));
        }
        if (localizedLabel) {
            return CommonDataKinds.Phone.getTypeLabel(resources, type, "").toString().toLowerCase();
        }
        switch (type) {
            case CommonDataKinds.Phone.TYPE_HOME: return "home";
            case CommonDataKinds.Phone.TYPE_WORK: return "work";
            case CommonDataKinds.Phone.TYPE_MOBILE: return "mobile";
            // TYPE_FAX_WORK gives "fax work"; types not listed here, such as TYPE_ASSISTANT,
            // become "other".
            case CommonDataKinds.Phone.TYPE_FAX_WORK: return "fax work";
            case CommonDataKinds.Phone.TYPE_FAX_HOME: return "fax home";
            case CommonDataKinds.Phone.TYPE_MAIN: return "main";
            case CommonDataKinds.Phone.TYPE_COMPANY_MAIN: return "company";
            case CommonDataKinds.Phone.TYPE_PAGER: return "pager";
            default: return "other";
        }
    }
}
