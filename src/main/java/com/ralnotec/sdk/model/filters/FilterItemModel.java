/*
 * Groups the item models of one filter option with a nullable multi-value flag, and clone gives a
 * copy whose list and items are new objects.
 */
package com.ralnotec.sdk.model.filters;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class for sub items of a filter option
 */

public class FilterItemModel implements Cloneable{

    public List<FilterItemDataModel> filterItemData;

    public Boolean multiValued;

    public List<FilterItemDataModel> getFilterItemData() {
        return filterItemData;
    }

    public void setFilterItemData(List<FilterItemDataModel> filterItemData) {
        this.filterItemData = filterItemData;
    }

    @Override
    public FilterItemModel clone() throws CloneNotSupportedException {

        // super.clone copies multiValued as is; the list must be non-null, since the loop walks it
        // and would throw NullPointerException on null.
        FilterItemModel filterItemModel = (FilterItemModel) super.clone();
        List<FilterItemDataModel> filterItemDataList = new ArrayList<>();
        for (FilterItemDataModel itemDataModel : filterItemData) {
            filterItemDataList.add(itemDataModel.clone());
        }
        filterItemModel.filterItemData = filterItemDataList;
        return filterItemModel;
    }

}
