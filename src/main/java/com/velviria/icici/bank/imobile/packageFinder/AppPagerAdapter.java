/*
 * Hands a pager a fixed list of fragments supplied by the caller: the page count is the list size,
 * and each position from zero to size minus one returns the fragment at that index.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s;

import java.util.ArrayList;

public class AppPagerAdapter extends s {
    private ArrayList<Fragment> fragments;

    public AppPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
