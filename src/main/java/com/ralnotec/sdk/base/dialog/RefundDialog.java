/*
 * Dialog listing refund status entries. newInstance wraps the list with Parceler into the
 * arguments. onViewCreated unwraps it, binds the close button and hands the list to a
 * RefundAdapter on a vertical linear RecyclerView. Missing or empty data is logged and the dialog
 * is dismissed.
 */
package com.ralnotec.sdk.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.RefundStatusResponse;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import h.f.a.a.a;

import java.util.List;

import org.parceler.Parcels;

public class RefundDialog extends DialogFragment {

    private final String TAG = RefundDialog.class.getSimpleName();
    private List<RefundStatusResponse> responseList;
    private ImageView dismissBtn;
    private static final String KEY_DATA = "key_data";
    private RecyclerView refundListView;

    /**
     * Reads the refund list from the arguments, dismissing the dialog when it is missing.
     */
    private void init(Bundle arguments) {
        if (arguments != null && arguments.containsKey(KEY_DATA)) {
            responseList = Parcels.unwrap(arguments.getParcelable(KEY_DATA));
            // Example: newInstance with an empty list reaches this branch, logs and dismisses;
            // onViewCreated then still calls setRefundData, whose adapter reports 0 items.
            if (BasicUtils.isNullOrEmpty(responseList)) {
                Logger.log(TAG, "insufficient Data");
                this.dismiss();
            }
        } else {
            Logger.log(TAG, "insufficient Data");
            this.dismiss();
        }
    }

    public static RefundDialog newInstance(List<RefundStatusResponse> data) {
        RefundDialog transitionDialog = new RefundDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, Parcels.wrap(data));
        transitionDialog.setArguments(bundle);
        return transitionDialog;
    }


    /**
     * Sets Refund data.
     */
    private void setRefundData(List<RefundStatusResponse> refundData) {
        RefundAdapter adapter = new RefundAdapter(refundData);
        // Tells RecyclerView that item changes will not alter the list view's own size, so it can
        // skip re-measuring itself.
        refundListView.setHasFixedSize(true);
        refundListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refundListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nu_layout_refund_dialog, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before the views are looked up, so a dismissal here still lets the rest of
        // onViewCreated run to completion.
        init(getArguments());
        refundListView = (RecyclerView) view.findViewById(R.id.llv_refund);
        dismissBtn = (ImageView) view.findViewById(R.id.dismiss_btn);
        dismissBtn.setOnClickListener(view1 -> {
            a.g(view1);
            try {
                // Dismisses the Dialog object directly rather than going through the fragment's
                // own dismiss.
                getDialog().dismiss();
            } finally {
                a.h();
            }
        });
        // Must come after refundListView is assigned above, since setRefundData configures that
        // view.
        setRefundData(responseList);
    }
}
