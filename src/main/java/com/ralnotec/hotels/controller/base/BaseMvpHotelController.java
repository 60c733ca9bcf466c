/*
 * Gives Mosby MVP controllers the same binding setup. onCreateView inflates
 * getControllerLayoutResId into a binding, stores it, binds the controller when getBindingVariable
 * is positive and calls onControllerViewInitialized with the root. Subclasses also supply the
 * presenter through createPresenter, which ties view type V to presenter P.
 */
package com.ralnotec.hotels.controller.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.ralnotec.hotels.presenter.BaseMvpHotelPresenter;
import com.ralnotec.hotels.view.BaseMvpHotelView;

public abstract class BaseMvpHotelController<T extends ViewDataBinding, V extends BaseMvpHotelView,
    P extends BaseMvpHotelPresenter<V>> extends MvpController<V, P> {
    private T mViewDataBinding;

    protected abstract
    @LayoutRes
    int getControllerLayoutResId();

    /**
     * Public here, so anything holding the controller can reach its views; it returns null before
     * onCreateView.
     */
    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    protected abstract void onControllerViewInitialized(View nonNullViewParam);

    public abstract int getBindingVariable();

    public BaseMvpHotelController() {
    }

    public BaseMvpHotelController(Bundle args) {
        super(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);
        // Ids of 0 or below skip binding the controller.
        if (getBindingVariable() > 0) {
            mViewDataBinding.setVariable(getBindingVariable(), this);
        }

        onControllerViewInitialized(mViewDataBinding.getRoot());
        return mViewDataBinding.getRoot();
    }

    @NonNull
    @Override
    public abstract P createPresenter();
}
