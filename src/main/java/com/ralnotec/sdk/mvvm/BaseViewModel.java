/*
 * Starts requests for the activity and turns their outcome into LCEState updates: loading first,
 * then either content or error. Connectivity is checked before the call and again on failure. A
 * failed check is reported as a new IOException, so the screen shows its network view.
 * Subscriptions are handed to disposables.c, and disposables.d runs in onCleared.
 */
package com.ralnotec.sdk.mvvm;

import androidx.lifecycle.ViewModel;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import j.d.c0.a;
import j.d.n_2;

import java.io.IOException;

public abstract class BaseViewModel<T> extends ViewModel {
    private LCEState<T> lceState;

    private a disposables = new a();

    @SuppressWarnings("unchecked")
    public void callApi(n_2<T> Observable, LCEState<T> State) {
        // When offline, only error is set; loading is never posted, so the screen goes straight to
        // the network view.
        if (isNetworkAvailable()) {
            State.loading.setValue(0);
            // A null source posts null content, which BaseMVVMActivity skips as its cleared value,
            // so the loading view stays up.
            if (Observable == null) {
                State.content.setValue(null);
                return;
            }
            disposables.c(Observable.subscribe(o -> emitApiContent(State, o), e -> emitApiError(State, e)));
        } else {
            State.error.setValue(new IOException());
        }
    }

    @SuppressWarnings("unchecked")
    public <M> void callSubApi(n_2<M> Observable, LCEState<M> State) {
        if (isNetworkAvailable()) {
            State.loading.setValue(0);
            if (Observable == null) {
                State.content.setValue(null);
                return;
            }
            disposables.c(Observable.subscribe(o -> emitContent(State, o), e -> emitError(State, e)));
        } else {
            State.error.setValue(new IOException());
        }
    }

    public LCEState<T> getLceState() {
        // Created on first use and then reused, so every observer and every caller passing
        // getLceState() shares one instance.
        if (lceState == null) {
            lceState = new LCEState<>();
        }
        return lceState;
    }

    private static <M> void emitContent(LCEState<M> State, M m) throws Exception {
        State.content.setValue(m);
    }

    private void emitError(LCEState State, Throwable e) throws Exception {
        // Connectivity is rechecked when the failure arrives; when offline, the original throwable
        // is replaced by a plain IOException.
        if (!isNetworkAvailable()) {
            State.error.setValue(new IOException());
        } else {
            State.error.setValue(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void emitApiContent(LCEState State, Object t) throws Exception {
        State.content.setValue(t);
    }

    private void emitApiError(LCEState<T> State, Throwable e) throws Exception {
        if (!isNetworkAvailable()) {
            State.error.setValue(new IOException());
        } else {
            State.error.setValue(e);
        }
    }

    public abstract void processData(T data);

    @Override
    public void onCleared() {
        disposables.d();
        super.onCleared();
    }

    private boolean isNetworkAvailable() {
        return AndroidUtilities.isNetworkConnected(NucleiApplication.getInstanceContext());
    }
}
