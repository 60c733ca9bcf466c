/*
 * Backs a searchable country list whose rows come from countriesCloned. filter rebuilds that list
 * from originalList by matching the lowercased query against each country name or phone code. Each
 * row is drawn by a SelectCountryViewPager kept in the view tag.
 */
package com.ralnotec.recharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.viewPager.SelectCountryViewPager;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCountryAdapter extends BaseAdapter{

    /**
     * Holds the countries as given; it stays null when the constructor receives a null or empty
     * list.
     */
    private List<Country> originalList;
    /**
     * Displayed list. At construction it holds clones of the given countries, but after any filter
     * call it holds the objects from originalList instead.
     */
    private List<Country> countriesCloned = new ArrayList<>();

    public SelectCountryAdapter(List<Country> countryList) {

        if (!BasicUtils.isNullOrEmpty(countryList)) {
            originalList = new ArrayList<>();
            for (final Country country : countryList) {
                countriesCloned.add(country.clone());
            }
            originalList.addAll(countryList);
        }
    }

    /**
     * The phone code is compared as its text, so a query of "9" matches a code of 91 as well as 9.
     */
    private boolean isValueMatch(final String charText, final Country country) {
        return country.countryName.toLowerCase(Locale.getDefault()).contains(charText) ||
                String.valueOf(country.phoneCode).contains(charText);
    }

    /**
     * Returns how many countries are shown after filtering; an empty query shows every country
     * again.
     */
    public int filter(final String chacha) {
        String charText = chacha.toLowerCase(Locale.getDefault());
        countriesCloned.clear();
        if (charText.length() == 0) {
            countriesCloned.addAll(originalList);
        } else {
            for (final Country country : originalList) {
                if (isValueMatch(charText, country)) {
                    countriesCloned.add(country);
                }
            }
        }
        notifyDataSetChanged();
        return countriesCloned.size();
    }


    @Override
    public int getCount() {
        return countriesCloned.size();
    }

    @Override
    public Country getItem(int position) {
        return countriesCloned.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectCountryViewPager selectCountryViewPager = null;
        View mView = view;
        if (mView == null) {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_country_item, parent, false);
            selectCountryViewPager = new SelectCountryViewPager(mView);
            mView.setTag(selectCountryViewPager);
        } else {
            selectCountryViewPager = (SelectCountryViewPager) mView.getTag();
        }
        selectCountryViewPager.bindData(countriesCloned.get(position), parent.getContext());
        return mView;
    }
}
