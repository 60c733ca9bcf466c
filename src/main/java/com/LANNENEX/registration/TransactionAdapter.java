/*
 * Shows a list of TransactionItem entries as RecyclerView rows inflated from
 * list_item_transaction, one row per item. onCreateViewHolder builds a TransactionViewHolder that
 * looks up the four text views once, and onBindViewHolder fills them from the item at the row's
 * position.
 */
package com.LANNENEX.registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.icici.bank.imobile.R;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    /**
     * The caller's list itself is kept, not a copy, so later changes to it appear only after a
     * notify call on this adapter.
     */
    private List<TransactionItem> items;

    public TransactionAdapter(List<TransactionItem> items, AdapterCallback listener) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        TransactionItem item = items.get(position);

        // The amount is shown as a debit with a rupee sign, so an amount of 250 reads as - ₹250.
        holder.amount.setText("- \u20B9"+item.getAmount());
        holder.accountName.setText(item.getAccountName());
        holder.accountNumber.setText(item.getAccountNumber());
        holder.days.setText(item.getDays());
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false);

        return new TransactionViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        public TextView accountName;
        public TextView accountNumber;
        public TextView days;
        public TextView amount;

        public TransactionViewHolder(View view) {
            super(view);

            accountName = (TextView) view.findViewById(R.id.nfc_transaction_accountName);
            accountNumber = (TextView) view.findViewById(R.id.nfc_transaction_accountNumber);
            days = (TextView) view.findViewById(R.id.nfc_days);
            amount = (TextView) view.findViewById(R.id.nfc_transaction_amount);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.list_item_transaction);
            
        }
    }

}
