package com.ralnotec.archbase.fragment;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.archbase.base.BaseMvpLceView;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.archbase.base.MvpLceView;

/**
 * Fragment implementing the lce view interface
 */
public abstract class MvpLceFragment<V extends BaseMvpLceView<T>,
        P extends MvpLcePresenter<V, T>, T> extends MvpRxFragment<V, P> implements MvpLceView<T> {

    /**
     *
     * This method will be called internally by this fragment to create a new view state.
     *
     * @return The created view state.
     */
    @Override
    public abstract ViewState createViewState();

    /**
     * This methods will be called by this fragment, when a new view state has been created.
     */
    @Override
    public abstract void onNewViewStateInstance();

    private static final String TAG = MvpLceFragment.class.getSimpleName();

    protected static final int STATE_LOADING = 1;

    protected static final int STATE_NO_CONTENT = 2;

    /**
     * Cached content counts as content: onError and onNetworkError leave it on screen.
     */
    protected static final int STATE_CACHE_CONTENT = 3;

    protected static final int STATE_CONTENT = 4;

    protected static final int STATE_NETWORK_ERROR = 5;

    protected static final int STATE_ERROR = 6;

    private int state = STATE_LOADING;

    /**
     * Hides all six views first, so a known state shows exactly one view. An unknown value is
     * still stored but shows nothing. Every getter must return non-null.
     */
    protected void changeState(final int state) {
        this.state = state;
        getLoadingView().setVisibility(View.GONE);
        getNoContentView().setVisibility(View.GONE);
        getCacheContentView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
        getNetworkErrorView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
        switch (state) {
            case STATE_LOADING:
                getLoadingView().setVisibility(View.VISIBLE);
                break;
            case STATE_CACHE_CONTENT:
                getCacheContentView().setVisibility(View.VISIBLE);
                break;
            case STATE_CONTENT:
                getContentView().setVisibility(View.VISIBLE);
                break;
            case STATE_NO_CONTENT:
                getNoContentView().setVisibility(View.VISIBLE);
                break;
            case STATE_NETWORK_ERROR:
                getNetworkErrorView().setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                getErrorView().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the content view.
     */
    @Override
    public void setContent(T data) {
        changeState(STATE_CONTENT);
    }

    /**
     * Shows the loading view.
     */
    @Override
    public void onLoadStart() {
        changeState(STATE_LOADING);
    }

    /**
     * Shows the no content view.
     */
    @Override
    public void onNoContent() {
        changeState(STATE_NO_CONTENT);
    }

    /**
     * Shows the error view, unless cached or loaded content is already shown.
     */
    @Override
    public void onError(Throwable throwable) {
        // Errors never replace cached or loaded content. Only onLoadStart, onNoContent, setContent
        // or a direct changeState call leaves those states.
        if (state == STATE_CACHE_CONTENT || state == STATE_CONTENT) {
            return;
        }
        changeState(STATE_ERROR);
    }

    /**
     * Shows the network error view, unless cached or loaded content is already shown.
     */
    @Override
    public void onNetworkError(Throwable throwable) {
        if (state == STATE_CACHE_CONTENT || state == STATE_CONTENT) {
            return;
        }
        changeState(STATE_NETWORK_ERROR);
    }

    @Override
    public void onResume() {
        // The presenter is resumed before super.onResume, so getPresenter() must already return
        // non-null here.
        getPresenter().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is paused before super.onPause, mirroring onResume.
        getPresenter().onPause();
        super.onPause();
    }

    /**
     * True only for STATE_LOADING, which is also the initial state before any changeState call.
     */
    protected boolean isLoading() {
        return state == STATE_LOADING;
    }

    /**
     * Is state content loading complete , then content view is there
     *
     * @return true , if content view is shown to user
     */
    protected boolean isStateContentLoaded() {
        return state == STATE_CONTENT;
    }
}
