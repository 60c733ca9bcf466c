/*
 * Backs a rating badge layout whose views are resolved but not bound: the card, badge image and
 * rating text are found by id and handed to RatingBadgeBinding, and the rating variable is
 * accepted but not shown. Binding passes only clear the dirty bits, so hasPendingBindings turns
 * false after the first pass.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;

public class TripAdvisorBadgeBinding extends RatingBadgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are found by id; slot 0 is the ConstraintLayout root.
        sViewsWithIds.put(R.id.tripAdvisorCard, 1);
        sViewsWithIds.put(R.id.iv_tripadvisor_badge, 2);
        sViewsWithIds.put(R.id.tv_tripadvisor_rating, 3);
    }

    /**
     * invalidateAll is the only later writer of a bit (0x2); -1 marks the first pass.
     */
    private long mDirtyFlags = -1L;

    public TripAdvisorBadgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TripAdvisorBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        this.badgeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // no expressions are bound in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for RATING even though setRating keeps nothing, so callers see the variable
        // as accepted.
        if (BindingVariables.RATING == variableId) {
            setRating((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRating(@Nullable String Rating) {
        // the rating variable is not bound to any view
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never marks the binding dirty.
        return false;
    }
}
