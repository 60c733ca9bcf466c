/*
 * Holds the image, text and container views of a grid filter item together with a @Bindable item
 * model that a subclass reads on each binding pass; the three references are set once by the
 * subclass constructor.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.model.HotelGridFilterItemModel;
import com.ralnotec.sdk.views.TintableImageView;
import com.ralnotec.sdk.views.TintableTextView;

public abstract class HotelGridFilterItemBaseBinding extends ViewDataBinding {

    @Bindable
    protected HotelGridFilterItemModel itemModel;
    @NonNull
    public final TintableImageView itemImage;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TintableTextView itemText;

    protected HotelGridFilterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TintableImageView itemImage, LinearLayout itemLayout, TintableTextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
    }
}
