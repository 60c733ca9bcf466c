/*
 * Pushes SelectCountryController as the router root with three countries. It then checks the rows
 * the LinearListView renders, and how typing into the search field narrows which rows stay
 * visible.
 */
package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.linearlistview.LinearListView;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The country picker of the mobile recharge screen: lists the countries it is given and filters them by the search text. */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryControllerTest {

    /**
     * Fills only phoneCode and countryName; every other field of the Country keeps its default.
     */
    private static Country country(int code, String name) {
        Country c = new Country();
        c.phoneCode = code;
        c.countryName = name;
        return c;
    }

    @Test
    public void listsTheCountriesAndFiltersThemBySearch() {
        RechargeHost host = RechargeHost.start();
        FrameLayout container = host.container;
        Router router = host.router;

        // A mutable ArrayList is passed rather than the fixed-size Arrays.asList view, and the
        // second argument is null.
        router.setRoot(RouterTransaction.with(SelectCountryController.newInstance(
                new java.util.ArrayList<>(Arrays.asList(country(91, "India"), country(971, "United Arab Emirates"), country(977, "Nepal"))), null)));
        // Runs the queued main-looper work so the controller has inflated its view and filled the
        // list before the asserts.
        ShadowLooper.idleMainLooper();

        LinearListView list = container.findViewById(R.id.linearCountryList);
        assertEquals(3, list.getChildCount());
        // Nepal was given third and is read at index 2, so rows keep the given order.
        assertEquals("Nepal", ((TextView) list.getChildAt(2).findViewById(R.id.txtSelectCountryName)).getText().toString());

        ((EditText) container.findViewById(R.id.edtSelectCountry)).setText("ne");
        // Lets the work triggered by the text change run before the rows are counted.
        ShadowLooper.idleMainLooper();
        int shown = 0;
        // Rows are counted by visibility, not by child count. Ignoring case, "ne" occurs only in
        // Nepal, so exactly one of the three stays visible.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals(1, shown);
    }
}
