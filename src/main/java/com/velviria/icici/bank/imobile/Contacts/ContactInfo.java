/*
 * Builds one contact's details from a Contacts cursor row. Id and display name come straight from
 * the row. Phone numbers and the first e-mail come from two more queries through the activity's
 * content resolver, filtered by that id. The photo URI is derived from the id. The caller must
 * have the cursor on a valid row that has the _ID, name and HAS_PHONE_NUMBER columns.
 */
package com.velviria.icici.bank.imobile.Contacts;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import org.json.JSONArray;

public class ContactInfo {
    private long id;
    private String name;
    private Uri photoUri;
    private JSONArray emails;
    private JSONArray phones;

    public ContactInfo(Cursor cursor, Activity activity) {
        id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        // On Honeycomb and later the primary display name column is read; older releases fall back
        // to DISPLAY_NAME.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY));
        } else {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        // Both arrays start empty, so a contact with no numbers or e-mails still returns non-null
        // arrays from the getters.
        emails = new JSONArray();
        phones = new JSONArray();

        Cursor emailCur = null;
        // HAS_PHONE_NUMBER is read as text and parsed; when it is 0 the phone query is skipped and
        // phones stays empty.
        if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
            // One row comes back per stored number, and each is appended in cursor order,
            // duplicates included.
            Cursor pCur = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(id)}, null);
            if (pCur.moveToFirst()) {
                do {
                    phones.put(pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                }
                while (pCur.moveToNext());
            }
            pCur.close();
        }
        // The e-mail query runs whether or not the contact has phone numbers.
        emailCur = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{String.valueOf(id)}, null);
        if (emailCur.getCount() > 0) {
            // only the first e-mail address is kept
            while (emailCur.moveToNext()) {
                String emailValue = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

                emails.put(emailValue);
                break;
            }
        }
        emailCur.close();

        // Builds the contact's photo sub-URI from the id without checking that a photo exists.
        photoUri = Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * Returns the stored array itself, so changes made by a caller show up in this object.
     */
    public JSONArray getEmails() {
        return emails;
    }

    public JSONArray getPhones() {
        return phones;
    }
}
