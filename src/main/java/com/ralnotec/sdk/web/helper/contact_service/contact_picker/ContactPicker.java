/*
 * Lets a caller pick one phone contact through the system picker and receive it as a JSON string
 * through a completion handler. startActivity must run first, because it stores the handler,
 * resolver and subscription holder in static fields that the activity instance reads later.
 * onCreate opens the picker at once. onActivityResult turns the picked URI into a map through
 * ContactPickerUtil, and sendResult delivers that map to the stored handler. The activity finishes
 * right after the result arrives, whatever the outcome.
 */
package com.ralnotec.sdk.web.helper.contact_service.contact_picker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.web.helper.contact_service.contact_picker.model.ContactModel;
import com.ralnotec.sdk.web.helper.contact_service.contact_picker.util.ContactPickerUtil;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

import j.d.k0.b;

import java.util.HashMap;

public class ContactPicker extends AppCompatActivity {

    public static final String TAG = ContactPicker.class.getSimpleName();
    private final static int PICK_CONTACT = 100;
    public static b<ContactModel> contactResultPublisher;
    private static ContentResolver contentResolver;
    private static j.d.c0.a disposables;
    private static CompletionHandler<String> completionHandler;

    /**
     * Serializes the map with the shared Gson instance and completes the stored handler with that
     * JSON. A null map completes the handler with no value.
     */
    private static void sendResult(HashMap contactMap) throws Exception {
        if (contactMap != null) {
            completionHandler.complete(GsonUtil.getInstance().getGson().toJson(contactMap));
        } else {
            completionHandler.complete();
        }
    }

    /**
     * The contacts URI is paired with the phone content type, so the picker offers phone entries
     * instead of whole contacts.
     */
    public static Intent getContactIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        return intent;
    }

    /**
     * Each call replaces all four static fields, so a second call made before the first result
     * arrives takes over the handler.
     */
    public static void startActivity(Context context, CompletionHandler<String> completionHandler) {
        ContactPicker.completionHandler = completionHandler;
        contactResultPublisher = b.d();
        contentResolver = context.getContentResolver();
        disposables = new j.d.c0.a();

        Intent intent = new Intent(context, ContactPicker.class);
        // Android requires this flag when the context passed in is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PICK_CONTACT is handled; any other request code goes straight to finish().
        switch (requestCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    if (contactData != null) {
                        // The subscription is kept in disposables. sendResult runs on the
                        // observeOn scheduler, usually after finish() has already been called
                        // below.
                        disposables.c(ContactPickerUtil.getObservableExtractNumberFromContacts(contactData, this)
                                .subscribeOn(j.d.j0.a.b())
                                .observeOn(io.reactivex.android.c.a.a())
                                .subscribe(ContactPicker::sendResult));
                    } else {
                        Logger.log(TAG, "Contact is not able to load");
                    }
                }
                break;
        }
        // The activity closes for every outcome; on cancel or a null URI the handler is never
        // completed.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result comes back in onActivityResult under the PICK_CONTACT request code.
        startActivityForResult(getContactIntent(), PICK_CONTACT);
    }
}
