/*
 * Feeds a list of CountryBo rows from CountryListAdapterData into a RecyclerView and funnels row
 * selections into one stream. Every view holder it creates gets the same countryBoSubject, the
 * shared disposable container and the locale, so a selection in any row surfaces through
 * getCountrySelectionObservable.
 */
package com.ralnotec.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.onboarding.R;
import com.ralnotec.onboarding.viewholder.CountryListViewHolder;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.model.CountryListAdapterData;

import j.d.k0.b;
import j.d.n_2;

import java.util.Locale;

public class CountriesListAdapter extends RecyclerView.Adapter<CountryListViewHolder> {

    private CountryListAdapterData data;
    /**
     * Created once per adapter and shared by all rows; callers only see it through the hidden
     * observable.
     */
    private b<CountryBo> countryBoSubject;
    private final io.reactivex.internal.disposables.DisposableContainer disposables;
    private Locale locale;

    public CountriesListAdapter(CountryListAdapterData data, io.reactivex.internal.disposables.DisposableContainer disposables) {
        this.data = data;
        this.disposables = disposables;
        countryBoSubject = b.d();
        // Locale is read once, at construction, from the application's configuration and handed to
        // each new view holder.
        locale = NucleiApplication.getInstanceContext().getResources().getConfiguration().locale;
    }

    public n_2<CountryBo> getCountrySelectionObservable() {
        return countryBoSubject.hide();
    }

    @Override
    public int getItemCount() {
        // Requires data and its countries list to be non-null; an empty list shows no rows.
        return data.countries.size();
    }

    public void updateData(CountryListAdapterData data) {
        this.data = data;
        // The whole data object is replaced, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CountryListViewHolder holder, int position) {
        holder.bindData(data.countries.get(position));
    }

    @Override
    public CountryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.nu_item_country_list, parent, false);
        return new CountryListViewHolder(view, countryBoSubject, disposables, locale);
    }
}
