/*
 * RecyclerView adapter that inflates one row layout per account and fills its bank name, masked
 * account number, logo and radio state. Row taps are forwarded to the listener by adapter
 * position. The listener is taken from the context, so the context must implement
 * AccountClickListener. The list is held by reference, and getItemCount reads its current size.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.icici.bank.imobile.R;
import instrumentation.ui.callback.click.ClickTracker;

import java.util.ArrayList;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {

    private Context context ;
    private ArrayList<AccountItem> accounts;
    private AccountClickListener listener;

    public AccountListAdapter(Context context , ArrayList<AccountItem> accounts ,AccountClickListener listener ){
        this.context=context;
        this.accounts=accounts;
        // The context, not the listener argument, is cast here, so a context that does not
        // implement AccountClickListener makes this throw ClassCastException.
        this.listener=(AccountClickListener)context;
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, final int position) {
        AccountItem account=accounts.get(position);

        // A null bank name or account number leaves whatever text the row view already shows.
        if (account.getBankName() != null) {
            holder.bankName.setText(account.getBankName());
        }

        if (account.getAccountNumber() != null) {
            // Mask every character except the last four
            String maskedAccNum = account.getAccountNumber().replaceAll("\\w(?=\\w{4})", "X");
            // Example: 123456789012 shows as XXXXXXXX9012. A non-word character such as a dash
            // breaks the four-character lookahead, so 1234-5678 is shown unmasked.
            holder.accountNumber.setText(maskedAccNum);
        }

        holder.logo.setImageResource(account.getIconResId());

        // Only the last row changes its bottom divider, hiding it.
        if(position==accounts.size()-1)
            holder.bottomLine.setVisibility(View.INVISIBLE);

        if(account.getSelected() != null){
            holder.radioButton.setChecked(account.getSelected());
        }
        // The position captured at bind time is passed to onItemClick. ClickTracker exit sits in
        // finally, so it still runs when the listener throws.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so layout params resolve.
        View newView = inflater.inflate(R.layout.ima_nuclie_bank_item_list,parent,false);
        return new AccountViewHolder(newView);
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding needs no repeated
     * findViewById calls.
     */
    public static class AccountViewHolder extends RecyclerView.ViewHolder{

        TextView  bankName ;
        TextView  accountNumber;
        View      bottomLine;
        ImageView logo;
        RadioButton radioButton;
        ConstraintLayout itemLayout;

        public AccountViewHolder(View itemView){
            super(itemView);
            bankName      = (TextView)  itemView   .findViewById( R.id.tvBankName  );
            accountNumber = (TextView)  itemView   .findViewById( R.id.tvAccNum     );
            logo          = (ImageView) itemView   .findViewById( R.id.iv_logo         );
            bottomLine    = itemView                .findViewById( R.id.bottom_line_id );
            radioButton   =(RadioButton)itemView.findViewById(R.id.acc_radio_btn_id);
            itemLayout    =(ConstraintLayout) itemView.findViewById(R.id.total_list_item_id);

        }
    }
}
