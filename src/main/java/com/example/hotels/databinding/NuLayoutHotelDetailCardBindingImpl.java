/*
 * Binds the hotel detail card, including the rating badge layout as a child binding. mapBindings
 * fills seven slots: the root, an image and four text views from the id table, and the child
 * binding in slot 2 from the include table. The constructor attaches that child with
 * setContainedBinding. Each binding pass of this card, which has no variables, ends by running the
 * child's pending bindings.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.R;

/** Binding of nu_layout_hotel_detail_card: the hotel's name, stars, distance, trip advisor rating and partner. */
public class NuLayoutHotelDetailCardBindingImpl extends AbstractHotelCardBinding {
    /**
     * Include table sized for seven slots. On the root (index 0), one include named
     * nu_trip_advisor_rating_badge is inflated from that layout into slot 2, which is why slot 2
     * is absent from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_summary_partner, 1);
        sViewsWithIds.put(R.id.tv_summary_hotel_title, 3);
        sViewsWithIds.put(R.id.tv_summary_distance, 4);
        sViewsWithIds.put(R.id.tv_summary_partner, 5);
        sViewsWithIds.put(R.id.tv_summary_star_rating, 6);
        sIncludes.setIncludes(0, new String[] {"nu_trip_advisor_rating_badge"}, new int[] {2}, new int[] {R.layout.nu_trip_advisor_rating_badge});
    }

    private long mDirtyFlags = -1L;

    public NuLayoutHotelDetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NuLayoutHotelDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (RatingBadgeBinding) bindings[2], (com.ralnotec.sdk.views.NuTextView) bindings[3], (com.ralnotec.sdk.views.NuTextView) bindings[4], (com.ralnotec.sdk.views.NuTextView) bindings[5], (com.ralnotec.sdk.views.NuTextView) bindings[6]);
        // Registers the badge binding as a child of this card, so it is bound through the card.
        setContainedBinding((ViewDataBinding) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Brings the child named tripAdvisorLayout up to date in the same pass as the card.
        executeBindingsOn(tripAdvisorLayout);
    }
}
