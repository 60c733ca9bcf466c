/*
 * Binds the recent searches list to a RecentSearchListObservable. setRecentSearches registers the
 * observable as local field 0, stores it and sets bit 0x2. A change reported on that field sets
 * bit 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings clears all bits and,
 * whenever an observable is set, hands its adapter and recent search list to
 * HotelLandingController.bindRecentSearchList for the recycler view.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.databinding.observable.RecentSearchListObservable;

/** Binding of nu_recent_searches_layout: the landing's recent searches under their title. */
public class RecentSearchListBindingImpl extends RecentSearchListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_recent_search_title, 1);
        sViewsWithIds.put(R.id.rv_recent_search, 2);
    }

    private long mDirtyFlags = -1L;

    public RecentSearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecentSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0: the observable list, whose changes rebind the recycler view.
        super(bindingComponent, root, 1, (TextView) bindings[1], (RecyclerView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRecentSearches(RecentSearchListObservable recentSearches) {
        // Moves the watch on slot 0 to the new observable, so a previously set one stops
        // triggering rebinds.
        updateRegistration(0, recentSearches);
        this.recentSearches = recentSearches;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id is routed through setRecentSearches, so the observable is registered as well as
        // stored.
        if (BR.recentSearchListObservable == variableId) {
            setRecentSearches((RecentSearchListObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId BR._all on local field 0 sets bit 0x1 and returns true. Any other
        // combination sets no bit and returns false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Which bit was set is not checked: every pass rebinds the list from the current
        // observable. A null observable leaves the recycler view as it was.
        RecentSearchListObservable observable = recentSearches;
        if (observable != null) {
            HotelLandingController.bindRecentSearchList(recyclerView, observable.getAdapter(),
                    observable.getRecentHotelSearchList());
        }
    }
}
