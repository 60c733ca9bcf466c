package com.ralnotec.hotels.presenter;

import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;
import com.ralnotec.sdk.provider.RxUtil;

/**
 * Loading, content and error presenter of the hotel screens: owns the subscription container that
 * every request is added to, and drops it when the presenter is destroyed.
 */
public abstract class BaseMvpLceHotelsPresenter<V extends BaseMvpLceHotelView<M>, M> extends MvpLcePresenter<V, M> {

    private final j.d.c0.a compositeDisposable = new j.d.c0.a();

    @Override
    public void destroy() {
        // Drops pending requests so no callback reaches the view after the presenter is destroyed.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    protected j.d.c0.a getCompositeDisposable() {
        return compositeDisposable;
    }
}
