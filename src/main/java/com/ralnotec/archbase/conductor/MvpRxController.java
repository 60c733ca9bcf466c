/*
 * Adds a lifecycle event stream to Mosby's view-state controller: the final lifecycle() exposes
 * the shared lifecycleSubject field through hide(), and subclasses must supply the presenter, the
 * view state and the two view-state callbacks.
 */
package com.ralnotec.archbase.conductor;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

import j.d.n_2;

/**
 * Controller that exposes its lifecycle events as a stream.
 */
public abstract class MvpRxController<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>>
        extends MvpViewStateController implements ControllerLifecycleProvider {

    private final j.d.k0.a<ControllerEvent> lifecycleSubject = j.d.k0.a.d();

    @Override
    @NonNull
    @CheckResult
    public final n_2<ControllerEvent> lifecycle() {
        // Callers receive the result of hide() rather than the field itself, and the method is
        // final, so subclasses cannot swap the stream.
        return lifecycleSubject.hide();
    }

    public MvpRxController() {
        super();
    }

    public MvpRxController(Bundle args) {
        super(args);
    }

    @Override
    public abstract void onViewStateInstanceRestored(boolean retainedInstance);

    @Override
    public abstract void onNewViewStateInstance();

    @Override
    public abstract P createPresenter();

    @Override
    public abstract VS createViewState();
}
