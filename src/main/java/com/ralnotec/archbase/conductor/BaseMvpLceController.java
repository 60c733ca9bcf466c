/*
 * Redeclares four abstract hooks of MvpLceController with raw MvpPresenter and ViewState types, so
 * subclasses extend it without type arguments and must implement them.
 */
package com.ralnotec.archbase.conductor;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

public abstract class BaseMvpLceController extends MvpLceController{
    @Override
    public abstract MvpPresenter createPresenter();

    @Override
    public abstract void onViewStateInstanceRestored(boolean retainedInstance);

    @Override
    public abstract void onNewViewStateInstance();

    @Override
    public abstract ViewState createViewState();
}
