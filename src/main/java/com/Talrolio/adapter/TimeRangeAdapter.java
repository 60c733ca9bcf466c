/*
 * Shows a selectable list of month/year entries and keeps the caller's selectedMonths list of
 * month codes in step with taps. Each row shows the full month name plus the year with "20"
 * removed, the full year, a check mark and a hidden "true"/"false" status text. Binding checks
 * rows whose month code is already selected and records them in selectedRanges. A tap toggles the
 * code in selectedMonths, updates selectedRanges and the check mark, and shows the count view only
 * while selectedMonths is non-empty.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.data.TranxDateFilterPojo;
import com.velviria.icici.bank.imobile.R;
import storage.tracking.click.callback.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeRangeAdapter extends RecyclerView.Adapter<TimeRangeAdapter.TimeRangeViewHolder> {
    /**
     * Backing data; the row count and every bind index into this list.
     */
    List<TranxDateFilterPojo> timeRanges;
    Context context;
    /**
     * Caller-owned list of month codes held by reference; a tap adds or removes the tapped row's
     * code here, so the caller sees the change directly.
     */
    public ArrayList<String> selectedMonths;
    /**
     * Selected entries keyed by a string built from the month code; they are put on select and
     * removed on deselect with the same key.
     */
    public HashMap<String, TranxDateFilterPojo> selectedRanges;
    /**
     * Used without null checks in bind and click, so the constructor must receive a non-null
     * TextView.
     */
    TextView selectionCountView;

    public TimeRangeAdapter(Context context, List<TranxDateFilterPojo> timeRanges, ArrayList<String> selectedMonths,
                            View selectionCountTV, RecyclerView timeRangerv) {
        this.timeRanges = timeRanges;
        this.context = context;
        this.selectedMonths = selectedMonths;
        // The cast throws ClassCastException if the view is not a TextView.
        this.selectionCountView = (TextView) selectionCountTV;
        selectedRanges = new HashMap<String, TranxDateFilterPojo>();
    }

    /**
     * Maps an upper-case three-letter code to its English month name; any other value, lower-case
     * codes included, falls through to the empty string, and a null code makes the switch throw
     * NullPointerException.
     */
    private String toFullMonth(String month) {
        String monthFull = "";
        switch (month) {
            case "JAN":
                monthFull = "January";
                break;
            case "FEB":
                monthFull = "February";
                break;
            case "MAR":
                monthFull = "March";
                break;
            case "APR":
                monthFull = "April";
                break;
            case "MAY":
                monthFull = "May";
                break;
            case "JUN":
                monthFull = "June";
                break;
            case "JUL":
                monthFull = "July";
                break;
            case "AUG":
                monthFull = "August";
                break;
            case "SEP":
                monthFull = "September";
                break;
            case "OCT":
                monthFull = "October";
                break;
            case "NOV":
                monthFull = "November";
                break;
            case "DEC":
                monthFull = "December";
                break;
        }
        return monthFull;
    }

    @Override
    public void onBindViewHolder(final TimeRangeViewHolder holder, final int position) {
        // The top view appears only above the first row; the else branch resets recycled holders.
        if(position==0)
            holder.topView.setVisibility(View.VISIBLE);
        else
            holder.topView.setVisibility(View.GONE);
        // For month "JAN" and year "2023" the text is "January-23", because every "20" in the year
        // string is removed.
        holder.dateText.setText(toFullMonth(timeRanges.get(position).getMonth())+"-"+timeRanges.get(position).getYear().replace("20",""));
        holder.yearText.setText(timeRanges.get(position).getYear());
        // Reset first because recycled holders keep the previous row's status.
        holder.statusText.setText("false");
        // Membership is tested by month code alone.
        if(selectedMonths.contains(timeRanges.get(position).getMonth())){
            holder.checkView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
            holder.statusText.setText("true");
            holder.checkView.performClick();
            // This is the same key the click handler uses, so a bound selection can later be
            // removed by a tap.
            selectedRanges.put(timeRanges.get(position).getMonth()+"-"+timeRanges.get(position).getMonth(), timeRanges.get(position));
        }
        // Count view visibility is recalculated on every bind from the shared list.
        if (selectedMonths.size() > 0) {
            selectionCountView.setVisibility(View.VISIBLE);
        } else {
            selectionCountView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClickEnter(view);
                try {
                    // This lookup returns the same view as holder.checkView.
                    ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv);
                    TextView statusText = (TextView) holder.itemView.findViewById(R.id.status);
                    TextView itemText = (TextView) holder.itemView.findViewById(R.id.date);
                    // Membership in selectedMonths, not the status text, decides the direction of
                    // the toggle.
                    if (!selectedMonths.contains(timeRanges.get(position).getMonth())) {
                        selectedMonths.add(timeRanges.get(position).getMonth());
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
                        holder.statusText.setText("true");
                        selectedRanges.put(timeRanges.get(position).getMonth()+"-"+timeRanges.get(position).getMonth(), timeRanges.get(position));

                    } else {
                        // remove(Object) drops only the first matching code.
                        selectedMonths.remove(timeRanges.get(position).getMonth());
                        holder.statusText.setText("false");
                        imageView.setImageDrawable(null);
                        selectedRanges.remove(timeRanges.get(position).getMonth()+"-"+timeRanges.get(position).getMonth());
                    }
                    // Visibility follows the list after the toggle: one select followed by its
                    // deselect empties it and hides the count view.
                    if (selectedMonths.size() > 0) {
                        selectionCountView.setVisibility(View.VISIBLE);
                    } else {
                        selectionCountView.setVisibility(View.GONE);
                    }
                } finally {
                    // Runs in finally so each onClickEnter is paired with onClickExit even if the
                    // handler throws.
                    ClickTracker.onClickExit();
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return timeRanges.size();
    }

    @Override
    public TimeRangeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        final View view = inflater.inflate(R.layout.adapter_tranx_timerange, viewGroup,false);
        return new TimeRangeViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder; yearText is the view with id code, and checkView
     * is the view with id iv.
     */
    public static class TimeRangeViewHolder extends RecyclerView.ViewHolder {
        TextView dateText,statusText,yearText;
        ImageView checkView;
        View topView;
        TimeRangeViewHolder(View v) {
            super(v);
            dateText=(TextView)v.findViewById(R.id.date);
            statusText=(TextView)v.findViewById(R.id.status);
            yearText=(TextView)v.findViewById(R.id.code);
            checkView =(ImageView)v.findViewById(R.id.iv);
            topView=v.findViewById(R.id.top_view);

        }

    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


}
