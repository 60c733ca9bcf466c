/*
 * Robolectric tests for a single page of the risky-apps pager. The page helper hosts an
 * AppIconsFragment built by newInstance inside a bare FragmentActivity and returns the fragment's
 * view. Each test then checks which name rows and icons the fragment shows for the list it was
 * given, including a null list.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A page of the risky-apps pager, as FraudAppfinderActivity makes it with newInstance. */
@RunWith(RobolectricTestRunner.class)
public class AppIconsFragmentTest {
    private static View page(ArrayList<PInfo> apps) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppIconsFragment fragment = AppIconsFragment.newInstance(apps);
        // commitNow runs the transaction synchronously, so the fragment's view exists when getView
        // is called; after a plain commit it could still be null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void twoAppsFillTwoRowsAndHideTheThird() {
        ArrayList<PInfo> apps = new ArrayList<>();
        for (String name : new String[]{"Remote Desk", "Screen Share"}) {
            // Only appName is set on each PInfo, because the assertions cover the row text and row
            // visibility but not the icons.
            PInfo info = new PInfo();
            info.appName = name;
            apps.add(info);
        }
        View view = page(apps);
        assertEquals("Remote Desk", ((TextView) view.findViewById(R.id.package_text1)).getText().toString());
        assertEquals("Screen Share", ((TextView) view.findViewById(R.id.package_text2)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll2).getVisibility());
        // With two apps the third row is INVISIBLE and not GONE, so it still takes up its space in
        // the layout.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ll3).getVisibility());
    }

    @Test
    public void noListHidesTheFirstIcon() {
        // The list passed to newInstance is null, not empty, so the fragment has to handle a
        // missing list by hiding the first icon.
        View view = page(null);
        assertEquals(View.GONE, view.findViewById(R.id.imagekeshav).getVisibility());
    }
}
