// Stand-in for mosby-conductor's MvpController (com.hannesdorfmann.mosby3:mvp-conductor is not served), on the served
// Conductor 3.0.0 and Mosby 3.1.1.
package com.hannesdorfmann.mosby3.mvp.conductor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/** A Controller that creates its presenter, attaches it to the view while the view exists and destroys it with the controller. */
public abstract class MvpController<V extends MvpView, P extends MvpPresenter<V>> extends Controller implements MvpView {
    protected P presenter;

    public MvpController() {
        this(null);
    }

    public MvpController(Bundle args) {
        super(args);
        addLifecycleListener(getMosbyLifecycleListener());
    }

    /** The listener that attaches the presenter once the view exists, detaches it with the view and destroys it with the controller. */
    protected LifecycleListener getMosbyLifecycleListener() {
        return new LifecycleListener() {
            @Override
            public void postCreateView(Controller controller, View view) {
                attachPresenter(controller);
            }

            @Override
            public void preDestroyView(Controller controller, View view) {
                if (presenter != null) presenter.detachView();
            }

            @Override
            public void postDestroy(Controller controller) {
                if (presenter != null) presenter.destroy();
            }
        };
    }

    public void attachPresenter(Controller controller) {
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter == null) throw new NullPointerException("Presenter returned from createPresenter() is null in " + controller);
        }
        presenter.attachView(getMvpView());
    }

    /** The app's controllers build their view without the saved view state (Conductor 2's form). */
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no view");
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
        return onCreateView(inflater, container);
    }

    public abstract P createPresenter();

    public P getPresenter() { return presenter; }

    public void setPresenter(P presenter) { this.presenter = presenter; }

    public V getMvpView() { return (V) this; }
}
