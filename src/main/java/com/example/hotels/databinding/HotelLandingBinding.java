/*
 * Typed references to the hotel landing screen's content layout, error view, progress loader and
 * two placeholder views. A subclass supplies them positionally through the protected constructor,
 * and each is kept in a final field.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotelLandingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.ralnotec.sdk.base.views.ErrorView errorView;
    /**
     * The loader view for this screen, exposed so callers can reach it directly.
     */
    @NonNull
    public final com.ralnotec.sdk.base.views.NuProgressLoader progressLoader;
    @NonNull
    public final android.view.View noContentView;
    @NonNull
    public final android.view.View nuNoView;

    /**
     * noContentView and nuNoView are both plain View arguments, so swapping them compiles but
     * connects the wrong view to each field.
     */
    protected HotelLandingBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout contentLayout
        , com.ralnotec.sdk.base.views.ErrorView errorView
        , com.ralnotec.sdk.base.views.NuProgressLoader progressLoader
        , android.view.View noContentView
        , android.view.View nuNoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.progressLoader = progressLoader;
        this.noContentView = noContentView;
        this.nuNoView = nuNoView;
    }
}
