/*
 * Drives EmailFragment, the dialog that collects an address, through the activity-scoped
 * ChatFormViewModel. setUp builds an EmailForm from branding texts, hands it to the model and
 * records any StateRequest the model submits. A valid address is expected to submit "accepted" and
 * land in the form's session under "email". An invalid one is expected to leave nothing submitted
 * and to show the branding error text on the input.
 */
package com.welrolix.convesationui.bold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrilio.chat.form.EmailForm;
import com.garrilio.chat2.StateRequest;
import com.welrolix.convesationui.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EmailFragmentTest {

    private AppCompatActivity activity;
    private ChatFormViewModel model;
    /**
     * Kept so the test can read the typed address back from its session after submitting.
     */
    private EmailForm form;
    private StateRequest submitted;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
        Map<String, String> branding = new HashMap<>();
        // The label, OK button and error text come from these keys, as the assertions below check.
        branding.put("api#chat#email", "Email me the transcript");
        branding.put("api#generic#ok", "Send");
        branding.put("api#email#error", "Not an email address");
        form = new EmailForm(branding, activity);
        // as ChatForm.create("EmailForm") is shown by the live chat: the form data goes through the activity's model
        model = ViewModelProviders.of(activity).get(ChatFormViewModel.class);
        model.onFormData(form);
        model.observeSubmission(activity, request -> submitted = request);
    }

    private EmailFragment show() {
        EmailFragment fragment = new EmailFragment();
        // show(manager, tag) only queues the transaction. executePendingTransactions runs it so
        // the view exists for the lookups that follow.
        fragment.show(activity.getSupportFragmentManager(), "EmailForm");
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void showsTheFormAndSubmitsTheAddress() {
        EmailFragment fragment = show();
        TextView label = fragment.requireView().findViewById(R.id.email_label);
        assertEquals("Email me the transcript", label.getText().toString());
        assertEquals("Send", ((TextView) fragment.requireView().findViewById(R.id.ok_btn)).getText().toString());
        ((TextView) fragment.requireView().findViewById(R.id.email_edit)).setText("user@example.com");
        fragment.requireView().findViewById(R.id.ok_btn).performClick();
        assertEquals("accepted", submitted.getState());
        assertEquals("user@example.com", form.getSession().getField("email").getValue());
    }

    @Test
    public void invalidAddressStaysWithError() {
        EmailFragment fragment = show();
        TextView edit = fragment.requireView().findViewById(R.id.email_edit);
        edit.setText("not-an-address");
        fragment.requireView().findViewById(R.id.ok_btn).performClick();
        // Unlike ChatForm's invalid-email case, the expected error here is the branding text under
        // "api#email#error".
        assertEquals("Not an email address", edit.getError().toString());
        assertNull(submitted);
    }
}
