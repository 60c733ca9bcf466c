package com.ralnotec.archbase.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

import j.d.k0.a;
import j.d.n_2;
import j.d.t;

/**
 * An androidx activity with a Mosby presenter and view state (Mosby 3.1.1's own MvpViewStateActivity is built on the
 * old support library): the presenter is created and attached in onCreate and detached in onDestroy; once the
 * activity is set up, a new view state is made and onNewViewStateInstance runs. It tells its lifecycle events, so
 * streams can end with it.
 */
public abstract class MvpRxActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity
        implements ActivityLifecycleProvider, MvpView {

    private final a<ActivityEvent> lifecycleSubject = a.d();
    protected P presenter;
    protected ViewState<V> viewState;

    public abstract P createPresenter();

    public abstract ViewState createViewState();

    public abstract void onNewViewStateInstance();

    public P getPresenter() {
        return presenter;
    }

    public ViewState<V> getViewState() {
        return viewState;
    }

    @Override
    public final n_2<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> t<? super T, ? extends T> bindUntilEvent(ActivityEvent event) {
        return upstream -> n_2.w(upstream.unwrap().takeUntil(lifecycleSubject.unwrap().filter(e -> e == event)));
    }

    @Override
    public final <T> t<? super T, ? extends T> bindToLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    @CallSuper
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    @SuppressWarnings("unchecked")
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        viewState = createViewState();
        onNewViewStateInstance();
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (presenter != null) {
            presenter.detachView();
            presenter.destroy();
        }
        super.onDestroy();
    }
}
