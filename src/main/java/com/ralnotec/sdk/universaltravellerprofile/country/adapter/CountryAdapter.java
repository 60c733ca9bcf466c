/*
 * Shows countries in a RecyclerView, one name per row, and sends a tapped row's country back to
 * the CountrySearchController that created the adapter. The controller pushes whole lists through
 * updateAdapter, which replaces the contents and redraws every row. Each bound row gets a click
 * subscription that is throttled and observed on the main thread, and that subscription is handed
 * to the disposables object supplied by the controller.
 */
package com.ralnotec.sdk.universaltravellerprofile.country.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.universaltravellerprofile.country.controller.CountrySearchController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.c0.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
    List<CountryBo> countries;
    private a disposables;
    private CountrySearchController controller;

    public CountryAdapter(a disposables, CountrySearchController controller) {
        this.disposables = disposables;
        this.controller = controller;
        this.countries = new ArrayList<>();
    }

    /**
     * throttleFirst lets only the first click in any one-second window through, so a quick double
     * tap on a row selects its country once.
     */
    private void subscribeItemClicks(final ViewHolder viewHolder) {
        disposables.c(
                com.jakewharton.rxbinding2.view.RxView.clicks(viewHolder.layout)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> CountryAdapter.this.onItemClicked(viewHolder, o))
        );
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    /**
     * Copies the items into the adapter's own list rather than keeping the caller's list. Later
     * changes to the caller's list do not reach the adapter until the next call.
     */
    public void updateAdapter(List<CountryBo> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Guards the get(position) call against an empty list.
        if (countries.size() != 0) {
            holder.bind(countries.get(position));
            subscribeItemClicks(holder);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_item_nationality, parent, false);
        return new ViewHolder(viewItem);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        CountryBo country;
        ConstraintLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.nationality_name);
            layout =  itemView.findViewById(R.id.countryLayout);
        }

        public void bind(CountryBo country){
            this.country = country;
            nameView.setText(country.name);
        }
    }

    /**
     * Reads the holder's country when the click happens, so a recycled holder reports the country
     * it was bound to last.
     */
    private void onItemClicked(CountryAdapter.ViewHolder viewHolder, Object o) throws Exception
    {
        notifyCountrySelected(viewHolder.country);

    }

    private void notifyCountrySelected(CountryBo country) {
        controller.onCountrySelected(country);
    }
}
