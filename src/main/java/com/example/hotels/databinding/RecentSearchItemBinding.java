/*
 * Shows one recent hotel search as two text lines, the location and the journey date, read from a
 * HotelSearch. setSearch stores the search in mHotelSearch, marks it dirty and schedules a rebind.
 * executeBindings then reads both strings from the stored search and writes them to the two text
 * views. The icon view is passed to the superclass and is not bound here.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelSearch;

public class RecentSearchItemBinding extends RecentSearchItemBindingBase  {

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TextView journeyDateText;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon has an ID slot (3); the root and both text views take slots 0 to 2 from
        // their binding tags.
        sViewsWithIds.put(R.id.iv_recent_search, 3);
    }

    /**
     * 0x1 marks a new search and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public void setSearch(@Nullable HotelSearch search) {
        this.mHotelSearch = search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.search);
        super.requestRebind();
    }

    public RecentSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecentSearchItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText = (TextView) bindings[1];
        this.locationText.setTag(null);
        this.journeyDateText = (TextView) bindings[2];
        this.journeyDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.search == variableId) {
            setSearch((HotelSearch) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotelSearch search = this.mHotelSearch;
        // Both strings default to null, so a null search clears the two text views instead of
        // leaving old text.
        String searchJourneyDateStr = null;
        String searchLocation = null;

        // Mask 0x3 reacts to either bit: after setSearch(s) the flags are 0x1, so both getters are
        // called on s and their results written below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (search != null) {
                // read search.journeyDateStr
                searchJourneyDateStr = search.getJourneyDateStr();
                // read search.location
                searchLocation = search.getLocation();
            }
        }
        // The values are read first and written only after, so the two views are always set
        // together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.locationText, searchLocation);
            TextViewBindingAdapter.setText(this.journeyDateText, searchJourneyDateStr);
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFielId, Object object, int fieldId) {
        // No local fields are observed (count 0), so field changes never trigger a rebind.
        return false;
    }
}
