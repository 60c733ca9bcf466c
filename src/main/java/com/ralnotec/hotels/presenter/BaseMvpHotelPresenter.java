/*
 * Common base for the hotel presenters. It caches the scheduler source from the application
 * component and keeps one compositeDisposable. Subclasses pass their subscribe results to that
 * compositeDisposable, and destroy hands it to RxUtil.onLifeCycleUnsubscribe.
 */
package com.ralnotec.hotels.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.hotels.view.BaseMvpHotelView;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.RxUtil;

public class BaseMvpHotelPresenter<V extends BaseMvpHotelView> extends MvpBasePresenter<V> {

    private final RxSchedulersAbstractBase rxSchedular;
    private final j.d.c0.a compositeDisposable;

    public BaseMvpHotelPresenter() {
        // Looked up once per presenter, so every later getRxSchedular call returns this same
        // instance.
        rxSchedular = NucleiApplication.getInstance().getComponent().getRxSchedular();
        compositeDisposable = new j.d.c0.a();
    }

    @Override
    public void destroy() {
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    /**
     * Gets rx schedular.
     *
     * @return the rx schedular
     */
    protected RxSchedulersAbstractBase getRxSchedular() {
        return rxSchedular;
    }

    protected j.d.c0.a getCompositeDisposable() {
        return compositeDisposable;
    }
}
