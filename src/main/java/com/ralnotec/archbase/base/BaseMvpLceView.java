package com.ralnotec.archbase.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base bare minimal view for any loading state in presenter
 * Lce -> Load, Content, Error
 */
public interface BaseMvpLceView<T> extends MvpView {

    void onLoadStart();
    void onNoContent();
    void setContent(T data);
    /**
     * Network failures come apart from other errors, so views can show a separate state.
     */
    void onNetworkError(Throwable e);
    void onError(Throwable e);
}
