/*
 * Base activity that drives an MVP load-content-error screen by switching among six state views
 * that the subclass supplies through MvpLceView. Presenter callbacks map to state codes and go
 * through changeState, which hides every view and then shows the view for the new state. Only the
 * switch to content is animated as a cross-fade. Once content or cache content is showing, error
 * callbacks leave the screen as it is.
 */
package com.ralnotec.archbase.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.archbase.fragment.MvpLceFragment;

public abstract class MvpLceActivity<V extends MvpLceView<T>, P extends
        MvpLcePresenter<V, T>, T> extends MvpRxActivity implements MvpLceView<T> {

    private static final String TAG = MvpLceFragment.class.getSimpleName();

    // each state have a unique int to identify state
    private static final int STATE_LOADING = 1;
    /**
     * Protected, like STATE_ERROR, so subclasses can pass it to changeState directly.
     */
    protected static final int STATE_NO_CONTENT = 2;
    /**
     * No callback here maps to this state, so only a subclass calling changeState can enter it;
     * while in it, error callbacks are ignored.
     */
    private static final int STATE_CACHE_CONTENT = 3;
    private static final int STATE_CONTENT = 4;
    private static final int STATE_NETWORK_ERROR = 5;
    protected static final int STATE_ERROR = 6;

    // current state
    private int state = STATE_LOADING;

    @Override
    public abstract ViewState createViewState();

    @Override
    public abstract void onNewViewStateInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadStart() {
        changeState(STATE_LOADING);
    }

    @Override
    public void onNoContent() {
        changeState(STATE_NO_CONTENT);
    }

    @Override
    public void setContent(T content) {
        // The content value is not used here, so a subclass has to bind it to its own views.
        changeState(STATE_CONTENT);
    }

    @Override
    public void onNetworkError(Throwable e) {

        // if already in cache/ loading from content then not do anything on fail load for now
        if (state == STATE_CACHE_CONTENT || state == STATE_CONTENT){}
        else changeState(STATE_NETWORK_ERROR);
    }

    @Override
    public void onError(Throwable e) {
        // if already in cache/ loading from content then not do anything on fail load for now
        if (state == STATE_CACHE_CONTENT || state == STATE_CONTENT){}
        else changeState(STATE_ERROR);

    }

    /**
     * All six views are hidden first, then the views for the old and new state are looked up, and
     * state is updated last so currentView is the one being left.
     */
    protected void changeState(int nextState) {
        String logMessage = "change state: " + nextState;

        // hide all views
        getLoadingView().setVisibility(View.GONE);
        getNoContentView().setVisibility(View.GONE);
        getCacheContentView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
        getNetworkErrorView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);

        // This must run before state is reassigned; otherwise currentView would be the same as
        // nextView.
        final View currentView = getViewForState(state);
        final View nextView = getViewForState(nextState);

        // animate
        if (nextState == STATE_CONTENT) {
            // Every other state switch happens at once, without a fade.
            animateStateChange(currentView, nextView);
        } else {
            stateChange(currentView, nextView);
        }

        // save currentState!
        state = nextState;
    }

    // animate the view states
    private void animateStateChange(final View currentView, final View nextView) {
        // The old view is made visible again because changeState has just hidden it, so both views
        // overlap during the fade.
        nextView.setAlpha(0f);
        nextView.setVisibility(View.VISIBLE);

        currentView.setAlpha(1f);
        currentView.setVisibility(View.VISIBLE);

        // After a 300 ms delay the new view fades in over 400 ms while the old one fades out over
        // 600 ms and is hidden only when that ends; setListener(null) drops any listener left from
        // an earlier animation on this view.
        nextView.animate().setStartDelay(300).alpha(1f).setDuration(400).setListener(null);
        currentView.animate().setStartDelay(300).alpha(0f).setDuration(600).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentView.setVisibility(View.GONE);
            }
        });
    }

    // update the view states
    private void stateChange(final View currentView, final View nextView) {
        // Hiding comes before showing, so when both are the same view, as in loading to loading,
        // it ends up visible.
        currentView.setVisibility(View.GONE);
        nextView.setVisibility(View.VISIBLE);
    }

    /**
     * get the view by state id
     *
     * @param state State identifier
     * @return the view for the state, the error view if the state is unknown
     */
    private View getViewForState(int state) {
        switch (state) {
            case STATE_LOADING:
                return getLoadingView();
            case STATE_CONTENT:
                return getContentView();
            case STATE_NO_CONTENT:
                return getNoContentView();
            case STATE_ERROR:
                return getErrorView();
            case STATE_NETWORK_ERROR:
                return getNetworkErrorView();
            case STATE_CACHE_CONTENT:
                return getCacheContentView();
            default:
                // Unknown codes fall back to the error view, so changeState never gets a null
                // view.
                return getErrorView();
        }
    }

    /**
     * Lets subclasses check the current state, for example to avoid starting a second load.
     */
    protected boolean isLoading(){
        return state == STATE_LOADING;
    }

}
