/*
 * Shows a coupon's terms and description in a dialog without a title, with a dismiss button.
 * newInstance wraps the coupon with Parceler into the fragment arguments. onCreateView inflates
 * the layout and sets up the disposables field, then bindViews finds the views, subscribes the
 * dismiss click and calls bindData, which unwraps the coupon and fills the text. onDestroyView
 * hands disposables to RxUtil so the click subscription ends with the view.
 */
package com.ralnotec.sdk.coupons.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;
import com.ralnotec.sdk.coupons.data.CouponItemData;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;

import org.parceler.Parcels;

public class CouponsConditionsDialog extends BaseDialogFragment {

    private static final String TAG = CouponsConditionsDialog.class.getSimpleName();
    private static final String COUPON_DATA = "coupon_data";

    private TextView descView;
    private TextView conditionsView;
    private TextView dismissView;

    private a disposables;

    private void bindViews(View view) {
        this.conditionsView = view.findViewById(R.id.text_conditions_coupons);
        this.descView = view.findViewById(R.id.text_desc_coupons);
        this.dismissView = view.findViewById(R.id.cta_dismiss_coupons);

        // Views start hidden; bindData makes them visible once the coupon text is bound.
        ViewUtils.setGone(conditionsView, dismissView, descView);
        disposables.c(RxViewUtil.click(dismissView).subscribe(this::dismissDialog));

        bindData();
    }

    /**
     * Only instances made here carry the coupon argument that bindData unwraps. A dialog built
     * with the plain constructor has no arguments and fails in bindData.
     */
    public static CouponsConditionsDialog newInstance(final CouponItemData couponItemData) {
        Bundle args = new Bundle();
        CouponsConditionsDialog dialog = new CouponsConditionsDialog();
        args.putParcelable(COUPON_DATA, Parcels.wrap(couponItemData));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nu_dialog_conditions_coupons, container, false);
        // The no-title feature is requested while the view is built, before the dialog window
        // shows its content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Must be created before bindViews, which adds the dismiss-click subscription to it.
        disposables = new a();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        RxUtil.onLifeCycleUnsubscribe(disposables);
        super.onDestroyView();
    }

    private void dismissDialog(Object o) throws Exception {
        getDialog().dismiss();
    }

    private void bindData() {

        CouponItemData couponItemData = Parcels.unwrap(getArguments().getParcelable(COUPON_DATA));
        ViewUtils.setVisible(conditionsView, dismissView, descView);

        // Lets the conditions text scroll inside its own TextView. The terms are rendered as HTML
        // and the description as plain text.
        conditionsView.setMovementMethod(new ScrollingMovementMethod());
        ViewUtils.setHtml(conditionsView, couponItemData.termsNCond, 8);

        ViewUtils.setText(descView, couponItemData.description, 8);
    }

}
