/*
 * Abstract base for the traveller selection screen binding. Its constructor receives eight views:
 * content, error, close button, header, loading, empty state, list and title. Of these it keeps
 * only the error view, the close button and the traveller list as public fields.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public abstract class TravellerSelectionBaseBinding extends ViewDataBinding {

    public final ErrorView errorView;
    public final ImageView closeButton;
    public final RecyclerView travellerList;

    protected TravellerSelectionBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout contentView, ErrorView errorView, ImageView closeButton,
            RelativeLayout headerLayout, ProgressBar loadingView, RelativeLayout noTraveller, RecyclerView travellerList,
            NuTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
        this.closeButton = closeButton;
        this.travellerList = travellerList;
    }
}
