/*
 * Binds one filter entry to a row that has a description text and a check box. setFilterData
 * stores the data, sets dirty bit 1 and requests a rebind. executeBindings then copies the
 * description and the selected state into the views. invalidateAll sets bit 2 for a full refresh,
 * and the private constructor clears the view tags and calls it so that the first pass always
 * runs.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.hotels.BindingVariables;
import com.torverio.hotels.proto.v1.message.HotelListItemFilterData;
import com.ralnotec.sdk.views.NuTextView;

public class FilterItemBinding extends FilterItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    private static final SparseIntArray sparseViewIds;
    private final CheckBox checkBox;
    private final NuTextView descriptionText;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the root at index 0, the description at 1 and the check box
        // at 2, all found through layout tags because sparseViewIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingIncludes, sparseViewIds));
    }

    public void setFilterData(HotelListItemFilterData filterData) {
        this.filterData = filterData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.filterData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        HotelListItemFilterData filterData;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        filterData = this.filterData;

        String descText = null;
        boolean localFilterSelected = false;

        // Mask 3 catches both a data change and a full invalidation; for example, flags of 1 after
        // setFilterData or 2 after invalidateAll both give a nonzero result.
        long descrDirtyFlags = dirtyFlags & 3;
        if (descrDirtyFlags != 0 && filterData != null) {
            localFilterSelected = filterData.getIsSelected();
            descText = filterData.getDescText();
        }

        // With null filter data, the text is set to null and the box is unchecked, because the
        // defaults above stay in place.
        if (descrDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descText);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, localFilterSelected);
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

    public boolean setVariable(int variableId, Object o) {
        if (BindingVariables.filterData == variableId) {
            this.setFilterData((HotelListItemFilterData) o);
            return true;
        } else {
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FilterItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Starts with every bit set; invalidateAll at the end overwrites it with 2 before the
        // first pass reads it.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (NuTextView) bindings[1];
        this.descriptionText.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        bindingIncludes = null;
        sparseViewIds = null;
    }
}
