/*
 * Lists what a screen must provide to BaseMVVMActivity: its view model, the four views it switches
 * between, and callbacks for loading, empty or present content, and both kinds of error.
 */
package com.ralnotec.sdk.mvvm;

import android.view.View;

public interface MVVMLCECallbacks<T> {

    BaseViewModel<T> getViewModel();

    View getContentView();

    View getLoadingView();

    void onLoadingData(int status);

    View getErrorView();

    View getNetworkView();

    boolean isNoContent(T model);

    void onNoContent();

    void onSetContent(T model);

    void onError(Throwable throwable);

    void onNetworkError(Throwable throwable);
}
