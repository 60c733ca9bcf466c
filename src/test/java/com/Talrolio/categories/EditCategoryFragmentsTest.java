/*
 * Robolectric tests for two Discover fragments. The first test goes from the timeline to
 * EditCategoryActivity through the Intent that onTransaction starts. It then calls
 * onBucketSelected and checks that the container holds a RecategorizeFragment with one row per
 * category passed. The second test attaches SmartKeysFragment, with a hashTag argument, to a bare
 * FragmentActivity and checks its text and button. @Before builds the host activity and sets the
 * theme colour first.
 */
package com.Talrolio.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.EditCategoryActivity;
import com.Talrolio.TranxActivity;
import com.Talrolio.data.TranxPojo;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Picking a bucket on Edit Category opens the recategorise list; the Smart Keys tip shows its points. */
@RunWith(RobolectricTestRunner.class)
public class EditCategoryFragmentsTest {

    @Before
    public void host() {
        Robolectric.buildActivity(IMOBILE.class).setup();
        ((ApplicationiMobile) RuntimeEnvironment.getApplication()).selectedIndex = R.color.iRetailTheme;
    }

    @Test
    public void bucketPickOpensTheCategoryList() {
        TranxActivity timeline = Robolectric.buildActivity(TranxActivity.class).setup().get();
        timeline.onTransaction(new TranxPojo.TRANSACTION());
        Intent intent = shadowOf(timeline).getNextStartedActivity();
        EditCategoryActivity edit = Robolectric.buildActivity(EditCategoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Two category names go in, so the resultsView adapter must report two items. The other
        // three arguments are passed through without being checked by this test.
        edit.onBucketSelected(new ArrayList<>(Arrays.asList("Food", "Travel")), "Shopping", 7L, "spends");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = edit.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof RecategorizeFragment);
        assertEquals(2, ((RecyclerView) shown.getView().findViewById(R.id.resultsView)).getAdapter().getItemCount());
    }

    @Test
    public void smartKeysTipShowsItsPoints() {
        // The tip screen's "CardControl" branch opens CardControlFragment first, so its later Smart Keys branch
        // (same hashtag) is never reached: the fragment is shown in a plain host here.
        SmartKeysFragment fragment = new SmartKeysFragment();
        Bundle args = new Bundle();
        args.putString("hashTag", "CardControl");
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists for the assertions
        // without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(((TextView) fragment.getView().findViewById(R.id.content)).getText().toString().contains("keyboard"));
        // isShown is true only when the button and all its ancestors are visible and the view is
        // attached to a window.
        assertTrue(fragment.getView().findViewById(R.id.get_it).isShown());
    }
}
