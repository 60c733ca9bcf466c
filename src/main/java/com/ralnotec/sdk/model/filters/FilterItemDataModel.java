/*
 * Holds one sort or filter choice as plain public fields, filled from a FilterItemData record by
 * setData, read through getters, and copied by clone.
 */
package com.ralnotec.sdk.model.filters;

import com.ralnotec.flight.v1.FilterItemData;
import com.ralnotec.flight.v1.FilterState;

/**
 * Model class for sorting and filter option data
 */
public class FilterItemDataModel implements Cloneable {

    public String id;

    public String iconTitle;

    public String title;

    public String subtitle;

    public FilterState filterState;

    public String name;

    public String text;

    public String iconUrl;

    public boolean selected;

    public String filterValue;

    public FilterState getFilterState() {
        return filterState;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Copies every field from the record; the icon URL is the base URL with the record's path
     * appended, so a base of "img/" and a path of "a.png" give "img/a.png". No separator is added,
     * and a null base or path makes concat throw NullPointerException.
     */
    public void setData(FilterItemData data, String imageBaseUrl){
        this.id = data.getId();
        this.iconTitle = data.getIconTitle();
        this.title = data.getTitle();
        this.subtitle = data.getSubtitle();
        this.filterState = data.getFilterState();
        this.name = data.getName();
        this.text = data.getText();
        this.iconUrl = imageBaseUrl.concat(data.getIconUrl());
        this.selected = data.getSelected();
        this.filterValue = data.getFilterValue();
    }

    public void setFilterState(FilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public FilterItemDataModel clone() throws CloneNotSupportedException {
        // Field-by-field copy; the Strings and enum it shares are immutable, so the copy can be
        // changed independently.
        return (FilterItemDataModel) super.clone();
    }
}
