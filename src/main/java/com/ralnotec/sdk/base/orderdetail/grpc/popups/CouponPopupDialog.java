/*
 * Shows a popup of coupon detail rows followed by one call-to-action text that closes it.
 * newInstance splits the incoming attribute list and keeps the rows and the button attribute in
 * static fields. Only the dismissible flag goes into the fragment arguments. initViews reads those
 * static fields once the base dialog calls onViewCreated, so newInstance must run before the view
 * is built. Every instance shows whatever the most recent newInstance call stored.
 */
package com.ralnotec.sdk.base.orderdetail.grpc.popups;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.linearlistview.LinearListView;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.dialog.BasePopupDialog;
import com.ralnotec.sdk.base.orderdetail.grpc.TotalOrderDetailsAdapter;
import com.ralnotec.sdk.base.orderdetail.grpc.utils.OrderDetailUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;

import h.f.a.a.a;

import java.util.List;

public class CouponPopupDialog extends BasePopupDialog implements View.OnClickListener {

    private RelativeLayout dialogContainer;
    private LinearListView llvRefundDetails;
    private NuTextView tvCta;
    private static final String KEY_IS_DISMISSIBLE = "isDismissible";
    /**
     * Static, so these are shared by every instance and hold the data from the last newInstance
     * call, not from the Bundle.
     */
    private static List<ItemAttribute> couponDetailDataList;
    private static ItemAttribute btnAttributes;

    private void initViews(View v) {
        dialogContainer = v.findViewById(R.id.dialog_container);
        llvRefundDetails = v.findViewById(R.id.llv_coupon_details);
        tvCta = v.findViewById(R.id.tv_ok);

        // Instances built by newInstance always have arguments, so the rows get bound for them;
        // the button text below is filled in either way.
        if (getArguments() != null) {
            llvRefundDetails.setAdapter(new TotalOrderDetailsAdapter(couponDetailDataList, 2, getActivity()));
        }
        OrderDetailUtils.populateInfoText(tvCta, btnAttributes);
        tvCta.setOnClickListener(this);
    }

    /**
     * Precondition: the list needs at least one element, because an empty list makes subList(0,
     * -1) throw. With four attributes, indices 0 to 2 become rows and index 3 becomes the button.
     * subList is a view backed by the caller's list.
     */
    public static CouponPopupDialog newInstance(List<ItemAttribute> couponDetailDataList, boolean showCta) {

        // The last attribute describes the CTA button, the rest are coupon detail rows
        CouponPopupDialog.couponDetailDataList = couponDetailDataList.subList(0, couponDetailDataList.size()-1);
        btnAttributes = couponDetailDataList.get(couponDetailDataList.size()-1);
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_DISMISSIBLE, showCta);
        CouponPopupDialog fragment = new CouponPopupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nu_layout_coupon_details;
    }

    @Override
    public boolean isDismissible() {
        // With no arguments the dialog counts as not dismissible; otherwise the value is the
        // showCta flag from newInstance.
        if (getArguments() != null) {
            return getArguments().getBoolean(KEY_IS_DISMISSIBLE);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        a.g(v);
        try {
            // Only tvCta registers this listener in initViews, and any other id is ignored.
            if (v.getId() == R.id.dialog_window || v.getId() == R.id.tv_ok) {
                dismiss();
            }
        } finally {
            a.h();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view) {
        initViews(view);
    }

    @Override
    public void showDialog(Activity caller) {

        // A caller that is not an AppCompatActivity only gets an IllegalArgumentException logged;
        // the dialog is not shown and nothing is thrown.
        if (caller instanceof AppCompatActivity) {
            show(((AppCompatActivity) caller).getSupportFragmentManager(), CouponPopupDialog.class.getSimpleName());
        } else {
            Logger.logException(new IllegalArgumentException("dialog should be attached to AppCompatActivity"));
        }
    }
}
