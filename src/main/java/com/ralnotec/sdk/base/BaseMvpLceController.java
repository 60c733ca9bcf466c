/*
 * Base Conductor controller for MVP/LCE screens. onCreateView inflates getControllerLayoutResId,
 * hands the view to onControllerViewInitialized, and keeps it in controllerView for findView. Each
 * constructor creates compositeDisposable, and onDestroy releases it. Menu creation delegates to
 * the shared menu provider. setTitle puts getTitle on the activity's action bar unless an ancestor
 * BaseMvpLceController has a title, and the remaining helpers build router transactions for
 * navigation.
 */
package com.ralnotec.sdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.b;
import com.bluelinelabs.conductor.j.e;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.conductor.MvpLceController;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;
import com.ralnotec.sdk.views.NuToast;

import j.d.c0.a;

public abstract class BaseMvpLceController<V extends MvpLceIdView<M>,
        P extends MvpPresenter<V>, VS extends com.hannesdorfmann.mosby3.mvp.viewstate.ViewState<V>, M>
        extends MvpLceController<V, P, VS, M> {

    /**
     * Resolved from the application's provider component when the controller is constructed.
     */
    protected final IMenuProvider menuProvider = NucleiApplication.getInstance().getProviderComponent()
            .getMenuProvider();

    /**
     * Created by init in both constructors, so it is non-null for the controller's life; onDestroy
     * releases it.
     */
    protected a compositeDisposable;
    /**
     * Assigned in onCreateView; stays null until the first view is created, so findView and
     * getControllerView depend on that.
     */
    private View controllerView;

    public BaseMvpLceController(Bundle args) {
        super(args);
        init();
    }

    public BaseMvpLceController() {
        init();
    }

    private void init() {
        compositeDisposable = new a();
    }

    @Override
    public abstract P createPresenter();

    @Override
    public abstract VS createViewState();

    protected abstract int getControllerLayoutResId();

    /**
     * Pops this controller from its own router.
     */
    public void dismiss() {
        getRouter().popController(this);
    }

    protected View findView(int viewId) {
        return controllerView.findViewById(viewId);
    }

    /**
     * Returns null when the host activity is not an ActionBarProvider or has no support action
     * bar.
     */
    protected ActionBar getActionBar() {
        ActionBar actionBar = null;
        if (getActivity() instanceof ActionBarProvider) {
            ActionBarProvider activity = (ActionBarProvider) getActivity();
            if (activity != null) {
                actionBar = activity.getSupportActionBar();
            }
        }
        return actionBar;
    }

    public View getControllerView() {
        return controllerView;
    }

    protected String getString(int resourceId) {
        return getResources().getString(resourceId);
    }

    public String getString(int resourceId, Object formatArg) {
        return getResources().getString(resourceId, formatArg);
    }

    /**
     * Subclasses override this; a non-null title also stops descendant controllers from setting
     * theirs in setTitle.
     */
    protected String getTitle() {
        return null;
    }

    protected abstract void onControllerViewInitialized(View controllerView);

    @Override
    public abstract void onNewViewStateInstance();

    @Override
    public abstract void onViewStateInstanceRestored(boolean instanceStateRetained);

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menuProvider.onCreateOptionsMenu(menu, getActivity());
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * RETAIN_DETACH makes Conductor keep this view while the controller is detached, so a reattach
     * does not inflate it or rerun onControllerViewInitialized.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        controllerView = inflater.inflate(getControllerLayoutResId(), container, false);
        onControllerViewInitialized(controllerView);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        return controllerView;
    }

    @Override
    public void onDestroy() {
        // Subscriptions are released before super.onDestroy.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
        super.onDestroy();
    }

    public void pushController(Router router, Controller controller) {
        final RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new e());
        transaction.popChangeHandler(new e());
        router.pushController(transaction);
    }

    public void setRoot(Router router, Controller controller) {
        final RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new e());
        transaction.popChangeHandler(new e());
        router.setRoot(transaction);
    }

    /**
     * Example: if a child's parent returns "Home" from getTitle, the child returns without
     * touching the bar; if every ancestor returns null, the child's own non-null title is applied.
     */
    protected void setTitle() {
        // A parent controller with its own title takes precedence
        Controller parentController = getParentController();
        while (parentController != null) {
            if (parentController instanceof BaseMvpLceController) {
                if(((BaseMvpLceController) parentController).getTitle()!=null)
                    return;
            }
            parentController = parentController.getParentController();
        }

        String titleStringId = getTitle();
        ActionBar actionBar = getActionBar();
        if (titleStringId != null && actionBar != null) {
            actionBar.setTitle(titleStringId);
        }
    }

    /**
     * Unlike the activity's showPopup, this always pushes and never checks for a root.
     */
    public void showPopup(Router router, Controller controller) {

        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new b(false));
        transaction.popChangeHandler(new b(false));
        router.pushController(transaction);
    }

    protected void showToast(int toastStringId) {
        NuToast.show(toastStringId);
    }

    protected void showToast(String toastText) {
        NuToast.show(toastText);
    }

    /**
     * The one handler instance is used for both push and pop.
     */
    public void pushController(Router router, Controller
            controller, ControllerChangeHandler pushChangeHandler) {

        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(pushChangeHandler);
        transaction.popChangeHandler(pushChangeHandler);
        router.pushController(transaction);
    }
}
