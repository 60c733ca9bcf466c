/*
 * Reads contacts from the Android contacts provider in an AsyncTask and hands the result, as a
 * list of maps, to contactResultPublisher. The queryType given to the constructor chooses the
 * lookup in doInBackground. One option is a display-name prefix search over the Data table. The
 * other is a phone lookup that first collects contact ids and then queries their Data rows.
 * getContactsFrom walks the cursor, where each row is one data item, groups rows by contact id and
 * lets populateContact fill each Contact by the row's MIME type. Loading avatars and sorting are
 * optional, and onPostExecute then emits the mapped list once and completes.
 */
package com.ralnotec.sdk.web.helper.contact_service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;

import com.ralnotec.sdk.web.helper.contact_service.model.Contact;
import com.ralnotec.sdk.web.helper.contact_service.model.Item;
import com.ralnotec.sdk.web.helper.contact_service.model.PostalAddress;

import j.d.k0.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Loads contact data from phonebook
 * And returns contact data in hashmap
 *
 */
public class ContactService extends AsyncTask<Object, Void, ArrayList<HashMap<String, Object>>> {
    private static final String TAG = ContactService.class.getName();
    /**
     * Static so the static populateContact can read it; it is assigned only in the constructor, so
     * all instances share the resources stored by the most recently built one.
     */
    private static Resources resources;
    private final boolean localizedLabels;
    private final boolean highResolution;
    private final boolean loadAvatars;
    private final boolean sortResults;
    private final String queryType;
    /**
     * onPostExecute sends the result to it and then completes it; an AsyncTask runs at most once,
     * so each instance emits at most one list.
     */
    public final b<ArrayList<HashMap<String, Object>>> contactResultPublisher;

    /**
     * Columns requested by both Data-table queries. populateContact reads columns by name with
     * getColumnIndex, so any column it reads has to be here. Data.DATA1 is the column behind
     * Email.DATA and Phone.NUMBER, and Email.TYPE shares its column with Phone.TYPE.
     */
    public static final String[] PROJECTION = {
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.RawContacts.ACCOUNT_TYPE,
            ContactsContract.RawContacts.ACCOUNT_NAME,
            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.PREFIX,
            ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
            ContactsContract.CommonDataKinds.Note.NOTE,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Email.DATA,
            ContactsContract.CommonDataKinds.Event.START_DATE,
            ContactsContract.CommonDataKinds.Event.TYPE,
            ContactsContract.CommonDataKinds.Event.LABEL,
            ContactsContract.CommonDataKinds.Organization.COMPANY,
            ContactsContract.CommonDataKinds.Organization.TITLE,
            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
            ContactsContract.CommonDataKinds.StructuredPostal.STREET,
            ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
            ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD,
            ContactsContract.CommonDataKinds.StructuredPostal.CITY,
            ContactsContract.CommonDataKinds.StructuredPostal.REGION,
            ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
            ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY
    };
    private final ContentResolver contentResolver;

    /**
     * thumbnails turns on avatar loading, highRes asks for the full-size photo instead of the
     * thumbnail, sort orders the results with Contact.compareTo, and localized is passed to the
     * label helpers.
     */
    public ContactService(final String queryType, final boolean thumbnails, final boolean highRes, final boolean sort, final boolean localized, final Context context) {
        this.queryType = queryType;
        this.localizedLabels = localized;
        this.loadAvatars = thumbnails;
        this.highResolution = highRes;
        this.sortResults = sort;
        this.contentResolver = context.getContentResolver();
        resources = context.getApplicationContext().getResources();

        contactResultPublisher = b.d();
    }

    /**
     * Fills the contact with the given id from the cursor's current row
     */
    private static void populateContact(Cursor cursor, boolean localizedLabel, HashMap<String, Contact> contacts, String id) {
        // A row whose id has no entry is skipped; getContactsFrom always adds the entry before
        // calling here.
        Contact contact = contacts.get(id);
        if (contact == null) {
            return;
        }
        Item item;
        final String mimetype = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
        // These common columns are copied from every row, so the last row read for a contact
        // decides them.
        contact.displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        contact.androidAccountType = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
        contact.androidAccountName = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));
        // Each Data row holds one kind of item, given by its MIME type; a type not listed below
        // changes only the common fields above.
        switch (mimetype) {
            case ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE:
                contact.givenName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                contact.middleName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
                contact.familyName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                contact.prefix = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PREFIX));
                contact.suffix = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.SUFFIX));
                break;

            case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                final String email = cursor.getString(cursor.getColumnIndex(Data.DATA1));

                final int emailType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                // Empty or null addresses are dropped; the label comes from the type code and the
                // current row.
                if (!TextUtils.isEmpty(email)) {
                    final String emailLabel = Item.getEmailLabel(resources, emailType, cursor, localizedLabel);
                    item = new Item(emailLabel, email, emailType);
                    contact.emails.add(item);
                }
                break;

            case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                final String phone = cursor.getString(cursor.getColumnIndex(Data.DATA1));
                // Empty or null numbers are dropped; each non-empty phone row adds one Item, so a
                // contact can collect several.
                if (!TextUtils.isEmpty(phone)) {
                    final int phoneType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    final String phoneLabel = Item.getPhoneLabel(resources, phoneType, cursor, localizedLabel);
                    item = new Item(phoneLabel, phone, phoneType);
                    contact.phones.add(item);
                }
                break;

            case ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE:
                final int eventType = cursor.getInt(cursor.getColumnIndex(CommonDataKinds.Event.TYPE));
                // Only birthday events are kept, and a later birthday row replaces an earlier one.
                if (eventType == CommonDataKinds.Event.TYPE_BIRTHDAY) {
                    contact.birthday = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Event.START_DATE));
                }
                break;

            case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                // A later organization row overwrites company and title, so one organization is
                // kept per contact.
                contact.company = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                contact.jobTitle = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
                break;

            case StructuredPostal.CONTENT_ITEM_TYPE:
                final int postalType = cursor.getInt(cursor.getColumnIndex(CommonDataKinds.StructuredPostal.TYPE));
                // Every postal row adds an address, with no check for empty fields.
                final String label = PostalAddress.getLabel(resources, postalType, cursor, localizedLabel);
                final String street = cursor.getString(cursor.getColumnIndex(CommonDataKinds.StructuredPostal.STREET));
                final String city = cursor.getString(cursor.getColumnIndex(CommonDataKinds.StructuredPostal.CITY));
                final String postcode = cursor.getString(cursor.getColumnIndex(CommonDataKinds.StructuredPostal.POSTCODE));
                final String region = cursor.getString(cursor.getColumnIndex(CommonDataKinds.StructuredPostal.REGION));
                final String country = cursor.getString(cursor.getColumnIndex(CommonDataKinds.StructuredPostal.COUNTRY));
                final PostalAddress postalAddress = new PostalAddress(label, street, city, postcode, region, country, postalType);
                contact.postalAddresses.add(postalAddress);
                break;

            case ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE:
                // A later note row replaces an earlier one.
                contact.note = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Note.NOTE));
                break;
        }
    }

    /**
     * Creates a list of maps from contacts
     *
     * @param contacts
     * @return list of contact maps
     */
    public static ArrayList<HashMap<String, Object>> convertContactsToMap(ArrayList<Contact> contacts) {
        // Keeps the input order, one map per contact.
        final ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        for (Contact contact : contacts) {
            result.add(contact.toMap());
        }
        return result;
    }

    public static ArrayList<Contact> getContactsFrom(Cursor cursor, boolean localizedLabel)
    {
        // LinkedHashMap keeps contacts in the order their first row appears. For example, rows
        // with ids 7, 3, 7 give contacts [7, 3], with both rows of contact 7 merged into one.
        final HashMap<String, Contact> map = new LinkedHashMap<String, Contact>();
        // queryContactIdsByPhone returns null when nothing matches, which lands here as an empty
        // list.
        if (cursor == null) {
            return new ArrayList<Contact>();
        }
        // On an empty cursor getCount is 0, so the loop never reads a row.
        cursor.moveToFirst();

        // loop through cursor

        for (int i = 0; i < cursor.getCount(); i++) {
            if (cursor == null) {
                break;
            }

            // The loop runs getCount times and advances one row per pass, so each row is visited
            // exactly once.
            final String id = cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID));
            if (!map.containsKey(id)) {
                map.put(id, new Contact(id));
            }

            populateContact(cursor, localizedLabel, map, id);

            cursor.moveToNext();

        }

        if (cursor != null) {
            // The cursor is closed here, so the caller gives up ownership when it passes the
            // cursor in.
            cursor.close();
        }

        // The list follows the map's first-seen order until doInBackground optionally sorts it.
        return new ArrayList<Contact>(map.values());
    }

    @Override
    protected ArrayList<HashMap<String, Object>> doInBackground(Object... params) {
        ArrayList<Contact> contacts=new ArrayList<>();
        switch (queryType){
            case "getContacts":
                // params[0] is the name prefix; a null name makes queryContactData select by MIME
                // type instead.
                String name = (String) params[0];
                Cursor cursor = queryContactData(name, null);
                contacts = getContactsFrom(cursor, localizedLabels);
                break;

            case "getContactsForPhone":
                // params[0] is the number to look up; an empty string gives a null cursor and
                // therefore an empty list.
                String phone = (String) params[0];
                cursor = queryContactIdsByPhone(phone);
                contacts = getContactsFrom(cursor, localizedLabels);
                break;
            default:
                // Any other queryType ends the task with a null result.
                return null;
        }

        if(loadAvatars){
            for(Contact contact:contacts) {
                // Runs per contact after grouping, so each contact's photo is read once, not once
                // per row.
                byte[] avatarBytes = loadAvatarBytes(contact.identifier, highResolution, contentResolver);
                if(avatarBytes!=null) {
                    contact.avatar = avatarBytes;
                }
                else{
                    // A contact without a photo, or whose photo failed to load, gets an empty
                    // array, so with avatars on every contact ends up with a non-null avatar.
                    contact.avatar = new byte[0];
                }
            }
        }

        if(sortResults){
            // Ordering is whatever Contact.compareTo defines; without sortResults the cursor's
            // first-seen order stays.
            Collections.sort(contacts, new Comparator<Contact>() {
                @Override
                public int compare(Contact contact1, Contact contact2) {
                    return contact1.compareTo(contact2);
                }
            });
        }
        final ArrayList<HashMap<String, Object>> arr = new ArrayList<>();

        return convertContactsToMap(contacts);

    }

    @Override
    protected void onPostExecute(ArrayList<HashMap<String, Object>> hashMaps) {
        // Called on the main thread after doInBackground returns; the list, possibly null, is
        // emitted and then the publisher completes.
        contactResultPublisher.onNext(hashMaps);
        contactResultPublisher.onComplete();
    }

    private static byte[] loadAvatarBytes(String contactId, boolean highRes, ContentResolver contentResolver) {
        // Data.CONTACT_ID values are numeric, which Long.parseLong relies on to build the
        // contact's URI under Contacts.CONTENT_URI.
        final Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, Long.parseLong(contactId));
        try {
            InputStream photoDataStream = Contacts.openContactPhotoInputStream(
                    contentResolver, contactUri, highRes);
            // A null stream means the contact has no photo, reported to the caller as null.
            if (photoDataStream == null) {
                return null;
            }

            // The photo is decoded and re-encoded as PNG, so the returned bytes are PNG whatever
            // the stored format; PNG is lossless, so the quality value 100 has no effect.
            Bitmap avatar = BitmapFactory.decodeStream(photoDataStream);
            photoDataStream.close();

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            avatar.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] bytes = stream.toByteArray();
            stream.close();
            return bytes;
        } catch (IOException ex) {
            ex.getMessage();
            // An I/O failure while reading or encoding yields null, which doInBackground turns
            // into an empty avatar.
            return null;
        }

    }

    private Cursor queryContactData(String name, String contactId) {
        // The list holds seven MIME types plus one more entry, matching the eight placeholders
        // built below, in order.
        String where = null;
        List<String> whereArgs = new ArrayList<>(Arrays.asList(
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                ContactsContract.RawContacts.ACCOUNT_TYPE));
        if (name != null) {
            where = ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?";
            whereArgs = new ArrayList<>();
            whereArgs.add(name + "%");
        } else {
            where = "(" + ContactsContract.Data.MIMETYPE + "=? OR " +
                    ContactsContract.Data.MIMETYPE + "=? OR " +
                    ContactsContract.Data.MIMETYPE + "=? OR " +
                    ContactsContract.Data.MIMETYPE + "=? OR " +
                    ContactsContract.Data.MIMETYPE + "=? OR " +
                    ContactsContract.Data.MIMETYPE + "=? OR " +
                    ContactsContract.Data.MIMETYPE + "=? OR " +
                    ContactsContract.RawContacts.ACCOUNT_TYPE + "=?)";
        }

        if (contactId != null) {
            where += " AND " + ContactsContract.Data.CONTACT_ID + " =?";
            whereArgs.add(contactId);
        }

        // A null sort order leaves row order to the provider; getContactsFrom closes this cursor.
        Cursor c = contentResolver.query(ContactsContract.Data.CONTENT_URI, PROJECTION, where, whereArgs.toArray(new String[whereArgs.size() ]), null);

        return c;
    }

    /**
     * Works in two queries: PhoneLookup maps the number to contact ids, then the Data table
     * returns every row of those contacts.
     */
    private Cursor queryContactIdsByPhone(String phone) {
        if(phone.isEmpty()) return null;
        // The number is URL-encoded so characters such as "+" or spaces survive as one path
        // segment.
        final Uri phoneUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone));
        final String[] projection = { PhoneLookup._ID};
        Cursor cursor = contentResolver.query(phoneUri, projection, null, null, null);

        List<String> ids = new ArrayList<String>();
        // moveToNext from the start position reads every row, and a null cursor skips the loop.
        while (cursor != null && cursor.moveToNext()) {
            ids.add(cursor.getString(cursor.getColumnIndex(PhoneLookup._ID)));
        }

        if (cursor != null) {
            cursor.close();
        }

        String select = null;
        if (!ids.isEmpty()) {
            // List.toString gives "[3, 7]", rewritten to "(3, 7)", so the selection becomes
            // CONTACT_ID IN (3, 7).
            select = ContactsContract.Data.CONTACT_ID + " IN " + ids.toString().replace("[", "(").replace("]", ")");
        }

        // No matching ids means no Data query, and the null cursor becomes an empty result.
        if(select == null) return null;

        return contentResolver.query(ContactsContract.Data.CONTENT_URI, PROJECTION, select, null, null);
    }
}
