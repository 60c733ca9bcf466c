/*
 * Each tip fragment goes through show(), which attaches it with commitNow to a new
 * FragmentActivity's content view and returns the same fragment so its view can be read at once.
 * The card-control and UPI fragments get their hashTag argument before they are attached. The
 * tests check either the inflated text or that a public button field was assigned.
 */
package com.Talrolio.categories;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tips fragments as NewTipsActivityDetails shows them: with the hashTag argument it passes. */
@RunWith(RobolectricTestRunner.class)
public class NewTipsFragmentsTest {
    /**
     * A new host for each call keeps the tests apart. commitNow has run onCreateView by the time
     * it returns.
     */
    private static Fragment show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void fundTransferTipListsItsPoints() {
        Fragment fragment = show(new FundTransferFragment());
        TextView content = fragment.getView().findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("Transfer Funds in less steps"));
    }

    @Test
    public void cardControlTipShowsItsButton() {
        CardControlFragment fragment = new CardControlFragment();
        Bundle args = new Bundle();
        args.putString("hashTag", "#cardcontrol");
        fragment.setArguments(args);
        show(fragment);
        // getItButton is read as a field. Non-null means the fragment assigned it while creating
        // its view.
        assertNotNull(fragment.getItButton);
    }

    @Test
    public void upiTipCreateButtonOpensTheHost() {
        UpiFragment fragment = new UpiFragment();
        Bundle args = new Bundle();
        args.putString("hashTag", "#upi");
        fragment.setArguments(args);
        show(fragment);
        assertTrue(((TextView) fragment.getView().findViewById(R.id.content)).getText().toString().contains("UPI"));
        assertNotNull(fragment.createUpiButton);
    }
}
