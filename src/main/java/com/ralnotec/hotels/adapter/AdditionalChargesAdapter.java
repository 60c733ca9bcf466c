/*
 * Shows a list of DeltaCharge entries in a RecyclerView, one row per charge, with the charge's
 * formatted amount and its type. update swaps in a new list and triggers a full rebind.
 * getItemCount and onBindViewHolder both read the same field, so the row count and the bound data
 * always come from the same list.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.common.proto.messages.DeltaCharge;
import com.example.hotels.R;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuTextView;

import java.util.ArrayList;
import java.util.List;

public class AdditionalChargesAdapter extends RecyclerView.Adapter<AdditionalChargesAdapter.AdditionalChargesViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before update is called. update keeps the caller's
     * list reference rather than a copy of it.
     */
    private List<DeltaCharge> mAdditionalChargeList = new ArrayList<>();

    @Override
    public AdditionalChargesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new FrameLayout only supplies layout parameters for the inflated root. Because
        // attachToRoot is false, the row is not added to it; RecyclerView attaches the row later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_layout_charges_list_item,
                new FrameLayout(parent.getContext()), false);
        return new AdditionalChargesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdditionalChargesViewHolder holder, int position) {
        // The amount goes through CommonUtil for currency formatting with up to two decimals,
        // while the type below is shown exactly as the charge returns it.
        holder.amountText.setText(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(mAdditionalChargeList.get(position).getAmount()));
        holder.typeText.setText(mAdditionalChargeList.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return this.mAdditionalChargeList.size();
    }

    /**
     * The list passed in must not be null, because getItemCount calls size on the field directly.
     */
    public void update(List<DeltaCharge> deltaCharges) {
        this.mAdditionalChargeList = deltaCharges;
        notifyDataSetChanged();
    }

    final class AdditionalChargesViewHolder extends RecyclerView.ViewHolder {

        NuTextView amountText;
        NuTextView typeText;

        public AdditionalChargesViewHolder(View itemView) {
            super(itemView);
        }
    }

}
