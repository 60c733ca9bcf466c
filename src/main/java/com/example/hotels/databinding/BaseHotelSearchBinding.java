/*
 * Exposes a hotel search header's back and edit buttons, toolbar and title text as final fields
 * assigned once in the constructor. It also declares setHotelSearch for concrete bindings, with
 * mHotelSearch kept here as the protected field for the bound search model.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHotelSearchBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView editButton;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView titleText;
    protected com.ralnotec.hotels.databinding.model.HotelSearchObservable mHotelSearch;

    protected BaseHotelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView editButton
        , android.widget.LinearLayout containerTitleHotel
        , android.widget.LinearLayout containedSearch
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editButton = editButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
    /**
     * Abstract, so each concrete binding decides how the model reaches mHotelSearch and its views.
     */
    public abstract void setHotelSearch(com.ralnotec.hotels.databinding.model.HotelSearchObservable HotelSearch);
}
