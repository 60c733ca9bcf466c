/*
 * Gives a Conductor controller the same lifecycle, dialog and navigation helpers as
 * BaseController, but inflates its layout through DataBindingUtil. It passes the resulting
 * binding, not the raw view, to onControllerViewInitialized. The app-wide menu provider adds its
 * entries each time Conductor builds this controller's options menu. The binding root is stored as
 * the controller view and kept across detach, and the CompositeDisposable made by both
 * constructors is disposed in onDestroy.
 */
package com.ralnotec.sdk.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.b;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.provider.base.interfaces.IMenuProvider;
import com.ralnotec.sdk.utilities.IControllerUtil;
import com.ralnotec.sdk.views.NuToast;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseDataBindingController extends Controller {

    private View controllerView;
    protected CompositeDisposable lifecycle;
    protected IControllerUtil iControllerUtil;
    /**
     * Being a field initializer, this needs the application's provider component to exist whenever
     * the controller is built, including through the Bundle constructor.
     */
    protected final IMenuProvider menuProvider = NucleiApplication.getInstance()
            .getProviderComponent().getMenuProvider();
    private NucleiDialog progressDialog;
    /**
     * The show method builds a dialog only while this is false, and hideProgressDialog dismisses
     * only while it is true.
     */
    private boolean progressDialogShowing = false;
    /**
     * Replaced each time onCreateView inflates a new layout.
     */
    private ViewDataBinding viewDataBinding;

    public BaseDataBindingController() {
        init();
    }

    public BaseDataBindingController(Bundle args) {
        super(args);
        init();
    }

    /**
     * Both lookups read the binding root stored in onCreateView, so calling them earlier throws a
     * NullPointerException.
     */
    protected View find(@IdRes int viewId) {
        return this.controllerView.findViewById(viewId);
    }

    protected View findView(@IdRes int id) {
        return this.controllerView.findViewById(id);
    }

    @Nullable
    protected ActionBar getActionBar() {
        // Null when the host activity does not implement ActionBarProvider or has no action bar.
        return getActivity() instanceof ActionBarProvider
                ? ((ActionBarProvider) getActivity()).getSupportActionBar() : null;
    }

    @LayoutRes
    protected abstract int getControllerLayoutResId();

    public View getControllerView() {
        return controllerView;
    }

    protected String getString(@StringRes int stringId) {
        return getApplicationContext().getResources().getString(stringId);
    }

    protected void hideProgressDialog() {
        if (progressDialog != null && progressDialogShowing) {
            this.progressDialog.dismiss();
            progressDialogShowing = false;
        }
    }

    /**
     * Both constructors call this, so every instance starts with its own disposable container and
     * the controller util from the application component.
     */
    private void init() {
        lifecycle = new CompositeDisposable();
        iControllerUtil = NucleiApplication.getInstance().component
                .getControllerUtil();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        super.onActivityStopped(activity);
        // Marks the dialog as showing if it was visible when the activity stopped, so a later show
        // is a no-op and hide can still dismiss it.
        if (progressDialog != null && progressDialog.isShown()) {
            progressDialogShowing = true;
        }
    }

    protected abstract void onControllerViewInitialized(ViewDataBinding viewDataBinding);

    @Override
    public void onAttach(@NonNull View view) {
        // The title is set before super.onAttach runs.
        setTitle();
        super.onAttach(view);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The provider gets the host activity rather than the controller, and runs before the
        // superclass handling.
        menuProvider.onCreateOptionsMenu(menu, getActivity());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedViewState) {
        // The saved view state is ignored; the two-argument overload does the work.
        return onCreateView(inflater, container);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Inflated with attachToParent false because Conductor adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);
        controllerView = viewDataBinding.getRoot();
        // Subclasses get the binding after controllerView is set, so find and findView already
        // work inside the callback.
        onControllerViewInitialized(viewDataBinding);
        // RETAIN_DETACH makes Conductor keep the bound view when the controller detaches instead
        // of inflating it again.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        return controllerView;
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription added to lifecycle before Conductor finishes destroying the
        // controller.
        RxUtil.onLifeCycleUnsubscribe(lifecycle);
        super.onDestroy();
    }

    public void pushController(@NonNull Router router, @NonNull Controller destination) {
        RouterTransaction transaction =
                RouterTransaction
                        .with(destination);
        // Push and pop each get their own instance of the same handler class.
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.j.e());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.j.e());
        router.pushController(transaction);
    }

    /**
     * Push controller with changeHandler
     */
    public void pushController(@NonNull Router router, @NonNull Controller destination,
                               @NonNull ControllerChangeHandler changeHandler) {
        RouterTransaction transaction =
                RouterTransaction.with(destination);
        transaction.pushChangeHandler(changeHandler);
        // The caller's one handler instance serves both directions.
        transaction.popChangeHandler(changeHandler);
        router.pushController(transaction);
    }

    public void setRoot(@NonNull Router router, @NonNull Controller destination) {
        RouterTransaction transaction = RouterTransaction
                .with(destination);
        transaction.pushChangeHandler(new com.bluelinelabs.conductor.j.e());
        transaction.popChangeHandler(new com.bluelinelabs.conductor.j.e());
        router.setRoot(transaction);
    }

    protected void setTitle() {
        Controller controller = getParentController();
        // Walks every ancestor; the first BaseMvpLceController with a non-null title ends the
        // method, leaving the outer title in place.
        while (controller != null) {
            if (controller instanceof BaseMvpLceController && ((BaseMvpLceController) controller)
                    .getTitle() != null) {
                return;
            }
            controller = controller.getParentController();

        }
        String actionBarTitle = getTitle();
        ActionBar actionBar = getActionBar();
        if (actionBarTitle != null && actionBar != null) {
            actionBar.setTitle(actionBarTitle);
        }
    }

    public void showPopup(@NonNull Router router, @NonNull Controller destination) {
        RouterTransaction transaction =
                RouterTransaction.with(destination);
        // Push and pop get separate instances built with the same false argument.
        transaction.pushChangeHandler(new b(false));
        transaction.popChangeHandler(new b(false));
        router.pushController(transaction);
    }

    protected void showProgressDialog() {
        // A new dialog is built on the current view only when none exists or the flag says none is
        // showing.
        if (progressDialog == null || !progressDialogShowing) {
            progressDialog = NucleiDialog.create(getView());
            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.show();
            progressDialogShowing = true;
        }
    }

    public void showToast(int messageId) {
        NuToast.show(messageId);
    }

    public void showToast(String message) {
        NuToast.show(message);
    }

    @Nullable
    protected String getTitle() {
        // Default null means setTitle leaves the action bar title unchanged unless a subclass
        // overrides this.
        return null;
    }
}
