/*
 * Lists upcoming transactions, showing each entry's item, recommendation, merchant, due amount and
 * due date, with an icon chosen from the item name. Amounts are formatted by the hosting
 * UpcomingTranxActivity, so the adapter's context must be that activity. A row tap only records a
 * tracking event, and only when the IMOBILE instance exists.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.UpcomingTranxActivity;
import com.Talrolio.data.UpcomingTranxPojo;
import com.Talrolio.widgets.CategoryIcons;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import storage.tracking.click.callback.ClickTracker;

import java.util.ArrayList;

public class UpcomingTranxAdapter extends RecyclerView.Adapter<UpcomingTranxAdapter.UpcomingViewHolder> {
    /**
     * Held by reference and must be non-null, since getItemCount and bind read it directly.
     */
    ArrayList<UpcomingTranxPojo.UpComingTranx> tranxList;
    Context context;
    UpcomingTranxPojo pojo;
    public UpcomingTranxAdapter(Context context, ArrayList<UpcomingTranxPojo.UpComingTranx> upcomingTranxPojoArrayList) {
        this.pojo=pojo;
        // The context is later cast to UpcomingTranxActivity, so it must be that activity.
        this.context=context;
        this.tranxList=upcomingTranxPojoArrayList;
    }

    @Override
    public void onBindViewHolder(UpcomingViewHolder holder, int position) {
        UpcomingTranxPojo.UpComingTranx tranx=tranxList.get(position);
        holder.itemText.setText(tranx.getITEM());
        holder.recommendationText.setText(tranx.getRECOMMENDATION());
        holder.merchantText.setText(tranx.getMERCHANT());
        // Casting the context throws ClassCastException if the adapter was created with any other
        // context.
        String amount=((UpcomingTranxActivity)context).getFormatedAmount(tranx.getDUEAMT());
        holder.amountText.setText(amount);
        holder.dueDateText.setText(tranx.getDUEDATE());

        // The icon comes from the item name, so rows with the same item share an icon.
        holder.photoView.setImageDrawable(context.getResources().getDrawable(CategoryIcons.iconForCategory(tranx.getITEM())));

        // A new listener is set on every bind; the tap only tracks an event, and try/finally pairs
        // onClickEnter with onClickExit even if tracking throws.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    if (IMOBILE.getInstance() != null) {
                        IMOBILE.getInstance().trackEvent("UpcomingTransactions", "Discover-UpcomingTransactions-Favourites-Click");
                    }
                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
    }

    @Override
    public UpcomingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        final View view = inflater.inflate(R.layout.adapter_upcomingtranx, parent,false);
        return new UpcomingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tranxList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up the row's views once per holder; photoView shows the icon chosen from the item
     * name.
     */
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder{
        TextView itemText,merchantText,amountText,dueDateText,recommendationText;
        ImageView photoView;

        UpcomingViewHolder(View v){
            super(v);

            itemText=(TextView) v.findViewById(R.id.item);
            merchantText=(TextView) v.findViewById(R.id.merchant);
            amountText=(TextView) v.findViewById(R.id.amt);
            dueDateText=(TextView) v.findViewById(R.id.duedate);
            recommendationText=(TextView) v.findViewById(R.id.recomms);
            photoView=(ImageView)v.findViewById(R.id.person_photo);
        }
    }
}
