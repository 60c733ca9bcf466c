// Stand-in for mosby-conductor's MvpViewStateConductorLifecycleListener (shrunk name; the library is not served):
// once the view exists the presenter is attached and the view state applied (or made); the presenter is detached
// with the view and destroyed with the controller. d, j and l are the shrunk hooks that subclasses override.
package com.hannesdorfmann.mosby3.conductor.viewstate.b;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

public class b<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>> extends Controller.LifecycleListener {
    private final MvpViewStateController delegate;

    public b(MvpViewStateController delegate) {
        this.delegate = delegate;
    }

    /** onRestoreViewState */
    public void d(@NonNull Controller controller, @NonNull Bundle savedViewState) {
    }

    /** postCreateView */
    public void j(@NonNull Controller controller, @NonNull View view) {
        delegate.attachPresenter(controller);
        delegate.applyViewState(controller);
    }

    /** postDestroy */
    public void l(@NonNull Controller controller) {
        if (delegate.getPresenter() != null) delegate.getPresenter().destroy();
    }

    @Override
    public void onRestoreViewState(@NonNull Controller controller, @NonNull Bundle savedViewState) {
        d(controller, savedViewState);
    }

    @Override
    public void postCreateView(@NonNull Controller controller, @NonNull View view) {
        j(controller, view);
    }

    @Override
    public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
        if (delegate.getPresenter() != null) delegate.getPresenter().detachView();
    }

    @Override
    public void postDestroy(@NonNull Controller controller) {
        l(controller);
    }
}
