/*
 * Static helpers for the recharge screens: reading a deep-link bundle argument and URI path
 * segments, checking the contacts-read permission, looking up a contact name by phone number,
 * turning a picked contact URI into a ContactData sent through an n_2 emitter, mapping a category
 * name to a numeric subtype, and reading an asset file into a string. The methods keep no mutable
 * state between calls. The two contact lookups query the contacts provider, which needs
 * READ_CONTACTS, the permission that checkReadContactPermission reports.
 */
package com.ralnotec.recharge.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.ralnotec.recharge.model.ContactData;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RechargeUtils {

    /**
     * Tag used when logging each deep-link path segment.
     */
    private static final String TAG = RechargeUtils.class.getSimpleName();
    private static final String COMPLETED = "Completed";
    private static final String IN_PROGRESS = "In progress";
    private static final String FAILED = "Failed";

    /**
     * Returns null when the bundle has no "rechargeMode" entry; the bundle itself must not be
     * null.
     */
    public static String fetchRechargeTypeFromDeepLink(Bundle arguments) {
        return arguments.getString("rechargeMode");
    }

    public static boolean checkReadContactPermission(Context context) {
        // Counts as granted when either the calling process or this app holds READ_CONTACTS.
        int res = context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS);
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * method to fetch contact name for given number
     *
     * @param context application context
     * @param number specified number to fetch contact name
     * @return contact name if name exists with @param number else null.
     */
    public static String getContactName(Context context, String number) {
        ContentResolver cr = context.getContentResolver();
        // The number is URI-encoded so characters such as '+' or '#' stay inside the single path
        // segment of the phone-lookup filter URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        // A null cursor from the provider gives a null name, the same as no match.
        if (cursor == null) {
            return null;
        }
        String contactName = null;
        // Only the first matching row is read, so when several contacts share the number the name
        // comes from whichever row the provider returns first.
        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return contactName;
    }

    public static n_2<ContactData> getObservableExtractNumberFromContacts(Uri contactData,
                                                                          Activity activity) {
        return n_2
                .create(emitter -> {
                    // The number comes from the phone data columns and the name from the
                    // display-name column of the picked contact row.
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.PhoneLookup.DISPLAY_NAME};
                    Cursor cursor = activity.getContentResolver().query(contactData, projection, null, null, null);
                    if (cursor == null) {
                        // On this path no ContactData and no completion are sent, only the error.
                        emitter.onError(new NullPointerException("cursor null"));
                    } else {
                        // Only the first row of the result is read and emitted.
                        cursor.moveToFirst();
                        int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                        String number = cursor.getString(phoneIndex);
                        // Strips hyphens, parentheses and spaces but keeps '+' and digits, e.g.
                        // "+1 (555) 123-4567" becomes "+15551234567".
                        number = number.replaceAll("[-() ]", "");
                        String name = cursor.getString(nameIndex);
                        ContactData data = new ContactData();
                        data.name = name;
                        data.number = number;
                        emitter.onNext(data);
                        // The cursor is closed after the single onNext and before onComplete.
                        cursor.close();
                        emitter.onComplete();
                    }
                });
    }

    /**
     * Case-insensitive mapping: "DTH" or "dth" gives 2, "DataCard" gives 3, and any other name,
     * including "Mobile", gives 1; a null name throws NullPointerException.
     */
    public static int getSubCategoryTypeFromName(String categoryName) {
        if (categoryName.equalsIgnoreCase("DTH")) {
            return 2;
        } else if (categoryName.equalsIgnoreCase("DataCard")) {
            return 3;
        } else {
            return 1;
        }
    }

    public static String loadJSONFromAsset(String fileName) {
        String json = null;
        try {

            // The asset is opened through the application context from NucleiApplication, so no
            // caller context is needed.
            InputStream is = NucleiApplication.getInstanceContext()
                    .getApplicationContext().getAssets().open(fileName);

            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            // Any IOException while opening or reading is logged and turned into a null return.
            Logger.log(ex.getStackTrace());
            return null;
        }
        return json;

    }

    public static List<String> listOfDeepLinkSegments(Uri uri) {
        // A null URI yields a new empty list; otherwise the URI's decoded path segments, so
        // "/recharge/mobile" gives ["recharge", "mobile"], each logged below.
        List<String> deepLinkList = uri == null ? (new ArrayList<>()) : uri.getPathSegments();
        for (String data : deepLinkList) {
            Logger.log(TAG, data);
        }
        return deepLinkList;
    }
}
