/*
 * Backs a list widget with the item data of one filter option, one checkbox row per entry.
 * getCount reports zero when the option has no item or no data. getView reuses the holder stored
 * in a recycled row's tag and inflates a new row only when none is passed in.
 */
package com.ralnotec.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.viewholder.FilterCheckboxItemViewHolder;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

public class FilterCheckBoxAdapter extends BaseAdapter {


    private FilterOptionModel filterOption;
    private Context context;


    public FilterCheckBoxAdapter(Context context, FilterOptionModel filterOption) {
        this.context = context;
        this.filterOption = filterOption;
    }

    @Override
    public int getCount() {
        // A null item and a null or empty data list both give a count of 0, so no rows are
        // requested. getItem and getView do no checks of their own and rely on this count.
        if (BasicUtils.isNull(filterOption.filterItem)
                || BasicUtils.isNullOrEmpty(filterOption.filterItem.filterItemData)) {
            return 0;
        }
        return filterOption.filterItem.filterItemData.size();
    }

    @Override
    public FilterItemDataModel getItem(int position) {
        return (FilterItemDataModel) filterOption.filterItem.getFilterItemData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an entry's id changes if its place in the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckboxItemViewHolder checkboxItemViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nu_item_checkbox_filter_flight,
                    parent, false);
            checkboxItemViewHolder = new FilterCheckboxItemViewHolder(convertView);
            // Storing the holder as the row's tag lets a recycled row reuse it in the else branch
            // instead of building a new one.
            convertView.setTag(checkboxItemViewHolder);
        } else {
            checkboxItemViewHolder = (FilterCheckboxItemViewHolder) convertView.getTag();
        }
        checkboxItemViewHolder.populateData(filterOption.filterItem.filterItemData.get(position));
        return convertView;
    }
}
