/*
 * Serves two fragment pages, debit cards at position 0 and credit cards at position 1. It records
 * each live fragment by position so that callers can reach it through getFragment.
 */
package com.LANNENEX.registration;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends s {

    int pageCount;
    List<CardDetails> creditCards = new ArrayList<>();
    List<CardDetails> debitCards = new ArrayList<>();
    SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();


    public CardPagerAdapter(FragmentManager fm, int pageCount, List<CardDetails> creditCards,
                            List<CardDetails> debitCards, int behavior) {
        super(fm,behavior);
       this.pageCount = pageCount;
        // Arguments are stored crosswise: the creditCards field holds the debit list and
        // debitCards holds the credit list. getItem pairs them back, so DebitCardFragment still
        // receives the debitCards argument.
        this.creditCards = debitCards;
        this.debitCards = creditCards;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DebitCardFragment.newInstance(creditCards);
            case 1:
                return CreditCardFragment.newInstance(debitCards);
            default:
                return null;
        }
    }
    public Fragment getFragment(int position) {
        return registeredFragments.get(position);
    }
    public void setCards(List<CardDetails> debitCards, List<CardDetails> creditCards) {
      // Uses the same crosswise storage as the constructor, which keeps getItem's pairing correct.
      this.creditCards = debitCards;
      this.debitCards = creditCards;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded here and removed in destroyItem, so getFragment returns null for any page not
        // currently created.
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Fixed at construction and independent of the list sizes; getItem maps only positions 0
        // and 1.
        return pageCount;
    }

    /**
     * Treating every page as changed makes a notifyDataSetChanged call after setCards rebuild the
     * fragments from the new lists.
     */
    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter.POSITION_NONE
        return -2;
    }


}
