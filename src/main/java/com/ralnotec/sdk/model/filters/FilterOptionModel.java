/*
 * Holds one filter option built from a FlightFilterOption in two steps: setFilterOptionModelData
 * copies the header fields and setFilterItemModel builds the nested item model with its item data
 * models. Neither method touches the other's fields, so both are needed for a full model, and
 * clone copies the nested item model too.
 */
package com.ralnotec.sdk.model.filters;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.FilterAdapterViewType;
import com.ralnotec.flight.v1.FilterItemData;
import com.ralnotec.flight.v1.FlightFilterOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class to hold all filterOptions information for a single filter option
 */

public class FilterOptionModel implements Cloneable{

    public String filterId;

    public FilterItemModel filterItem;

    public AppliedFilterOnListType appliedFilterOnListType;

    public FilterAdapterViewType viewType;

    public String title;

    public String filterType;

    public AppliedFilterOnListType getAppliedFilterOnListType() {
        return appliedFilterOnListType;
    }

    public String getFilterId() {
        return filterId;
    }

    public FilterItemModel getFilterItem() {
        return filterItem;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getTitle() {
        return title;
    }

    public FilterAdapterViewType getViewType() {
        return viewType;
    }

    public void setAppliedFilterOnListType(AppliedFilterOnListType appliedFilterOnListType) {
        this.appliedFilterOnListType = appliedFilterOnListType;
    }

    public void setFilterItem(FilterItemModel filterItem) {
        this.filterItem = filterItem;
    }

    public void setFilterItemModel(FlightFilterOption sortOption, String imageBaseUrl){
        // A fresh item model replaces any existing one; its multiValued flag is left null because
        // the option's item is only read for its data list.
        FilterItemModel filterItem = new FilterItemModel();
        List<FilterItemDataModel> filterItemDataModelList = new ArrayList<>();
        for (FilterItemData sortItemData : sortOption.getFilterItem().getFilterItemDataList()) {
            FilterItemDataModel filterItemData = new FilterItemDataModel();
            // Each entry gets the same base URL prefixed to its icon path.
            filterItemData.setData(sortItemData, imageBaseUrl);
            filterItemDataModelList.add(filterItemData);
        }
        filterItem.setFilterItemData(filterItemDataModelList);
        this.filterItem = filterItem;
    }

    public void setFilterOptionModelData(FlightFilterOption filterOption){
        filterId = filterOption.getFilterId();
        title = filterOption.getTitle();
        viewType = filterOption.getViewType();
        filterType = filterOption.getFilterType();
        appliedFilterOnListType = filterOption.getFilterOn();
    }

    @Override
    public FilterOptionModel clone() throws CloneNotSupportedException {

        // filterItem must be non-null here; its clone gives new item data models, so changing the
        // copy's selections leaves this option unchanged.
        FilterOptionModel filterOptions = (FilterOptionModel) super.clone();
        filterOptions.filterItem = filterItem.clone();
        return filterOptions;
    }
}
