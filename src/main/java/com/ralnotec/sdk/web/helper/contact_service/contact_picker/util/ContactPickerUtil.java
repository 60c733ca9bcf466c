/*
 * Wraps a single contacts query in an emitter-based stream. On subscription it queries the given
 * URI with ContactService.PROJECTION, converts the rows through ContactService into maps, emits
 * the first map and completes.
 */
package com.ralnotec.sdk.web.helper.contact_service.contact_picker.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import com.ralnotec.sdk.web.helper.contact_service.ContactService;

import j.d.n_2;
import j.d.p_2;

import java.util.HashMap;

public class ContactPickerUtil {

    private static void queryContactMap(Activity activity, Uri contactData, p_2 emitter) throws Exception {
        Cursor cursor = activity.getContentResolver().query(contactData, ContactService.PROJECTION, null, null, null);
        // A null cursor is reported through onError, so nothing is emitted and the stream does not
        // complete.
        if (cursor == null) {
            emitter.onError(new NullPointerException("cursor null"));
        } else {
            // The cursor is moved to its first row before the rows are converted; only element 0
            // of the converted list is emitted.
            cursor.moveToFirst();
            emitter.onNext((HashMap) ContactService.convertContactsToMap(ContactService.getContactsFrom(cursor, false))
                    .get(0));
            cursor.close();
            emitter.onComplete();
        }
    }

    public static n_2<HashMap<String, Object>> getObservableExtractNumberFromContacts(Uri contactUri, Activity activity) {
        // The query sits inside the create lambda and reports only through that emitter.
        return n_2.create(emitter -> queryContactMap(activity, contactUri, emitter));
    }
}
