// Stand-in for mosby-conductor's MvpViewStateController (com.hannesdorfmann.mosby3:mvp-conductor is not served), on
// the served Conductor 3.0.0 and Mosby 3.1.1.
package com.hannesdorfmann.mosby3.conductor.viewstate;

import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/** An MvpController that keeps a ViewState: a new one is made the first time, later views get it applied again. */
public abstract class MvpViewStateController<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>>
        extends MvpController<V, P> {
    private static final String KEY_VIEW_STATE = "com.hannesdorfmann.mosby3.conductor.viewstate.ViewState";
    protected VS viewState;
    protected boolean restoringViewState = false;

    public MvpViewStateController() {
        this(null);
    }

    public MvpViewStateController(Bundle args) {
        super(args);
    }

    @Override
    protected LifecycleListener getMosbyLifecycleListener() {
        return new com.hannesdorfmann.mosby3.conductor.viewstate.b.b<V, P, VS>(this);
    }

    /** Applies the kept view state to the new view, or makes a new one the first time. */
    public void applyViewState(Controller controller) {
        if (viewState != null) {
            restoringViewState = true;
            viewState.apply(getMvpView(), true);
            restoringViewState = false;
            onViewStateInstanceRestored(true);
        } else {
            viewState = createViewState();
            if (viewState == null) throw new NullPointerException("ViewState returned from createViewState() is null in " + controller);
            onNewViewStateInstance();
        }
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
        if (viewState instanceof RestorableViewState) {
            Bundle b = new Bundle();
            ((RestorableViewState<V>) viewState).saveInstanceState(b);
            outState.putBundle(KEY_VIEW_STATE, b);
        }
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        Bundle b = savedViewState.getBundle(KEY_VIEW_STATE);
        VS created = createViewState();
        if (b != null && created instanceof RestorableViewState) {
            viewState = (VS) ((RestorableViewState<V>) created).restoreInstanceState(b);
        }
    }

    public VS getViewState() { return viewState; }

    public void setViewState(VS viewState) { this.viewState = viewState; }

    public void setRestoringViewState(boolean restoringViewState) { this.restoringViewState = restoringViewState; }

    public boolean isRestoringViewState() { return restoringViewState; }

    public abstract VS createViewState();

    public abstract void onNewViewStateInstance();

    public void onViewStateInstanceRestored(boolean instanceStateRetained) { }
}
