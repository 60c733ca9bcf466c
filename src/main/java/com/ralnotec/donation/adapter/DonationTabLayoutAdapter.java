/*
 * Pages donation tabs through Conductor, one page per TabData, with the tab's title as the page
 * title. RouterPagerAdapter gives each page its own Router, and configureRouter roots it with a
 * DonationTabController built from that tab's description.
 */
package com.ralnotec.donation.adapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.torverio.donation.v1.messages.TabData;
import com.ralnotec.donation.controller.DonationTabController;

import java.util.List;

public class DonationTabLayoutAdapter extends RouterPagerAdapter {

    private final List<TabData> tabDataList;

    public DonationTabLayoutAdapter(Controller router, List<TabData> tabDataList) {
        super(router);
        this.tabDataList = tabDataList;
    }

    @Override
    public void configureRouter(Router router, int position) {
        // A router that already has a root controller keeps it, instead of getting a new
        // DonationTabController every time the page is configured.
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(DonationTabController.newInstance(tabDataList.get(position).getDescription())));
        }
    }

    @Override
    public int getCount() {
        return tabDataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabDataList.get(position).getTitle();
    }
}
