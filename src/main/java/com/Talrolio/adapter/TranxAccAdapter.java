/*
 * Shows accounts as a multi-select list. Selection is tracked in three places: selectedKeys holds
 * row positions as strings and is the list passed in by the caller; selectedAccounts maps each
 * selected account number to itself; and each row's status text holds "true" or "false". A tap
 * toggles all three. The context must implement FlagCallback and is told a boolean on binds and
 * taps. The footer is visible while any key is selected.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.callback.FlagCallback;
import com.Talrolio.data.AccsPojo;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

import core.monitoring.agent.callback.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;

public class TranxAccAdapter extends RecyclerView.Adapter<TranxAccAdapter.TranxAccViewHolder> {
    ArrayList<AccsPojo> accounts;
    /**
     * Positions are stored as decimal strings, e.g. row 3 as "3", so remove(Object) matches by
     * String equality, not by index.
     */
    public ArrayList<String> selectedKeys;
    public HashMap<String,String> selectedAccounts;
    Context context;
    FlagCallback listener;
    TextView footerView;
    public static class TranxAccViewHolder extends RecyclerView.ViewHolder {
        TextView accView;
        TextView statusView;
        TextView noView;
        ImageView checkView;
        View topView;

        TranxAccViewHolder(View itemView) {
            super(itemView);
            accView = (TextView) itemView.findViewById(R.id.acc);
            statusView = (TextView) itemView.findViewById(R.id.status);
            noView = (TextView) itemView.findViewById(R.id.no);
            checkView = (ImageView) itemView.findViewById(R.id.iv);
            topView = itemView.findViewById(R.id.top_view);

        }
    }

    /**
     * The context is cast to FlagCallback and the footer to TextView, so both must have those
     * types or construction throws ClassCastException.
     */
    public TranxAccAdapter(Context context, ArrayList<String> selectedKeys, ArrayList<AccsPojo> accounts, View footer) {
        this.context = context;
        this.accounts = accounts;
        this.selectedKeys = selectedKeys;
        selectedAccounts = new HashMap<>();
        listener = (FlagCallback) context;
        footerView = (TextView) footer;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(TranxAccViewHolder holder, int position) {
        // Every bind first reports false, and reports true again only if this row is selected.
        listener.onResult(false);
        if(position==0){
            holder.topView.setVisibility(View.VISIBLE);
        }else
            holder.topView.setVisibility(View.GONE);

        final AccsPojo item = accounts.get(position);
        // Reset to false before the selection check because holders are recycled; the row's state
        // is rebuilt from selectedKeys.
        holder.statusView.setText("false");
            holder.accView.setText(item.getACC());
        holder.noView.setText(item.getACCNO());

        if(selectedKeys.contains(String.valueOf(position))) {
            holder.checkView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
            holder.statusView.setText("true");
            listener.onResult(true);
            holder.checkView.performClick();
            selectedAccounts.put(holder.noView.getText().toString(),holder.noView.getText().toString());
        }
        if(selectedKeys.size()>0)
            footerView.setVisibility(View.VISIBLE);
        else
            footerView.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {

                    // The status text is the toggle's source of truth: "false" selects the row and
                    // "true" deselects it. The key and account number are added or removed to
                    // match.
                    if(holder.statusView.getText().equals("false")){
                        selectedKeys.add(String.valueOf(position));
                        holder.checkView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
                        holder.statusView.setText("true");

                        selectedAccounts.put(holder.noView.getText().toString(),holder.noView.getText().toString());
                    }else{
                        selectedKeys.remove(String.valueOf(position));
                        holder.statusView.setText("false");
                        holder.checkView.setImageDrawable(null);

                        selectedAccounts.remove(holder.noView.getText().toString());

                    }

                    // Reports whether the application's accountsMap is non-empty, not whether
                    // selectedAccounts is.
                    listener.onResult(((ApplicationiMobile)context.getApplicationContext()).accountsMap.size()>0);
                    if(selectedKeys.size()>0)
                        footerView.setVisibility(View.VISIBLE);
                    else
                        footerView.setVisibility(View.INVISIBLE);


                }finally {
                    ClickTracker.onClickExit();
                }
            }
        });
    }
    @Override
    public TranxAccViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_tranx_acc, viewGroup, false);
        TranxAccViewHolder pvh = new TranxAccViewHolder(v);
        return pvh;
    }

    @Override
    public int getItemCount() {
        // The accounts list must be non-null.
        return accounts.size();
    }
}
