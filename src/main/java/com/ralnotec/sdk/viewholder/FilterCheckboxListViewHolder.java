/*
 * Shows one filter option as a title and a LinearListView of checkbox rows backed by a
 * FilterCheckBoxAdapter. populate builds a fresh adapter for each bind. The click listener, set
 * once in the constructor, reads whichever adapter is current at click time and writes each toggle
 * straight into the clicked item's selected flag and filter state.
 */
package com.ralnotec.sdk.viewholder;

import android.view.View;
import android.widget.CheckedTextView;

import com.linearlistview.LinearListView;
import com.ralnotec.flight.v1.FilterState;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.adapter.FilterCheckBoxAdapter;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;

public class FilterCheckboxListViewHolder extends BaseFilterViewHolder<FilterOptionModel> {

    private static final String LOG_TAG = "FilterCheckboxListViewHolder";

    private LinearListView listView;
    private FilterCheckBoxAdapter adapter;
    private NuTextView viewMoreTitle;

    public FilterCheckboxListViewHolder(View itemView) {
        super(itemView);
        viewMoreTitle=itemView.findViewById(R.id.title_view_more);
        listView=itemView.findViewById(R.id.list_view);
        // Registered once per holder; it always goes through the adapter field, so it follows
        // rebinds without being re-registered.
        setUpItemClickListener();
    }

    private void setUpItemClickListener() {
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent,view,position,id));
    }

    @Override
    public void populate(FilterOptionModel data, int position, io.reactivex.internal.disposables.DisposableContainer disposables) {

        ViewUtils.setText(viewMoreTitle,data.title);

        // The previous adapter is dropped, so rows from an earlier bind of this holder are no
        // longer used.
        adapter=new FilterCheckBoxAdapter(listView.getContext(),data);
        listView.setAdapter(adapter);
    }

    /**
     * Changes only the item for the clicked position, and the adapter is not notified because the
     * row's checkbox already shows the change.
     */
    private void onItemClicked(LinearListView parent, View view, int position, long id) {
        CheckedTextView checkBox = view.findViewById(R.id.checkbox_filter);
        // Toggling first means isChecked below already returns the new state. For example, an
        // unchecked row becomes checked, gets selected true and is set to STATE_ACTIVE.
        checkBox.toggle();
        adapter.getItem(position).selected = checkBox.isChecked();
        if (checkBox.isChecked())
            adapter.getItem(position).setFilterState(FilterState.STATE_ACTIVE);
        else
            adapter.getItem(position).setFilterState(FilterState.STATE_IN_ACTIVE);
    }
}
