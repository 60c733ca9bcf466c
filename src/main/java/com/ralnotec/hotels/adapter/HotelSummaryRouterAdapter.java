/*
 * Pages Conductor controllers with titles in a view pager. addController appends a controller and
 * its title to two parallel lists, and each page's router gets the controller at its position as
 * its root.
 */
package com.ralnotec.hotels.adapter;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelSummaryRouterAdapter extends RouterPagerAdapter  {

    private final List<Controller> mControllerList = new ArrayList<>();
    private final List<String> mControllerTitleList = new ArrayList<>();

    public HotelSummaryRouterAdapter(@NonNull Controller host) {
        super(host);
    }

    public void addController(Controller controller,String title){
        mControllerList.add(controller);
        mControllerTitleList.add(title);
    }

    @Override
    public void configureRouter(@NonNull Router router, int position) {
        // A router that already has a root keeps it, so a page that is restored or revisited isn't
        // replaced with the list's controller.
        if (!router.hasRootController()) {
            Controller page = mControllerList.get(position);
            router.setRoot(RouterTransaction.with(page));
        }
    }

    @Override
    public int getCount() {
        // Reports one fewer page than the controllers added: with three added, pages 0 and 1
        // exist.
        return mControllerList.size()-1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share indices with controllers because addController appends both together.
        return mControllerTitleList.get(position);
    }
}
