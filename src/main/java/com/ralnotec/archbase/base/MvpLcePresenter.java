package com.ralnotec.archbase.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;

/**
 * Presenter of a loading-content-error screen: loadData asks loadFromServer for the data and moves
 * the view to loading, then to its content, its empty state, a network error or an error.
 */
public abstract class MvpLcePresenter<V extends BaseMvpLceView<M>, M> extends MvpBasePresenter<V> {

    protected final j.d.c0.a compositeDisposable = new j.d.c0.a();

    /**
     * The data of the screen; subclasses return their own kind of Observable.
     */
    public abstract ObservableSource<M> loadFromServer();

    /**
     * Whether the data loaded is empty, so that the view shows its empty state instead.
     */
    public abstract boolean isNoContent(M data);

    public void loadData() {
        ifViewAttached(BaseMvpLceView::onLoadStart);
        compositeDisposable.c(Observable.wrap(loadFromServer())
                .subscribe(this::onDataLoaded, this::onLoadError));
    }

    public void reload() {
        loadData();
    }

    /** Loads the data again after a failure. */
    public void retry() {
        loadData();
    }

    private void onDataLoaded(M data) {
        if (isNoContent(data)) {
            ifViewAttached(BaseMvpLceView::onNoContent);
        } else {
            ifViewAttached(view -> view.setContent(data));
        }
    }

    /**
     * An I/O failure (no connection, timeout) shows the network error; anything else the error.
     */
    private void onLoadError(Throwable throwable) {
        if (throwable instanceof IOException) {
            ifViewAttached(view -> view.onNetworkError(throwable));
        } else {
            ifViewAttached(view -> view.onError(throwable));
        }
    }

    /** Called when the view's screen resumes; nothing to do unless a presenter overrides it. */
    public void onResume() {
    }

    /** Called when the view's screen pauses; nothing to do unless a presenter overrides it. */
    public void onPause() {
    }

    @Override
    public void destroy() {
        compositeDisposable.d();
        super.destroy();
    }
}
