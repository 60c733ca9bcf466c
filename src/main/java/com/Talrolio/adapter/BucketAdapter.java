/*
 * Shows bucket names as RecyclerView rows, each with an icon looked up from the bucket name and a
 * status text that reads "true" only on the row whose name matches the selected bucket, ignoring
 * case. Tapping a row goes through the transaction list and collects the category of every
 * transaction in that bucket. It then hands those categories, the tapped bucket and the date text
 * and millis from the constructor to the listener. setListener has to be called before any row can
 * be tapped, because the click handler calls the listener directly.
 */
package com.Talrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.data.CRDR;
import com.Talrolio.widgets.CategoryIcons;
import com.velviria.icici.bank.imobile.R;

import monitoring.agent.android.callback.ClickTracker;

import java.util.ArrayList;

public class BucketAdapter extends RecyclerView.Adapter<BucketAdapter.BucketViewHolder>{

	Context context;
	ArrayList<String> bucketNames;
	ArrayList<CRDR> transactions;
	String selectedBucket;
	private BucketSelectionListener listener;
	String dateText;
	long dateMillis;
	
	public BucketAdapter(Context context, ArrayList<String> strings, ArrayList<CRDR> transactions, String selectedBucket, String dateText, long dateMillis) {
	    this.bucketNames = strings;
	    this.context = context;
	    this.transactions = transactions;
	    this.selectedBucket = selectedBucket;
	    this.dateText = dateText;
	    this.dateMillis = dateMillis;
	}

	@Override
	public int getItemCount() {
	    return this.bucketNames.size();
	}

	public void setListener(BucketSelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(BucketViewHolder holder, int position) {
	    final String bucket = bucketNames.get(position);
	    holder.itemText.setText(bucket);
	    holder.statusText.setText("false");
	    holder.icon.setImageDrawable(context.getResources().getDrawable(CategoryIcons.iconForCategory(bucket)));
	    // Only the first row shows the top view. Every other row sets it to GONE so that a
	    // recycled holder that was once at position 0 does not keep it.
	    if (position == 0) { holder.topView.setVisibility(View.VISIBLE); }
	    else { holder.topView.setVisibility(View.GONE); }
	    
	    // The match ignores case, so "food" matches a selected bucket of "Food"; when no name
	    // matches, every row stays "false".
	    if (bucket.equalsIgnoreCase(selectedBucket)) {
	    	holder.statusText.setText("true");
	    } else {
	    	holder.statusText.setText("false");
	    }

	    holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                ClickTracker.onClickStart(v);
                try {
                    // Categories are added in transaction order and duplicates are kept: two
                    // transactions in the bucket with category "Fuel" add "Fuel" twice. If no
                    // transaction matches, the listener receives an empty list.
                    ArrayList<String> categories = new ArrayList<>();
                    for (int i = 0; i < transactions.size(); i++) {
                        if (bucket.equalsIgnoreCase(transactions.get(i).getBUCKET())) {
                            categories.add(transactions.get(i).getCATEGORY());
                        }
                    }
                    listener.onBucketSelected(categories, dateText, dateMillis, bucket);
                } finally {
                    // Runs even when the listener throws, so every onClickStart is closed by an
                    // onClickEnd.
                    ClickTracker.onClickEnd();
                }
			}
		});	    
	}
	
	@Override
	public BucketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    View v = LayoutInflater.from(parent.getContext())
	                           .inflate(R.layout.adapter_tranx_bucket, parent, false);
	    return new BucketViewHolder(v);
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	    super.onAttachedToRecyclerView(recyclerView);
	}	

	public static class BucketViewHolder extends RecyclerView.ViewHolder {
	    TextView statusText;
	    TextView itemText;
	    ImageView icon;
	    View topView;

	    BucketViewHolder(View itemView) {
	        super(itemView);
	        statusText = (TextView)itemView.findViewById(R.id.status);
	        itemText = (TextView)itemView.findViewById(R.id.item);
	        icon = (ImageView) itemView.findViewById(R.id.iv);
	        topView = itemView.findViewById(R.id.top_view);
	    }
	}
    public interface BucketSelectionListener {
    	public void onBucketSelected(ArrayList<String> category, String dateMonth, long dateMillis, String selectedBucket);
    }	
}
