/*
 * Abstract base binding for the hotel search results layout. It holds the views that a subclass
 * passes to its constructor: an error view, a Conductor content frame, progress, no-content and
 * empty layouts, dividers, text views, a toolbar binding and four other binding-typed members.
 * Each stored reference is final and annotated non-null, so it is assigned once in the constructor
 * and stays the same for the binding's life.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.views.TintableImageView;

@SuppressWarnings("unchecked")
public abstract class HotelSearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ErrorView errorView;

    /**
     * Conductor frame layout that hosts controller views while they are changed.
     */
    @NonNull
    public final ChangeHandlerFrameLayout contentFrame;

    @NonNull
    public final RelativeLayout progressLayout;

    /**
     * Stored as a binding-typed reference, not as a view.
     */
    @NonNull
    public final HotelSearchIncludeBinding hotelSearchInclude;

    @NonNull
    public final View dividerView;

    @NonNull
    public final HotelModifySearchIncludeBinding hotelModifySearchInclude;

    @NonNull
    public final RelativeLayout noContentLayout;

    @NonNull
    public final SortFilterIncludeBinding sortFilterInclude;

    @NonNull
    public final HotelInfoBinding hotelInfoInclude;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final View dividerLayout;

    @NonNull
    public final AbstractToolbarBinding toolbarBinding;

    @NonNull
    public final NuTextView resultCountText;

    @NonNull
    public final NuTextView sortText;

    @NonNull
    public final NuTextView filterText;

    @NonNull
    public final NuTextView modifyText;

    @NonNull
    public final NuTextView searchText;

    @NonNull
    public final View bottomDivider;

    /**
     * Subclasses pass views in this parameter order, which is not the field order; assignments go
     * by name.
     */
    protected HotelSearchLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                       ScrollView errorNoContent, ErrorView errorView,
                                       ChangeHandlerFrameLayout contentFrame,
                                       RelativeLayout progressLayout, TintableImageView modifyIcon,
                                       HotelSearchIncludeBinding hotelSearchInclude,
                                       ProgressBar progressBar, View dividerView,
                                       HotelModifySearchIncludeBinding hotelModifySearchInclude,
                                       RelativeLayout noContentLayout,
                                       SortFilterIncludeBinding sortFilterInclude,
                                       HotelInfoBinding hotelInfoInclude,
                                       RelativeLayout emptyLayout, View dividerLayout,
                                       AbstractToolbarBinding toolbarBinding,
                                       NuTextView resultCountText, NuTextView titleText,
                                       NuTextView sortText, NuTextView filterText,
                                       NuTextView modifyText, NuTextView searchText,
                                       View bottomDivider) {

        // super sets up the root view and the local field slots before any field is assigned, and
        // every final field must be assigned in this constructor.
        super(bindingComponent, root, localFieldCount);

        this.errorView = errorView;
        this.contentFrame = contentFrame;
        this.progressLayout = progressLayout;
        this.hotelSearchInclude = hotelSearchInclude;

        this.dividerView = dividerView;
        this.hotelModifySearchInclude = hotelModifySearchInclude;
        this.noContentLayout = noContentLayout;
        this.sortFilterInclude = sortFilterInclude;
        this.hotelInfoInclude = hotelInfoInclude;

        this.emptyLayout = emptyLayout;
        this.dividerLayout = dividerLayout;
        this.toolbarBinding = toolbarBinding;
        this.resultCountText = resultCountText;
        this.sortText = sortText;

        this.filterText = filterText;
        this.modifyText = modifyText;
        this.searchText = searchText;
        this.bottomDivider = bottomDivider;
    }
}
