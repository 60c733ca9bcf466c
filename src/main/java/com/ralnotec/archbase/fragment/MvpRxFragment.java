/*
 * Ties a presenter and a view state to an androidx fragment and reports each lifecycle step to a
 * stream. The presenter and view state live as long as the fragment instance and not just its
 * view: onViewCreated makes each only if it is absent, so a later view reuses both. onDestroy
 * destroys the presenter. Start-side events are sent after the super call and stop-side events
 * before it, so subscribers hear of a teardown while the fragment is still intact.
 */
package com.ralnotec.archbase.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

import j.d.k0.a;
import j.d.n_2;
import j.d.t;

/**
 * An androidx fragment with a Mosby presenter (Mosby 3.1.1's own MvpFragment is built on the old support library):
 * the presenter is created and attached once the view exists and detached with the view; the view state is
 * made the first time and applied to later views. It tells its lifecycle
 * events, so streams can end with it.
 */
public abstract class MvpRxFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment
        implements FragmentLifecycleProvider, MvpView {

    /**
     * Null until the first onViewCreated, then kept across later views of the same fragment.
     */
    protected P presenter;
    protected ViewState<V> viewState;

    public abstract P createPresenter();

    public abstract ViewState createViewState();

    public abstract void onNewViewStateInstance();

    public ViewState<V> getViewState() {
        return viewState;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Receives every lifecycle event through onNext; lifecycle() and both bind methods read from
     * it.
     */
    private final a<FragmentEvent> lifecycleSubject = a.d();

    @NonNull
    @Override
    public final n_2<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> t<? super T, ? extends T> bindUntilEvent(@NonNull FragmentEvent event) {
        return upstream -> n_2.w(upstream.unwrap().takeUntil(lifecycleSubject.unwrap().filter(e -> e == event)));
    }

    @NonNull
    @Override
    public final <T> t<? super T, ? extends T> bindToLifecycle() {
        // Ends only at DESTROY, not at DESTROY_VIEW: a stream bound in onViewCreated keeps running
        // after the view is gone, until the fragment itself is destroyed.
        return upstream -> n_2.w(upstream.unwrap().takeUntil(lifecycleSubject.unwrap().filter(e -> e == FragmentEvent.DESTROY)));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null) presenter = createPresenter();
        // The cast is unchecked, so the subclass must itself implement V for the presenter's calls
        // on its view to work.
        presenter.attachView((V) this);
        if (viewState == null) {
            viewState = createViewState();
            onNewViewStateInstance();
        } else {
            // A second onViewCreated on the same instance replays the kept state with the retained
            // flag set, rather than making a new one.
            viewState.apply((V) this, true);
        }
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Runs after DESTROY_VIEW is sent, so streams bound to that event stop before the
        // presenter loses its view; the null check covers a fragment whose onViewCreated never
        // ran.
        if (presenter != null) presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // For an MvpLcePresenter this also disposes its subscriptions.
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
