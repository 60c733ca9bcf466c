/*
 * RecyclerView adapter showing one key/value row per refund status entry, and it hands each row's
 * binding and styling to RefundViewHolder.
 */
package com.ralnotec.sdk.base.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.RefundStatusResponse;

import java.util.ArrayList;
import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundViewHolder> {

    private List<RefundStatusResponse> responseList;

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of throwing; a non-null
     * list is kept by reference, so later changes to it need a notify call.
     */
    public RefundAdapter(List<RefundStatusResponse> refundData) {
        if (refundData == null) {
            responseList = new ArrayList<>();
        } else {
            responseList = refundData;
        }
    }

    @Override
    public int getItemCount() {
        return responseList.size();
    }

    @Override
    public void onBindViewHolder(RefundViewHolder refundViewHolder, int position) {
        refundViewHolder.bindHolder(responseList.get(position));
    }


    @Override
    public RefundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with attachToRoot false, because RecyclerView adds them itself.
        View refundRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nu_item_attribute, viewGroup, false);
        return new RefundViewHolder(refundRow);
    }
}
