/*
 * Shows a popup of refund detail rows, with an info text and a dismiss button. newInstance keeps
 * the rows in a static field. It puts the dismissible flag and the info attribute, serialized as
 * protobuf bytes, into the fragment arguments. initViews runs from onViewCreated, builds the list
 * adapter from the static rows and parses the bytes back into an ItemAttribute. newInstance must
 * therefore run before the view is created, and every instance shows the rows of the latest
 * newInstance call.
 */
package com.ralnotec.sdk.base.orderdetail.grpc.popups;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.google.protobuf.InvalidProtocolBufferException;
import com.linearlistview.LinearListView;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.dialog.BasePopupDialog;
import com.ralnotec.sdk.base.orderdetail.grpc.TotalOrderDetailsAdapter;
import com.ralnotec.sdk.base.orderdetail.grpc.utils.OrderDetailUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;

import h.f.a.a.a;

import java.util.List;

public class RefundPopupDialog extends BasePopupDialog implements View.OnClickListener {

    private RelativeLayout dialogContainer;
    private LinearListView llvRefundDetails;
    private NuTextView refundInfoText;
    private ImageView btnDismiss;
    private static final String KEY_IS_DISMISSIBLE = "isDismissible";
    private static final String KEY_INFO_TEXT = "infoText";
    /**
     * Shared by all instances and replaced on each newInstance call; unlike the info text, it is
     * not kept in the Bundle.
     */
    private static List<ItemAttribute> refundDetailDataList;

    private void initViews(View v) {
        dialogContainer = v.findViewById(R.id.dialog_container);
        llvRefundDetails = v.findViewById(R.id.llv_refund_details);
        refundInfoText = v.findViewById(R.id.refund_info_text);
        btnDismiss = v.findViewById(R.id.dismiss_btn);
        if (getArguments() != null) {
            llvRefundDetails.setAdapter(new TotalOrderDetailsAdapter(refundDetailDataList, 2, getActivity()));
            // Bytes that fail to parse are logged and the info text is left unpopulated; the rows
            // stay bound because the adapter is set first.
            try {
                OrderDetailUtils.populateInfoText(refundInfoText,ItemAttribute.parseFrom(getArguments().getByteArray(KEY_INFO_TEXT)));
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(e);
            }
        }
        dialogContainer.setOnClickListener(this);
        btnDismiss.setOnClickListener(this);
    }

    /**
     * actionAttribute must be non-null, since toByteArray is called on it. Storing it as bytes
     * lets parseFrom rebuild it from the arguments. showCta is what isDismissible returns later.
     */
    public static RefundPopupDialog newInstance(List<ItemAttribute> refundDetailDataList, ItemAttribute actionAttribute, boolean showCta) {

        RefundPopupDialog.refundDetailDataList = refundDetailDataList;
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_DISMISSIBLE, showCta);
        args.putByteArray(KEY_INFO_TEXT, actionAttribute.toByteArray());
        RefundPopupDialog fragment = new RefundPopupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nu_layout_refund_details;
    }

    @Override
    public boolean isDismissible() {
        if (getArguments() != null) {
            return getArguments().getBoolean(KEY_IS_DISMISSIBLE);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        a.g(v);
        try {
            // Both listeners set in initViews land here, but only these two ids close the dialog.
            if (v.getId() == R.id.dismiss_btn || v.getId() == R.id.dialog_window) {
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

        // A caller that is not an AppCompatActivity only gets an exception logged, and the dialog
        // stays hidden.
        if (caller instanceof AppCompatActivity) {
            show(((AppCompatActivity) caller).getSupportFragmentManager(), RefundPopupDialog.class.getSimpleName());
        } else {
            Logger.logException(new IllegalArgumentException("dialog should be attached to AppCompatActivity"));
        }
    }
}
