/*
 * Abstract base binding for one popular destination entry. It holds a CircularImageView and a
 * TextView from a subclass constructor, plus a bindable PopularDestination model that subclasses
 * set.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.model.PopularDestination;
import com.ralnotec.hotels.util.viewutil.CircularImageView;

/**
 * Layout for Each popular Destination
 */
@SuppressWarnings({"unchecked"})
public abstract class PopularDestinationBinding extends ViewDataBinding {

    @NonNull
    public final CircularImageView destinationImage;

    @NonNull
    public final TextView destinationName;

    // Stays null until a subclass sets it.
    @Bindable
    protected PopularDestination popularDestination;

    protected PopularDestinationBinding(Object bindingComponent, View root, int localFieldCount,
                                        CircularImageView imageView, TextView destinationName) {

        super(bindingComponent, root, localFieldCount);

        // The constructor's imageView parameter fills the destinationImage field.
        this.destinationImage = imageView;
        this.destinationName = destinationName;
    }
}
