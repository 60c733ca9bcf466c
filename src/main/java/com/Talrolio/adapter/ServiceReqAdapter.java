/*
 * Shows service requests as rows with description, tracking number, service type, request and
 * closure dates, and a progress bar whose look depends on status. CLOSED hides the processing row
 * and fills the bar. Failed shows the processing row labelled Failed with a red bar at the item's
 * percentage. Any other status shows an estimated closure date. Row taps only pass through
 * ClickTracker.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.data.ServiceReqPojo.SRDMP;
import com.velviria.icici.bank.imobile.R;

import core.monitoring.agent.callback.ClickTracker;

import java.util.ArrayList;

public class ServiceReqAdapter extends RecyclerView.Adapter<ServiceReqAdapter.ServiceReqViewHolder> {
    ArrayList<SRDMP> items;
    Context context;
    public static class ServiceReqViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionView;
        TextView requestNumberView;
        ImageView photoView;
        TextView requestNumberTextView;
        LinearLayout processLayout;
        TextView closeLabel;
        TextView failedLabel;
        TextView openLabel;
        TextView processDateView;
        TextView closeDateView;
        TextView requestDateView;
        ProgressBar progressBar;

        ServiceReqViewHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView) itemView.findViewById(R.id.item);
            requestNumberView = (TextView) itemView.findViewById(R.id.reqNo);
            photoView = (ImageView) itemView.findViewById(R.id.person_photo);
            // The progress bar id comes from com.example.hotels.R rather than the app's R, so
            // adapter_servicereq must contain a view with that id.
            progressBar = (ProgressBar) itemView.findViewById(com.example.hotels.R.id.progress_bar);
            final LinearLayout openLayout = (LinearLayout) itemView.findViewById(R.id.openLL);
            processLayout = (LinearLayout) itemView.findViewById(R.id.processLL);
            final LinearLayout closeLayout = (LinearLayout) itemView.findViewById(R.id.closeLL);
            closeLabel = (TextView) itemView.findViewById(R.id.closeTV);
            failedLabel = (TextView) itemView.findViewById(R.id.processTV);
             openLabel = (TextView) itemView.findViewById(R.id.openTV);
            closeDateView = (TextView) itemView.findViewById(R.id.closeDateTV);
            processDateView = (TextView) itemView.findViewById(R.id.processDateTV);
            requestDateView = (TextView) itemView.findViewById(R.id.openDateTV);
            requestNumberTextView = (TextView) itemView.findViewById(R.id.tv_request_number);

        }
    }

    public ServiceReqAdapter(Context context, ArrayList<SRDMP> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(ServiceReqViewHolder holder, int position) {
        final SRDMP item = items.get(position);
            holder.descriptionView.setText(item.getREQUESTDESC());
            // The tracking number is prefixed with a run of spaces as padding before it is
            // displayed.
            holder.requestNumberView.setText("        "+ item.getTRACKINGNUMBER());
            holder.photoView.setImageResource(R.drawable.ic_launcher);
            holder.requestNumberTextView.setText(item.getSERVICE_TYPE());
            // getSTATUS must be non-null. CLOSED is matched case-sensitively while Failed ignores
            // case, so closed in lower case falls to the last branch.
            if(item.getSTATUS().equals("CLOSED")) {
                holder.processLayout.setVisibility(View.GONE);
                holder.progressBar.setProgress(100);
                holder.closeDateView.setText(item.getACTUALCLOSEDATE());
                holder.requestDateView.setText(item.getREQUESTDATE());
            }else if(item.getSTATUS().equalsIgnoreCase("Failed")){
                holder.processLayout.setVisibility(View.VISIBLE);
                holder.requestDateView.setText(item.getREQUESTDATE());
                holder.failedLabel.setText("Failed");
                // The bar gets the red layer drawable in this branch only.
                holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.discover_red_layer));
                holder.progressBar.setProgress(item.getPer());
                holder.closeLabel.setText("Estimated Closure");
                holder.closeDateView.setText(item.getTARGETCLOSEDATE());
            } else{
                holder.processLayout.setVisibility(View.VISIBLE);
                holder.requestDateView.setText(item.getREQUESTDATE());
                holder.closeLabel.setText("Estimated Closure");
                // When the target close date equals the request date, the bar shows 97 instead of
                // getPer(); getTARGETCLOSEDATE must be non-null here.
                if(item.getTARGETCLOSEDATE().equals(item.getREQUESTDATE()))
                    holder.progressBar.setProgress(97);
                else
                    holder.progressBar.setProgress(item.getPer());
                holder.closeDateView.setText(item.getTARGETCLOSEDATE());
            }

        // The handler body is empty, so a tap only records the tracker enter and exit.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClickEnter(v);
                try {

                } finally {
                    ClickTracker.onClickExit();
                }
            }
        });
    }
    @Override
    public ServiceReqViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_servicereq, viewGroup, false);
        ServiceReqViewHolder pvh = new ServiceReqViewHolder(v);
        return pvh;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because there is no null guard here.
        return items.size();
    }
}
