/*
 * Footer row for the transaction list. It starts with the view-more button shown and the spinner
 * hidden; a tap tells the adapter's callback to load more, then swaps the button for the spinner.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

  private ProgressBar progressBar;
  private TextView tvViewMore;
  private LinearLayout llViewMore;
  private ImageView ivDownArrow;

  public LoadMoreViewHolder(@NonNull View itemView,
      TransactionHistoryAdapter.TransactionHistoryCallBack listener) {
    super(itemView);
    tvViewMore = itemView.findViewById(R.id.tv_view_more_progress);
    progressBar = itemView.findViewById(R.id.progress_bar_view_more);
    ivDownArrow = itemView.findViewById(R.id.view_more_arrow);
    llViewMore = itemView.findViewById(R.id.ll_view_more);

    progressBar.setVisibility(View.GONE);
    llViewMore.setVisibility(View.VISIBLE);
    // The listener is used without a null check, so it must be non-null; nothing in this holder
    // switches the button back after the swap.
    llViewMore.setOnClickListener(v -> {
      listener.onClickViewMoreButton();
      progressBar.setVisibility(View.VISIBLE);
      llViewMore.setVisibility(View.GONE);
    });

  }
}
