/*
 * Binding base for Mosby Lce controllers that also keep a view state of type VS for model M.
 * onCreateView inflates the layout id and calls the view-init hook, both inherited from
 * BaseMvpLceController, always binds the controller under getBindingVariable, and returns the
 * root. Subclasses supply the presenter, create the view state and react to whether a state was
 * newly made or restored.
 */
package com.ralnotec.hotels.controller.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.presenter.BaseMvpLceHotelsPresenter;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;
import com.ralnotec.sdk.base.BaseMvpLceController;

public abstract class BaseMvpLceHotelController<T extends ViewDataBinding, V extends BaseMvpLceHotelView<M>,
    P extends BaseMvpLceHotelsPresenter<V, M>,
    VS extends ViewState<V>, M > extends
    BaseMvpLceController<V, P, VS, M> {

    private T mViewDataBinding;

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    public abstract int getBindingVariable();

    public BaseMvpLceHotelController() {
    }

    public BaseMvpLceHotelController(Bundle args) {
        super(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);
        // There is no positive-id check here, unlike the other base controllers, so the variable
        // is set with whatever getBindingVariable returns.
        mViewDataBinding.setVariable(getBindingVariable(), this);
        onControllerViewInitialized(mViewDataBinding.getRoot());
        return mViewDataBinding.getRoot();
    }

    @NonNull
    @Override
    public abstract P createPresenter();

    @Override
    public abstract VS createViewState();

    @Override
    public abstract void onNewViewStateInstance();

    @Override
    public abstract void onViewStateInstanceRestored(boolean retainingInstance);

}
