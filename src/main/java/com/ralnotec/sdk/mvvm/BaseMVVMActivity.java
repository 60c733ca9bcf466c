/*
 * Drives a screen through loading, content, error and network-error views from the three LiveData
 * channels of its view model's LCEState. onCreate subscribes one handler per channel. Each handler
 * ignores that channel's cleared value; otherwise it switches the visible view through
 * currentState and calls the matching callback. currentState also writes cleared values into the
 * other channels, so only the newest event stays live. Subclasses supply the views, the view model
 * and the remaining callbacks from MVVMLCECallbacks.
 */
package com.ralnotec.sdk.mvvm;

import android.os.Bundle;
import android.view.View;

import com.ralnotec.sdk.base.BaseActivity;

import java.io.IOException;

public abstract class BaseMVVMActivity<T> extends BaseActivity implements MVVMLCECallbacks<T> {

    /**
     * These values mark a channel as cleared: -1 for loading, null for content and error. The
     * handlers skip them and resetLceState writes them.
     */
    private final int noLoadingValue;
    private final T noContentValue;
    private final Throwable noErrorValue;

    public BaseMVVMActivity() {
        this.noLoadingValue = -1;
        this.noContentValue = null;
        this.noErrorValue = null;
    }


    private void handleLoading(Integer status) {
        // The Integer unboxes against -1. Example: callApi posts 0, so the loading view is shown;
        // once data arrives, resetLceState posts -1, which lands here and is skipped.
        if (status != noLoadingValue) {
            currentState(ViewState.LOADING);
            onLoadingData(status);
        }
    }

    enum ViewState {
        LOADING, DATA, ERROR, NETWORK_ERROR
    }

    /**
     * Hides all four views before showing one, so exactly one is visible afterwards, then clears
     * the other channels.
     */
    protected void currentState(ViewState currentState) {
        /*Make all views gone*/
        getErrorView().setVisibility(View.GONE);
        getLoadingView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
        getNetworkView().setVisibility(View.GONE);
        /*Display view which you want to show*/
        getView(currentState).setVisibility(View.VISIBLE);
        resetLceState(currentState);
    }

    public View getView(ViewState currentState) {
        switch (currentState) {
            case LOADING:
                return getLoadingView();
            case DATA:
                return getContentView();
            case ERROR:
                return getErrorView();
            case NETWORK_ERROR:
                return getNetworkView();
        }
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three observers are bound to this activity's lifecycle and to the single LCEState
        // that getLceState creates lazily, so they receive the values the view model's callApi
        // posts.
        getViewModel().getLceState().loading.observe(this, this::handleLoading);
        getViewModel().getLceState().error.observe(this, this::handleError);
        getViewModel().getLceState().content.observe(this, this::handleContent);
    }

    @Override
    public void onLoadingData(int status) {
        getLoadingView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onSetContent(T data) {
        getViewModel().processData(data);
    }


    private void handleError(Throwable throwable) {
        if (throwable != noErrorValue) {
            // An IOException, including the empty ones BaseViewModel posts when offline, selects
            // the network view; any other throwable selects the generic error view.
            if (throwable instanceof IOException) {
                currentState(ViewState.NETWORK_ERROR);
                onNetworkError(throwable);
            } else {
                currentState(ViewState.ERROR);
                onError(throwable);
            }
        }
    }

    private void handleContent(Object content) {
        // Null is the cleared value, so a null result is never shown. A non-null result still goes
        // through isNoContent, which a subclass may override to treat, say, an empty list as no
        // content.
        if (content != noContentValue) {
            currentState(ViewState.DATA);
            if (isNoContent((T) content)) {
                onNoContent();
            } else {
                onSetContent((T) content);
            }
        }
    }

    /**
     * Clearing the other channels matters because LiveData hands its latest value to a newly
     * started observer, so a stale error could otherwise reappear over fresh data. NETWORK_ERROR
     * matches no case, so no channel is cleared for it.
     */
    private void resetLceState(ViewState viewState) {
        switch (viewState) {
            case LOADING:
                getViewModel().getLceState().content.setValue(noContentValue);
                getViewModel().getLceState().error.setValue(noErrorValue);
                break;
            case DATA:
                getViewModel().getLceState().error.setValue(noErrorValue);
                getViewModel().getLceState().loading.setValue(noLoadingValue);
                break;
            case ERROR:
                getViewModel().getLceState().content.setValue(noContentValue);
                getViewModel().getLceState().loading.setValue(noLoadingValue);
                break;
        }
    }


    @Override
    public boolean isNoContent(T model) {
        return model == null;
    }
}
