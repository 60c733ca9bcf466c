/*
 * Binds the traveller selection layout without any data expressions. mapBindings gathers nine
 * views: the root by its tag and eight by id through sparseViewIds. The private constructor passes
 * them to the parent in its parameter order. setVariable accepts the controller id and hands the
 * value to setController, while executeBindings only clears the dirty flags, so a rebind writes
 * nothing to the views.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.ralnotec.hotels.controller.booking.review.TravellerSelectionController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.views.NuTextView;

public class TravellerSelectionBinding2 extends TravellerSelectionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray sparseViewIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public TravellerSelectionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, bindingIncludes,
                sparseViewIds));
    }

    public void setController(TravellerSelectionController controller) {
    }

    /**
     * The flags still have to be cleared so that hasPendingBindings reports false after the pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    /**
     * Returns true only for the controller id, whose value is handed to setController.
     */
    public boolean setVariable(int variableId, Object o) {
        if (BindingVariables.controller == variableId) {
            this.setController((TravellerSelectionController) o);
        } else {
            return false;
        }
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TravellerSelectionBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The array indices follow sparseViewIds below; for example, slot 7 is the error view and
        // slot 5 the recycler list.
        super(component, view, 0, (LinearLayout) bindings[4], (ErrorView) bindings[7],
                (ImageView) bindings[3], (RelativeLayout) bindings[1], (ProgressBar) bindings[6],
                (RelativeLayout) bindings[8], (RecyclerView) bindings[5], (NuTextView) bindings[2]);
        // All bits are set until invalidateAll replaces them with 2.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        bindingIncludes = null;
        sparseViewIds = new SparseIntArray();
        // Slots 1 to 8 come from these ids; slot 0 is the root view.
        sparseViewIds.put(R.id.ll_traveller_header, 1);
        sparseViewIds.put(R.id.tv_traveller_text, 2);
        sparseViewIds.put(R.id.iv_traveller_close, 3);
        sparseViewIds.put(R.id.contentView, 4);
        sparseViewIds.put(R.id.rv_traveller_selection, 5);
        sparseViewIds.put(R.id.loadingView, 6);
        sparseViewIds.put(R.id.errorView, 7);
        sparseViewIds.put(R.id.noTraveller, 8);
    }
}
