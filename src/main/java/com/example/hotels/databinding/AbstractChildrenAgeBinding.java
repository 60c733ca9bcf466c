/*
 * Base binding for a child-age row. It exposes the age spinner and the root layout to callers, and
 * it holds the ChildrenAge model that a subclass reads when it binds.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.hotels.model.ChildrenModel;

public abstract class AbstractChildrenAgeBinding extends ViewDataBinding {

    public final AppCompatSpinner childAgeSpinner;
    /**
     * Protected so that the concrete binding's setter can store it and its executeBindings can
     * read it; assigning it does not mark the binding dirty by itself.
     */
    protected ChildrenModel.ChildrenAge childrenAge;
    public final RelativeLayout rootLayout;


    protected AbstractChildrenAgeBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, AppCompatSpinner childAgeSpinner, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childAgeSpinner= childAgeSpinner;
        this.rootLayout = rootLayout;
    }
}
