/*
 * Drives a five-view loading, no-content, content, network-error and error screen on a Conductor
 * controller. A lifecycle listener built in getMosbyLifecycleListener looks the views up by id
 * once a view exists and clears them in its l callback. The view callbacks then go through
 * changeState, which hides every view, shows one and records the choice in state. The error
 * callbacks read that state, so a failure after content is shown leaves the content visible, and
 * subclasses supply the network error id, presenter and view state.
 */
package com.ralnotec.archbase.conductor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.conductor.viewstate.b.b;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.LceAnimator;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.archbase.R;
import com.ralnotec.archbase.base.MvpLceIdView;

import java.util.Objects;

/**
 * Base class for Controller implementing the Loading-Content-Error (LCE) pattern
 * (to be more specific the Loading-NoContent-Content-NetworkError-Error version of the LCE pattern)
 */
public abstract class MvpLceController<V extends MvpLceIdView<M>, P extends MvpPresenter<V>, VS extends ViewState<V>, M>
        extends MvpRxController<V, P, VS> implements MvpLceIdView<M> {

    /**
     * These five views are null until findViews runs and null again after the l callback; they are
     * filled from the layout ids returned below.
     */
    protected View loadingView;

    protected View contentView;

    protected View errorView;

    protected View noContentView;

    protected View networkErrorView;

    // 1 loading, 2 no content, 4 content, 5 network error, 6 error
    private int state = 1;

    /**
     * Animates the content view in via {@link LceAnimator}, using the
     * {@link #loadingView}, {@link #contentView} and {@link #errorView}.
     */
    protected void animateContentViewIn() {
        // Only the loading, content and error views take part, and state is left unchanged, so
        // onError and onNetworkError still judge by the last changeState call.
        LceAnimator.showContent(loadingView, contentView, errorView);
    }

    /**
     * Animates the error view in via {@link LceAnimator}, using the
     * {@link #loadingView}, {@link #contentView} and {@link #errorView}.
     */
    protected void animateErrorViewIn() {
        LceAnimator.showErrorView(loadingView, contentView, errorView);
    }

    /**
     * Needs all five views to be non-null, so call it only between findViews and the l callback.
     * Every view is hidden first, then at most one is shown: changeState(5) leaves only the
     * network error view visible with state 5, while a value outside 1, 2, 4, 5 and 6, such as 3,
     * leaves all five hidden.
     */
    protected void changeState(int newState) {
        state = newState;
        getLoadingView().setVisibility(View.GONE);
        getNoContentView().setVisibility(View.GONE);
        getContentView().setVisibility(View.GONE);
        getNetworkErrorView().setVisibility(View.GONE);
        getErrorView().setVisibility(View.GONE);
        switch (newState) {
            case 1: // loading
                getLoadingView().setVisibility(View.VISIBLE);
                break;
            case 4: // content
                getContentView().setVisibility(View.VISIBLE);
                break;
            case 5: // network error
                getNetworkErrorView().setVisibility(View.VISIBLE);
                break;
            case 6: // error
                getErrorView().setVisibility(View.VISIBLE);
                break;
            case 2: // no content
                getNoContentView().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * These getters return the fields as they are, so they yield null outside the window in which
     * a view is attached.
     */
    public View getLoadingView() {
        return loadingView;
    }

    public View getContentView() {
        return contentView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getNoContentView() {
        return noContentView;
    }

    public View getNetworkErrorView() {
        return networkErrorView;
    }

    /**
     * Default ids come from the library's R class; a layout must use them unless a subclass
     * overrides these getters.
     */
    @Override
    public int getLoadingViewId() {
        return R.id.loadingView;
    }

    @Override
    public int getContentViewId() {
        return R.id.contentView;
    }

    @Override
    public int getNoContentViewId() {
        return R.id.noContentView;
    }

    @Override
    public int getErrorViewId() {
        return R.id.errorView;
    }

    /**
     * Shows the content view.
     */
    @Override
    public void setContent(M data) {
        // data is not used here; only the visible view and state change, to 4.
        changeState(4);
    }

    @Override
    protected Controller.LifecycleListener getMosbyLifecycleListener() {
        // The anonymous b subclass receives this controller and keeps the view fields in step with
        // the controller's view.
        return new b<V, P, VS>(this) {
            // The loadingView null check makes lookups happen once per view; after the l callback
            // clears the fields, the next view is searched again. Each missing required id throws
            // NullPointerException with a message naming the expected id.
            private void findViews(View v) {
                if (loadingView == null) {
                    loadingView = v.findViewById(getLoadingViewId());
                    contentView = v.findViewById(getContentViewId());
                    noContentView = v.findViewById(getNoContentViewId());
                    errorView = v.findViewById(getErrorViewId());
                    networkErrorView = v.findViewById(getNetworkErrorViewId());
                    Objects.requireNonNull(loadingView,
                            "Loading view is null! " +
                                    "Have you specified a loading view in your layout xml file?" +
                                    " You have to give your loading View the id R.id" +
                                    ".loadingView (or your custom id if you have overridden " +
                                    "getLoadingViewId()");
                    Objects.requireNonNull(contentView,
                            "Content view is null! Have you specified a content view " +
                                    "in your layout xml file?" +
                                    " You have to give your content View the id R.id" +
                                    ".contentView(or your custom id if you have overridden " +
                                    "getContentViewId()");
                    Objects.requireNonNull(noContentView,
                            "No Content view is null! Have you specified a no content " +
                                    "view in your layout xml file?" +
                                    " You have to give your no content View the id R.id" +
                                    ".noContentView(or your custom id if you have overridden " +
                                    "getContentViewId()");
                    Objects.requireNonNull(errorView,
                            "Error view is null! Have you specified a content view in your layout" +
                                    " xml file? You have to give your error View the id R.id" +
                                    ".errorView(or your custom id" +
                                    " if you have overridden " +
                                    "getErrorViewId()");
                }
            }

            @Override
            public void d(@NonNull Controller controller, @NonNull Bundle savedInstanceState) {
                // Views are found before super.d, so they already exist when the superclass
                // callback runs; here the view comes from controller.getView().
                findViews(controller.getView());
                super.d(controller, savedInstanceState);
            }

            @Override
            public void j(@NonNull Controller controller, @NonNull View view) {
                // Same lookup as above, from the view passed in, again done before delegating.
                findViews(view);
                super.j(controller, view);
            }

            @Override
            public void l(@NonNull Controller controller) {
                // super.l runs first, then the fields are cleared so no reference to the old
                // layout remains and the next view triggers a fresh lookup.
                super.l(controller);
                loadingView = null;
                contentView = null;
                errorView = null;
                networkErrorView = null;
                noContentView = null;
            }
        };
    }

    public MvpLceController() {
        super();
    }

    public MvpLceController(Bundle args) {
        super(args);
    }

    /**
     * There is no default for the network error id, so each subclass must name one.
     */
    @Override
    public abstract int getNetworkErrorViewId();

    @Override
    public abstract VS createViewState();

    @Override
    public abstract P createPresenter();

    @Override
    public abstract void onViewStateInstanceRestored(boolean retainedInstance);

    @Override
    public abstract void onNewViewStateInstance();

    /**
     * Show Loading Views
     */
    @Override
    public void onLoadStart() {
        changeState(1);
    }

    /**
     * Show No content View
     */
    @Override
    public void onNoContent() {
        changeState(2);
    }

    /**
     * Show Network Error, unless content is already shown
     *
     * @param t cause of the error
     */
    @Override
    public void onNetworkError(Throwable t) {
        // Once content (state 4) is shown, a later failure is ignored: after setContent,
        // onNetworkError returns and the content view stays. From any other state, including no
        // content, the network error view replaces what is shown.
        if (state == 4) {
            return;
        }
        changeState(5);
    }

    /**
     * Show Error Views, unless content is already shown
     *
     * @param t cause of the error
     */
    @Override
    public void onError(Throwable t) {
        // Same guard as onNetworkError, but it switches to state 6.
        if (state == 4) {
            return;
        }
        changeState(6);
    }
}
