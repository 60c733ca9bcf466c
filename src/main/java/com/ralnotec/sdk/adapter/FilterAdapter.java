/*
 * Feeds a RecyclerView with a list of filter options and picks a holder class per row from each
 * option's view type number. The whole list is replaced through updateFlightFilterList, which
 * redraws everything. Each bind hands the holder its option, its position and the
 * CompositeDisposable shared by all rows.
 */
package com.ralnotec.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.viewholder.BaseFilterViewHolder;
import com.ralnotec.sdk.viewholder.EmptyFilterViewHolder;
import com.ralnotec.sdk.viewholder.FilterCheckboxListViewHolder;
import com.ralnotec.sdk.viewholder.GridFilterViewHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class FilterAdapter extends RecyclerView.Adapter<BaseFilterViewHolder> {

    public Context context;
    public CompositeDisposable disposable;
    private List<FilterOptionModel> filterOptions;
    private LayoutInflater inflater;
    private static String tag = "FilterAdapter";

    public FilterAdapter(Context context, CompositeDisposable disposable) {
        this.context = context;
        filterOptions = new ArrayList<>();
        this.disposable = disposable;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return filterOptions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The number returned here is the viewType that onCreateViewHolder switches on.
        return filterOptions.get(position).getViewType().getNumber();
    }

    public void updateFlightFilterList(List<FilterOptionModel> prflightFilteraratus) {
        // The adapter keeps its own list, so later changes to the passed list are not seen until
        // the next call. notifyDataSetChanged then rebinds every row.
        filterOptions.clear();
        filterOptions.addAll(prflightFilteraratus);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseFilterViewHolder holder, int position) {
        holder.populate(filterOptions.get(position), position, disposable);
    }

    @Override
    public BaseFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the grid holder and type 2 the checkbox-list holder. Any other number falls
        // through to the empty-view holder, so an unknown type still yields a row.
        switch (viewType) {
            case 1:
                return new GridFilterViewHolder(inflater.inflate(R.layout.nu_filter_item, parent, false));
            case 2:
                return new FilterCheckboxListViewHolder(inflater.inflate(R.layout.nu_item_flight_filter_checkbox_layout, parent, false));
        }
        return new EmptyFilterViewHolder(inflater.inflate(R.layout.nu_view_listing_empty_view, parent, false));
    }
}
