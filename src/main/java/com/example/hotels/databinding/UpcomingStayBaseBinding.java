/*
 * Holds the image, text views and divider of an upcoming stay row together with a @Bindable
 * UpcomingStayObservable for a subclass to bind. The views are resolved by the subclass
 * constructor and passed in once; the observable is the only value here that can change
 * afterwards.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.databinding.model.UpcomingStayObservable;
import com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView;

public abstract class UpcomingStayBaseBinding extends ViewDataBinding {

    /**
     * Protected so a subclass setter can replace it and its binding pass can read it.
     */
    @Bindable
    protected UpcomingStayObservable upcomingStayObservable;
    @NonNull
    public final RoundRectCornerImageView stayImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nightsText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View divider;

    protected UpcomingStayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundRectCornerImageView stayImage, TextView titleText, TextView dateText, TextView nightsText, TextView priceText, LinearLayout stayContainer, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stayImage = stayImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.nightsText = nightsText;
        this.priceText = priceText;
        this.divider = divider;
    }
}
