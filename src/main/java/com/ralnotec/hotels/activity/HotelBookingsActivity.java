/*
 * Shows bookings in three tabs: upcoming, completed and cancelled. Each tab is a
 * HotelBookingFragment that differs only in its "request_type" argument of 1, 2 or 3. onCreate
 * links the TabLayout to the ViewPager before addTabs sets the adapter, so the tabs come from the
 * adapter's page titles. updateUi then swaps each tab's view for a TextView in the theme's primary
 * color and keeps the selected tab in bold. A RESULT_OK from a launched activity refreshes the
 * pager adapter.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.example.hotels.R;
import com.google.android.material.tabs.TabLayout;
import com.ralnotec.hotels.adapter.HotelBookingPagerAdapter;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.hotels.fragments.HotelBookingFragment;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import tracking.instrument.menu.click.ClickTracker;

import java.util.Objects;

@HotelDeepLink("/hotelBooking")
public class HotelBookingsActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    /**
     * The order of addFrag calls fixes the tab order: index 0 is upcoming (request_type 1), index
     * 1 is completed (2) and index 2 is cancelled (3). Each fragment gets its own new Bundle, so
     * the three arguments are kept apart.
     */
    private void addTabs(ViewPager viewPager) {
        HotelBookingFragment upcomingFragment = new HotelBookingFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("request_type", 1);
        upcomingFragment.setArguments(arguments);

        HotelBookingFragment completedBookingsListing = new HotelBookingFragment();
        arguments = new Bundle();
        arguments.putInt("request_type", 2);
        completedBookingsListing.setArguments(arguments);

        HotelBookingFragment cancelledListing = new HotelBookingFragment();
        arguments = new Bundle();
        arguments.putInt("request_type", 3);
        cancelledListing.setArguments(arguments);

        HotelBookingPagerAdapter adapter = new HotelBookingPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(upcomingFragment, getString(R.string.nu_upcoming));
        adapter.addFrag(completedBookingsListing, getString(R.string.nu_completed));
        adapter.addFrag(cancelledListing, getString(R.string.nu_cancelled));
        viewPager.setAdapter(adapter);
        // This must run after setAdapter. Because the TabLayout was linked with
        // setupWithViewPager, it builds its tabs from the adapter once one is set; before that,
        // getTabCount would be 0 and nothing would be styled.
        updateUi();
    }


    private void updateUi() {

        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab1 = mTabLayout.getTabAt(i);
            if (tab1 != null) {
                // The custom view is installed before its layout params are read. The params
                // changed next are the ones the tab assigns when it adopts the view.
                TextView tabOne = new TextView(this);
                tab1.setCustomView(tabOne);
                tabOne.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabOne.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabOne.setText(tab1.getText());
                tabOne.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary, this));
                // Only the first tab starts bold because it is selected at start; later changes
                // come from the listener below.
                if (i == 0) {
                    tabOne.setTypeface(null, Typeface.BOLD);
                }
            }
        }
        // Switches bold on or off for the custom TextView as the selection moves. The null checks
        // cover tabs that have no custom view.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView text = ((TextView) tab.getCustomView());
                if (text != null) {
                    text.setTypeface(null, Typeface.BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = ((TextView) tab.getCustomView());
                if (text != null) {
                    text.setTypeface(null, Typeface.NORMAL);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Asks the pager to refresh its pages; requireNonNull throws if no adapter was set,
            // but addTabs sets one in onCreate.
            Objects.requireNonNull(mViewPager.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_bookings);
        mViewPager = findViewById(R.id.bookings_pager);
        // With three tabs, a limit of 3 keeps every page created while the user switches between
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout = findViewById(R.id.bookings_tabs);
        // Linked before addTabs, so setting the adapter is what fills in the tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        addTabs(mViewPager);
        Toolbar toolbar = findViewById(R.id.bookings_tool_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Start and end calls bracket the menu handling; the finally block makes sure the end call
        // runs even if the handling throws.
        ClickTracker.onMenuItemClickStart(item);
        try {
            // Handle item selection
            if (item.getItemId() == android.R.id.home) {
                // The Up arrow closes the screen, and the item is still passed on to the super
                // call afterwards.
                finish();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.onMenuItemClickEnd();
        }
    }
}
