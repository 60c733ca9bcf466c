/*
 * Drives the pre-chat form screen through ChatFormViewModel, the way the live chat shows it. setUp
 * hands the model a PreChatForm built over a two-field MapForm and branding texts, and records any
 * StateRequest the model submits. Each test then adds ChatForm.create("PreChatForm") to the
 * activity and types into the field rows. Filled-in values are expected to reach the same MapForm
 * and submit an "accepted" state. A malformed email is expected to submit nothing and show the
 * validation string resource on that field.
 */
package com.welrolix.convesationui.bold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garrilio.cache.key.FormField;
import com.garrilio.cache.key.FormFieldType;
import com.garrilio.cache.key.MapForm;
import com.garrilio.chat.form.PreChatForm;
import com.garrilio.chat2.StateRequest;
import com.welrolix.convesationui.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatFormTest {

    private AppCompatActivity activity;
    /**
     * The same MapForm the form was built on. The tests read typed values back from it, which
     * shows the form writes into this instance.
     */
    private MapForm session;
    /**
     * Stays null until the model reports a submission. The invalid-input test relies on that.
     */
    private StateRequest submitted;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() so it is in place when views are
        // created.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        activity = controller.setup().get();
        // LinkedHashMap keeps insertion order, and the tests expect row 0 to be "name" and row 1
        // to be "email".
        Map<String, FormField> fields = new LinkedHashMap<>();
        fields.put("name", new FormField(FormFieldType.Text, "name", "Your name"));
        fields.put("email", new FormField(FormFieldType.Email, "email", "Email"));
        session = new MapForm(fields);
        Map<String, String> branding = new HashMap<>();
        // These three keys supply the title, the submit button text and an email error text. The
        // first test checks the first two against the screen.
        branding.put("api#prechat#intro", "Before we start");
        branding.put("api#prechat#start", "Start chat");
        branding.put("api#email#error", "Not an email address");
        // as the live chat shows its pre-chat form: ChatForm.create(formName) over the activity's form model
        ChatFormViewModel model = ViewModelProviders.of(activity).get(ChatFormViewModel.class);
        model.onFormData(new PreChatForm(session, branding, activity));
        model.observeSubmission(activity, request -> submitted = request);
    }

    private Fragment show() {
        Fragment form = ChatForm.create("PreChatForm");
        // commitNow runs the transaction synchronously, so requireView() works as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        return form;
    }

    private EditText input(Fragment form, int index) {
        ViewGroup fields = form.requireView().findViewById(R.id.form_fields_container);
        // Each child of the container is one field row, and the editable text sits inside that
        // row.
        return fields.getChildAt(index).findViewById(R.id.bc_form_text_field);
    }

    @Test
    public void showsTheFieldsAndSubmitsWhatWasFilledIn() {
        Fragment form = show();
        assertEquals("Before we start", ((TextView) form.requireView().findViewById(R.id.form_title)).getText().toString());
        assertEquals("Start chat", ((TextView) form.requireView().findViewById(R.id.form_submit_button)).getText().toString());
        assertEquals(2, ((ViewGroup) form.requireView().findViewById(R.id.form_fields_container)).getChildCount());

        input(form, 0).setText("Asha");
        input(form, 1).setText("asha@example.com");
        form.requireView().findViewById(R.id.form_submit_button).performClick();

        assertEquals("accepted", submitted.getState());
        assertEquals("Asha", session.getField("name").getValue());
        assertEquals("asha@example.com", session.getField("email").getValue());
    }

    @Test
    public void invalidEmailIsNotSubmitted() {
        Fragment form = show();
        input(form, 1).setText("asha-at-example");
        form.requireView().findViewById(R.id.form_submit_button).performClick();
        assertNull(submitted);
        // The error expected here is the app's string resource, not the "Not an email address"
        // branding entry.
        assertEquals(activity.getString(R.string.api_validation_error), input(form, 1).getError().toString());
    }
}
