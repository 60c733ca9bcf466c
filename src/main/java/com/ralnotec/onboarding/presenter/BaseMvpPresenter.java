/*
 * Shared base for the onboarding presenters. It holds the attached view, the disposable container
 * that subscriptions are added to, and the scheduler provider and user API taken from the
 * application's dependency graph. Subclasses guard view calls with ifViewAttached, so results that
 * arrive after a detach are dropped instead of reaching a null view.
 */
package com.ralnotec.onboarding.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.network.api.UserApi;
import com.ralnotec.sdk.utilities.Logger;

import j.d.c0.a;

public class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {
    protected V view;
    protected final RxSchedulersAbstractBase schedulars;
    protected final io.reactivex.internal.disposables.DisposableContainer compositeDisposable;
    protected final Graph appComponents;
    protected final UserApi userApi;

    /**
     * The view is attached first and the graph is read from the application singleton, so the
     * application must be initialized before any presenter is built.
     */
    public BaseMvpPresenter(V view, io.reactivex.internal.disposables.DisposableContainer compositeDisposable) {
        attachView(view);
        this.compositeDisposable = compositeDisposable;
        appComponents = NucleiApplication.getInstance().getComponent();
        schedulars = appComponents.getRxSchedular();
        userApi = appComponents.getUserApi();
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public void detachView(boolean retainInstance) {
        view = null;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void destroy() {

    }

    /**
     * Runs the function only while a view is attached; once either detachView overload has set the
     * view to null, calls are silently skipped.
     */
    public void ifViewAttached(ViewFunction function) {
        if(view != null) {
            function.call();
        }
    }

    /**
     * Tags the message with the runtime subclass name, so an OtpVerifyPresenter's messages appear
     * under that name rather than this base class.
     */
    public void log(String text) {
        Logger.log(getClass().getSimpleName(), text);
    }

    public void logException(Throwable throwable) {
        Logger.logException(getClass().getSimpleName(), throwable);
    }
}
