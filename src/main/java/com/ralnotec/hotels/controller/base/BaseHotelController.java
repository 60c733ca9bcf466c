/*
 * Base for Conductor controllers whose view comes from a data-binding layout. onCreateView
 * inflates the layout from getControllerLayoutResId and, when the id is positive, puts the
 * controller itself into the binding. It then calls onControllerViewInitialized with the root
 * before returning it, so subclasses can use the binding in that hook.
 */
package com.ralnotec.hotels.controller.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.Controller;

public abstract class BaseHotelController<T extends ViewDataBinding> extends Controller {

    /**
     * Null until onCreateView runs, and replaced each time the view is recreated.
     */
    private T mViewDataBinding;

    protected abstract
    @LayoutRes
    int getControllerLayoutResId();

    protected T getViewDataBinding() {
        return mViewDataBinding;
    }

    protected abstract void onControllerViewInitialized(View nonNullViewParam);

    /**
     * Bind view to the corresponding key
     *
     * @return binding variable id under which this controller is set; 0 or less skips it
     */
    public abstract int getBindingVariable();

    public BaseHotelController() {
    }

    public BaseHotelController(Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        // Conductor's three-argument callback ignores savedViewState and delegates to the
        // two-argument version.
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);
        // A variable id of 0 or below leaves the controller out of the binding.
        if (getBindingVariable() > 0) {
            mViewDataBinding.setVariable(getBindingVariable(), this);
        }

        onControllerViewInitialized(mViewDataBinding.getRoot());
        return mViewDataBinding.getRoot();
    }
}
