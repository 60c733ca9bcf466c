/*
 * Opens HelpSupportActivity under Robolectric with only the default TestSdk set-up, so no
 * help-center credentials are saved. It checks the first screen: the toolbar carries the
 * by-category title, and the error view shows the no-content title. TestSdk is reset after the
 * test.
 */
package com.ralnotec.sdk.helpsupport.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralnotec.sdk.R;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpSupportActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /**
     * The help screen (HelpSupportActivity.start, the /help deep link) opens the category list; with
     * no Zendesk help center configured for the partner the load fails and the retry view shows.
     */
    @Test
    public void opensCategoriesAndShowsRetryWithoutHelpCenter() {
        TestSdk.init();

        HelpSupportActivity activity = Robolectric.buildActivity(HelpSupportActivity.class).setup().get();
        // Lets the failed load post its error state to the main thread before the views are read.
        ShadowLooper.idleMainLooper();

        // The toolbar and error view belong to the controller's layout inside
        // controller_container, so they are looked up there.
        View container = activity.findViewById(R.id.controller_container);
        Toolbar toolbar = container.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.nu_help_by_category), toolbar.getTitle().toString());
        View error = container.findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        TextView noContent = container.findViewById(R.id.txt_no_content_title);
        assertEquals(activity.getString(R.string.nu_no_content_found), noContent.getText().toString());
    }
}
