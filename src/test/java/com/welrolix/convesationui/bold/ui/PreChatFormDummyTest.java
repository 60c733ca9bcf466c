/*
 * Checks PreChatFormDummy, the fragment made from a PreChatForm and a FormListener. The fragment
 * is expected to print the form's branding entries in a "[key:…, string:…]" form. When the
 * activity stops, the fragment is expected to hand the form's own MapForm to onComplete. The
 * listener records only the completion result.
 */
package com.welrolix.convesationui.bold.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrilio.cache.key.FormField;
import com.garrilio.cache.key.FormFieldType;
import com.garrilio.cache.key.MapForm;
import com.garrilio.chat.form.LanguageChangeResult;
import com.garrilio.chat.form.LocalizedForm;
import com.garrilio.chat.form.PreChatForm;
import com.welrolix.convesationui.R;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreChatFormDummyTest {

    /**
     * Set by onComplete. assertSame later proves it is the very session object, not a copy.
     */
    private Object completed;

    private final FormListener listener = new FormListener() {
        @Override public void onComplete(Object result) { completed = result; }
        // Cancel and language requests are not exercised, so these callbacks do nothing.
        @Override public void onCancel(String formType) { }
        @Override public void onLanguageRequest(LocalizedForm request, Function1<? super LanguageChangeResult, Unit> callback) { }
    };

    @Test
    public void showsTheFormAndReportsItsSessionOnStop() {
        MapForm session = new MapForm(Collections.singletonMap("name", new FormField(FormFieldType.Text, "name", "Your name")));
        // The form is built on the application context rather than an activity, and with a single
        // branding entry.
        PreChatForm form = new PreChatForm(session, Collections.singletonMap("api#prechat#intro", "Tell us who you are"), RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment fragment = PreChatFormDummy.create(form, listener);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        String shown = ((TextView) fragment.requireView().findViewById(R.id.prechat_text)).getText().toString();
        // The shown text is passed as the assertion message, so a failure prints what was actually
        // displayed.
        assertTrue(shown, shown.contains("[key:api#prechat#intro, string:Tell us who you are]"));

        // Moving the activity through pause and stop is what triggers the report. Nothing was
        // completed before this point.
        controller.pause().stop();
        assertSame(session, completed);
    }
}
