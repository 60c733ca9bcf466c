/*
 * Same terms-and-description dialog as CouponsConditionsDialog, but built on
 * BaseCouponDialogForFlutter, with the same layout, argument key and call order. newInstance puts
 * the Parceler-wrapped coupon in the arguments, and onCreateView sets up disposables and calls
 * bindViews. bindViews wires the dismiss click and runs bindData.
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
import com.ralnotec.sdk.coupons.BaseCouponDialogForFlutter;
import com.ralnotec.sdk.coupons.data.CouponItemData;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;

import org.parceler.Parcels;

public class CouponsConditionsDialogForFlutter extends BaseCouponDialogForFlutter {

    private static final String COUPON_DATA = "coupon_data";

    private TextView descView;
    private TextView conditionsView;
    private TextView dismissView;

    private a disposables;

    private void bindViews(View view) {
        this.conditionsView = view.findViewById(R.id.text_conditions_coupons);
        this.descView = view.findViewById(R.id.text_desc_coupons);
        this.dismissView = view.findViewById(R.id.cta_dismiss_coupons);

        ViewUtils.setGone(conditionsView, dismissView, descView);
        disposables.c(RxViewUtil.click(dismissView).subscribe(this::dismissDialog));

        bindData();
    }

    /**
     * Only instances made here carry the coupon argument that bindData unwraps; without it,
     * bindData fails.
     */
    public static CouponsConditionsDialogForFlutter newInstance(final CouponItemData couponItemData) {
        Bundle args = new Bundle();
        CouponsConditionsDialogForFlutter dialog = new CouponsConditionsDialogForFlutter();
        args.putParcelable(COUPON_DATA, Parcels.wrap(couponItemData));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nu_dialog_conditions_coupons, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Must exist before bindViews adds the dismiss-click subscription to it.
        disposables = new a();
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Ends the click subscription through RxUtil before the base class tears down the view.
        RxUtil.onLifeCycleUnsubscribe(disposables);
        super.onDestroyView();
    }

    private void dismissDialog(Object o) throws Exception {
        getDialog().dismiss();
    }

    private void bindData() {
        // Unwraps the coupon stored by newInstance and shows the views that bindViews hid.
        CouponItemData couponItemData = Parcels.unwrap(getArguments().getParcelable(COUPON_DATA));
        ViewUtils.setVisible(conditionsView, dismissView, descView);

        // Lets the terms scroll within the TextView; they are rendered as HTML, while the
        // description is set as plain text.
        conditionsView.setMovementMethod(new ScrollingMovementMethod());
        ViewUtils.setHtml(conditionsView, couponItemData.termsNCond, 8);

        ViewUtils.setText(descView, couponItemData.description, 8);
    }

}
