/*
 * Shows a coupon list in one of two modes taken from the arguments. Mode 1 lists coupons for a
 * category and hides the code input. Mode 2 serves a cart at checkout, with a code input, an apply
 * button and an applied-coupon row. The presenter loads a ListCouponsResponse, and setContent
 * turns it into item data for CouponsListingAdapter. Taps on adapter rows either fill the code
 * input or open a conditions dialog. Apply and remove requests go to the presenter, whose success
 * and failure callbacks hide the progress dialog, update the applied row, and pass results and
 * analytics values to the CouponListCallback set by the host.
 */
package com.ralnotec.sdk.coupons.controller;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.ListCouponsResponse;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.j.e;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseMvpLceController;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.coupons.CouponsViewState;
import com.ralnotec.sdk.coupons.adapter.CouponsListingAdapter;
import com.ralnotec.sdk.coupons.contract.CouponsViewPresenterContract;
import com.ralnotec.sdk.coupons.data.BaseCouponItemData;
import com.ralnotec.sdk.coupons.data.CouponItemData;
import com.ralnotec.sdk.coupons.data.CouponSelectionData;
import com.ralnotec.sdk.coupons.dialog.CouponsConditionsDialog;
import com.ralnotec.sdk.coupons.dialog.CouponsConditionsDialogForFlutter;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CouponsListingController extends BaseMvpLceController<CouponsViewPresenterContract.View, CouponsViewPresenterContract.Presenter,
        ViewState<CouponsViewPresenterContract.View>, ListCouponsResponse> implements CouponsViewPresenterContract.View {
    public static final String TAG = CouponsListingController.class.getSimpleName();
    private NuEditText couponEditText;
    private Button applyButton;
    private RecyclerView couponsRecyclerView;
    private NucleiDialog progressDialog;
    private View appliedCouponLayout;
    private TextView descAppliedCouponTv;
    private ImageView removeCouponIv;
    /**
     * Code and message of the coupon now applied to the cart. When both are non-empty at start,
     * the applied row is shown. Both are cleared when a removal succeeds, and submitCouponCode
     * checks the message to decide whether a coupon is applied.
     */
    private String appliedCouponCode;
    private String appliedCouponMessage;

    private List<BaseCouponItemData> couponItems;
    private ErrorView errorView;
    private LinearLayout noCouponsLayout;

    private CouponsListingAdapter couponsAdapter;

    private int categoryId;
    private String cartId;

    private CouponListCallback couponCallback;
    /**
     * Analytics label for how the current code got into the input: "Manual" after any edit,
     * "Listing" after a tap on a list item.
     */
    private String source;
    /**
     * Index of the last list item, sent with every apply event; for a list of five items it is 4.
     */
    private int lastIndex;
    /**
     * 1 for the category listing and 2 for checkout; decides which arguments are read and whether
     * the code input is shown.
     */
    private int mode;
    /**
     * Number of failed apply attempts on this controller, reported with each apply event; nothing
     * in this class resets it.
     */
    private int failedCount = 0;

    public CouponsListingController(Bundle args) {
        super(args);
    }

    /**
     * Builds a mode 1 controller; only the category id goes into the arguments, so cartId stays
     * null in this mode.
     */
    private static CouponsListingController newInstanceForList(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryId);
        bundle.putInt("mode", 1);
        CouponsListingController controller = new CouponsListingController(bundle);
        return controller;
    }

    /**
     * Builds a mode 2 controller carrying the cart and any applied code and message, which
     * bindViews reads to show the applied row when the screen opens.
     */
    private static CouponsListingController newInstanceForCheckout(String cartId, String appliedCouponCode, String appliedCouponMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("cart_id", cartId);
        bundle.putString("applied_coupon_code", appliedCouponCode);
        bundle.putString("applied_coupon_msg", appliedCouponMsg);
        bundle.putInt("mode", 2);
        CouponsListingController controller = new CouponsListingController(bundle);
        return controller;
    }

    @Override
    public ViewState createViewState() {
        CouponsViewState viewState = new CouponsViewState();
        return viewState;
    }

    @Override
    public CouponsViewPresenterContract.Presenter createPresenter() {
        // Passes the cart and category ids held in the fields at the time of the call, so they
        // reach the presenter only if readArguments has already run.
        CouponsViewPresenterContract.Presenter presenter = NucleiApplication.getInstance().getComponent().provideCouponsListPresenter();
        presenter.setCartId(cartId);
        presenter.setCategoryId(categoryId);
        return presenter;
    }


    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_coupons_listing_layout;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public int getNoContentViewId() {
        return R.id.no_coupons_layout;
    }

    @Override
    public void onControllerViewInitialized( final View view) {
        // Arguments must be read first, because bindViews checks mode to show or hide the code
        // input.
        readArguments();
        bindViews(view);
        subscribeClicks();
    }

    private void readArguments() {
        mode = getArgs().getInt("mode", 1);
        if (mode == 1) {
            categoryId = getArgs().getInt("category_id", 0);
        } else {
            cartId = getArgs().getString("cart_id");
        }
    }

    private void bindViews( final View rootView) {
        couponsRecyclerView = rootView.findViewById(R.id.coupons_rv);
        final View couponView = rootView.findViewById(R.id.layout_coupon_nuclei);
        applyButton = rootView.findViewById(R.id.coupon_nuclei_apply_btn);
        couponEditText = rootView.findViewById(R.id.coupon_nuclei_tie);
        appliedCouponLayout = rootView.findViewById(R.id.applied_coupon_layout);
        descAppliedCouponTv = rootView.findViewById(R.id.desc_applied_coupon_tv);
        removeCouponIv = rootView.findViewById(R.id.remove_coupon_iv);
        // The applied row starts hidden and is shown only by readAppliedCouponArgs or by a
        // successful apply.
        appliedCouponLayout.setVisibility(View.GONE);
        errorView = (ErrorView) rootView.findViewById(R.id.errorView);
        noCouponsLayout = (LinearLayout) rootView.findViewById(R.id.no_coupons_layout);
        if (mode == 2) {
            couponView.setVisibility(View.VISIBLE);
            readAppliedCouponArgs();
        } else {
            couponView.setVisibility(View.GONE);
        }
        errorView.onTryAgain(() -> retryLoad());
        addCouponTextWatcher();
    }

    private void addCouponTextWatcher() {

        couponEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change, including setText from a list tap, marks the source as manual;
                // onCouponSelected sets it back to "Listing" right after its own setText.
                source = "Manual";
            }
        });
    }

    private void readAppliedCouponArgs() {
        appliedCouponCode = getArgs().getString("applied_coupon_code");
        appliedCouponMessage = getArgs().getString("applied_coupon_msg");
        // The applied row needs both code and message; with only one of them the row stays hidden,
        // yet a stored message still makes submitCouponCode treat a coupon as applied.
        if (!TextUtils.isEmpty(appliedCouponCode) && !TextUtils.isEmpty(appliedCouponMessage)) {
            showAppliedCoupon(appliedCouponMessage);
        }
    }

    /**
     * Pops an existing listing when a coupon is already applied, then pushes a new checkout listing.
     *
     * @param cartId               id of the cart the coupons are listed for
     * @param appliedCoupon        applied coupon code if any
     * @param appliedCouponMessage applied coupon msg if any
     * @return the created controller
     */
    public static Controller launchNgetCouponsForCheckout(Router router, String cartId, String appliedCoupon, String appliedCouponMessage) {
        // The lookup uses the full class name, which is the tag a checkout transaction ends up
        // with; list transactions carry only the simple name, so they are not found here.
        if (router.getControllerWithTag(CouponsListingController.class.getName()) != null
                && !BasicUtils.isNullOrEmpty(appliedCoupon)) {
            router.popController(router.getControllerWithTag(CouponsListingController.class.getName()));
        }

        CouponsListingController controller = CouponsListingController.newInstanceForCheckout(cartId, appliedCoupon, appliedCouponMessage);
        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.tag(CouponsListingController.class.getSimpleName());
        transaction.pushChangeHandler(new e(false));
        transaction.popChangeHandler(new e());
        // This second tag call leaves the full class name as the transaction's tag, matching the
        // lookup at the top of this method.
        transaction.tag(CouponsListingController.class.getName());
        router.pushController(transaction);
        return controller;
    }

    public static CouponsListingController launchNgetCouponsForList(Router router, int categoryId) {
        CouponsListingController controller = CouponsListingController.newInstanceForList(categoryId);
        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.tag(CouponsListingController.class.getSimpleName());
        transaction.pushChangeHandler(new e(false));
        transaction.popChangeHandler(new e());
        router.pushController(transaction);
        return controller;
    }


    @Override
    public void onNewViewStateInstance() {
        // Runs only for a fresh view state; a restored state goes to onViewStateInstanceRestored,
        // which does not reload.
        this.getPresenter().loadData();
    }

    @Override
    public CouponsViewState getViewState() {
        return (CouponsViewState) super.getViewState();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // couponItems is filled only by setContent, so a null list means no data reached this
        // instance and the empty layout is shown.
        if (couponItems == null) {
            couponsRecyclerView.setVisibility(View.GONE);
            noCouponsLayout.setVisibility(View.VISIBLE);
        } else {
            couponsRecyclerView.setVisibility(View.VISIBLE);
            noCouponsLayout.setVisibility(View.GONE);
        }
    }

    public CouponsViewPresenterContract.Presenter getPresenter() {
        return (CouponsViewPresenterContract.Presenter) super.getPresenter();
    }

    public void setContent(ListCouponsResponse data) {
        super.setContent(data);
        // Keeps the response in the view state so it survives a restored state.
        getViewState().setListCouponsResponse(data);
        couponItems = getPresenter().convertToLocalCouponsData(data);
        // At least two items are needed to build the list; zero or one item shows the empty layout
        // instead.
        if (couponItems.size() > 1) {
            setupCouponList(couponItems);
        } else {
            onNoContent();
        }
    }

    @Override
    public void onNoContent() {
        Logger.log(TAG, "onNoContent listing ");
        super.onNoContent();
        // Keeps the content view visible, then swaps the list for the empty layout.
        contentView.setVisibility(View.VISIBLE);
        couponsRecyclerView.setVisibility(View.GONE);
        noCouponsLayout.setVisibility(View.VISIBLE);
    }

    private void setupCouponList(List<BaseCouponItemData> itemsData) {
        // A new adapter is built on each load with the mode and the shared disposable container,
        // and lastIndex is taken from the same list.
        couponsAdapter = new CouponsListingAdapter(itemsData, mode, compositeDisposable);
        couponsRecyclerView.setAdapter(couponsAdapter);
        couponsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lastIndex = itemsData.size() - 1;
        subscribeAdapter(couponsAdapter);
    }

    private void subscribeAdapter(CouponsListingAdapter couponsAdapter) {
        // Both adapter streams are delivered on the main thread because their handlers touch views
        // and show dialogs; their errors are only logged.
        compositeDisposable.c(couponsAdapter.getItemCouponSelectionSubject()
                .subscribeOn(j.d.j0.a.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCouponSelected, CouponsListingController::logSelectionError));
        compositeDisposable.c(couponsAdapter.getTncClickSubject()
                .subscribeOn(j.d.j0.a.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showConditionsDialog, CouponsListingController::logTncClickError));

    }

    private static void logTncClickError(Throwable throwable) throws Exception {
        Logger.log(TAG, "item selection error: " + throwable.getMessage());
    }

    private void showConditionsDialog(CouponSelectionData couponSelectionData) {
        // An AppCompat host gets the support dialog added with commitAllowingStateLoss, so adding
        // it after the state is saved does not throw; any other host gets the variant shown
        // through the platform fragment manager.
        if (getActivity() instanceof AppCompatActivity) {
            CouponsConditionsDialog conditionsDialog = CouponsConditionsDialog.newInstance(couponSelectionData.couponItemData);
            FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
            ft.add(conditionsDialog, CouponsConditionsDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        } else {
            CouponsConditionsDialogForFlutter
                    .newInstance(couponSelectionData.couponItemData)
                    .show(getActivity().getFragmentManager()
                                    , CouponsConditionsDialog.class.getSimpleName());
        }
    }

    private static void logSelectionError(Throwable throwable) throws Exception {
        Logger.log(TAG, "item selection error: " + throwable.getMessage());
    }

    private void onCouponSelected(CouponSelectionData couponSelectionData) {
        // A copy-code tap ends the flow through handleDismiss; any other tap highlights the row
        // and puts its code in the input.
        if (couponSelectionData.isCopyCode) {
            couponCallback.handleDismiss();
        } else {
            updateSelectedItem(couponSelectionData.pos);
            couponEditText.setText(couponSelectionData.couponItemData.couponCode);
            // setText fires the text watcher, which sets "Manual", so source must be assigned
            // after it to stay "Listing".
            source = "Listing";
        }
    }

    private void updateSelectedItem(int selectedPos) {
        try {
            // Clears the old highlight first, then sets the new one only if the position is in
            // range; with 3 items, position 3 is ignored. A failed cast or lookup is logged
            // instead of thrown.
            int previousSelectedPos = couponsAdapter.getPreviousSelectedItem();
            if (previousSelectedPos > -1) {
                ((CouponItemData) couponsAdapter.getItem(previousSelectedPos)).isSelected = false;
                couponsAdapter.notifyItemChanged(previousSelectedPos);
            }
            if (selectedPos > -1 && selectedPos < couponsAdapter.getItemCount()) {
                ((CouponItemData) couponsAdapter.getItem(selectedPos)).isSelected = true;
                couponsAdapter.setPreviousSelectedItem(selectedPos);
                couponsAdapter.notifyItemChanged(selectedPos);
            }
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    private void subscribeClicks() {
        // Text changes drive the apply button, which is disabled while the input is empty.
        compositeDisposable.c(RxTextView.textChanges(couponEditText).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateApplyButton, CouponsListingController::logTextChangeError));

        compositeDisposable.c(RxViewUtil.click(applyButton).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onApplyClicked, CouponsListingController::logApplyClickError));

        compositeDisposable.c(RxViewUtil.click(removeCouponIv).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRemoveClicked, CouponsListingController::logRemoveClickError));

    }

    private static void logTextChangeError(Throwable throwable) throws Exception {
        Logger.logException(TAG, throwable);
    }

    private void updateApplyButton(CharSequence text) throws Exception {
        if (text.length() > 0) {
            applyButton.setEnabled(true);
        } else {
            applyButton.setEnabled(false);
        }
    }

    private void onApplyClicked(Object o) throws Exception {
        submitCouponCode();
    }

    private void submitCouponCode() {
        String couponCode = couponEditText.getText().toString();
        // Three cases. With nothing applied, the code is applied directly. A different code, such
        // as SAVE20 while SAVE10 is applied, asks for confirmation to replace. The same code only
        // shows a toast.
        if (TextUtils.isEmpty(appliedCouponMessage)) {
            applyCoupon2(couponCode);
        } else if (!couponCode.equals(appliedCouponCode)) {
            showReplaceDialog(couponCode);
        } else {
            NucleiApplication.getInstance().showToast(getString(R.string.nu_coupon_already_applied));
        }
    }

    private void applyCoupon2(String couponCode) {
        // Without a network, only a toast is shown and the presenter is not called; otherwise the
        // progress dialog stays up until an apply callback hides it.
        if (NetworkConnectivityUtils.isNetworkAvailable(getApplicationContext())) {
            showProgressDialog();
            getPresenter().applyCoupon(cartId, couponCode);

        } else {
            showToast(R.string.nu_no_internet_connection_msg);
        }
    }

    private void showReplaceDialog(final String couponCode) {
        // With no stored code, there is nothing to name in the message, so no dialog appears and
        // the typed code is not submitted.
        if (!TextUtils.isEmpty(appliedCouponCode)) {
            String msg = getResources().getString(R.string.nu_coupons_replace_message, appliedCouponCode);
            String cancel = getString(R.string.nu_cancel);
            String apply = getString(R.string.nu_replace);
            AlertDialog.Builder builder;
            // Lollipop and above get an explicit AppCompat light alert theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(getActivity());
            }
            builder.setMessage(msg)
                    .setPositiveButton(apply, (dialog, which)
                            -> applyAfterConfirm(couponCode, dialog, which))
                    .setNegativeButton(cancel,
                            (dialog, which) -> dismissDialog(dialog, which)).create();
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void applyAfterConfirm(final String couponCode, DialogInterface dialog, int which) {

        // Confirming sends the new code through the same network check and apply path as a first
        // apply.
        applyCoupon2(couponCode);

    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void logApplyClickError(Throwable throwable) throws Exception {
        Logger.log(TAG, throwable.getMessage());
    }

    private void onRemoveClicked(Object o) throws Exception {
        // Removal is sent without a network check; the presenter's remove callbacks hide the
        // progress dialog.
        showProgressDialog();
        getPresenter().removeCoupon(cartId);
    }

    private static void logRemoveClickError(Throwable throwable) throws Exception {
        Logger.log(TAG, throwable.getMessage());
    }

    @Override
    public void onApplyCouponSuccess(String couponCode, String couponMsg) {
        hideProgressDialog();
        showAppliedCoupon(couponMsg);
        // Stores the new code and message so a later submit compares against them. The callback
        // gets the success before the event data, and both are sent only when a callback is set.
        appliedCouponCode = couponCode;
        appliedCouponMessage = couponMsg;
        if (couponCallback != null) {
            couponCallback.onApplyCouponSuccess(couponCode, couponMsg);
            couponCallback.eventDataForCoupon(String.valueOf(lastIndex), source, String.valueOf(failedCount));
        }

    }

    private void showAppliedCoupon(String couponMsg) {
        ViewUtils.setVisible(appliedCouponLayout);
        descAppliedCouponTv.setText(couponMsg);
    }

    @Override
    public void onApplyCouponFailed() {
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
        // Each failure increments the count before it is reported, so the first failure sends "1".
        failedCount = failedCount + 1;
        couponCallback.eventDataForCoupon(String.valueOf(lastIndex), source, String.valueOf(failedCount));

    }

    @Override
    public void onApplyCouponFailedWithMsg(String couponMsg) {
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(couponMsg);
        // Clears the applied row, the input and the stored coupon as a removal would, which also
        // tells the callback that the coupon was removed.
        onRemoveCouponSuccess();
        failedCount = failedCount + 1;
        couponCallback.eventDataForCoupon(String.valueOf(lastIndex), source, String.valueOf(failedCount));
    }

    @Override
    public void onRemoveCouponSuccess() {
        hideProgressDialog();
        ViewUtils.setGone(appliedCouponLayout);
        couponEditText.setText("");
        appliedCouponCode = null;
        appliedCouponMessage = null;
        if (couponCallback != null) {
            couponCallback.onRemoveCouponSuccess();
        }
    }

    @Override
    public void onRemoveCouponFailed() {
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
    }

    public void setCouponCallback(CouponListCallback couponCallback) {
        this.couponCallback = couponCallback;
    }

    protected void showProgressDialog() {
        // A new dialog is created only when none is showing, so repeated taps do not stack
        // dialogs.
        if (progressDialog == null || !progressDialog.isShown()) {
            progressDialog = NucleiDialog.create(getView());
            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.show();
        }

    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // With a network, a generic error with a retry button is shown; without one, a no-internet
        // error is shown and the loading and content views are hidden.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            errorView.setErrorType(0);
            errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
            errorView.btnTryAgain.setText(getResources().getString(R.string.nu_retry));
        } else {
            showNoInternetError();
        }
    }

    private void showNoInternetError() {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setErrorType(1);
        errorView.setTitle(getResources().getString(R.string.nu_no_internet_connection_msg));
    }

    private void retryLoad() {
        getPresenter().retry();
    }

}
