/*
 * Checks the contact picker's cancel path. ContactPicker.startActivity is given a handler that
 * records what it is told, and the intent it launched is built into the picker. The picker must
 * ask for ACTION_PICK on the contacts content URI. A cancelled result with no data must finish the
 * picker without calling either complete method.
 */
package com.ralnotec.sdk.web.helper.contact_service.contact_picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;

import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {

    /**
     * The web page's contact request (WebViewActivity → ContactPicker.startActivity) opens the phone
     * contacts picker; a cancelled pick closes the screen and answers nothing.
     */
    @Test
    public void opensContactsAndClosesOnCancel() {
        Application app = RuntimeEnvironment.getApplication();
        // Each complete call adds an entry, and the no-argument one adds "none", so an empty list
        // shows that neither was called.
        List<String> answers = new ArrayList<>();
        ContactPicker.startActivity(app, new CompletionHandler<String>() {
            @Override public void complete(String retValue) { answers.add(retValue); }
            @Override public void complete() { answers.add("none"); }
        });
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();

        ContactPicker picker = Robolectric.buildActivity(ContactPicker.class, started).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());

        // A cancelled pick returns no contact, so the data intent is null.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);

        assertTrue(picker.isFinishing());
        assertTrue(answers.isEmpty());
    }
}
