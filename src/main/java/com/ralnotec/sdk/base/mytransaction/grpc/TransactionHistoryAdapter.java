/*
 * RecyclerView adapter for the paged transaction list. A default Transaction instance at the end
 * of the list acts as the loading footer, and isLoadingAdded marks that the last position shows
 * it. Item rows get the shared disposable container and the publish subject, passed through
 * j.d.k0.b.w. The footer row gets the view-more callback. addAll keeps the footer after each newly
 * appended page.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.Transaction;
import com.ralnotec.sdk.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int ITEM = 0;
  private static final int LOADING = 1;

  /**
   * When true, the last entry in transactionList is the footer placeholder, not a real
   * transaction.
   */
  private boolean isLoadingAdded = false;
  private TransactionHistoryCallBack listener;
  private io.reactivex.internal.disposables.DisposableContainer compositeDisposable;
  private List<Transaction> transactionList;
  /**
   * Passed to every item row; outside code reads it only through getTransactionPublishSubject.
   */
  private PublishSubject<Transaction> transactionPublishSubject = PublishSubject.create();

  public TransactionHistoryAdapter(TransactionHistoryCallBack listener,
      io.reactivex.internal.disposables.DisposableContainer compositeDisposable) {
    this.listener = listener;
    this.compositeDisposable = compositeDisposable;
    transactionList = new ArrayList<>();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case ITEM:
        // ITEM rows get the transaction item holder built by createHeaderViewHolder.
        viewHolder = createHeaderViewHolder(parent, inflater);
        break;
      case LOADING:
        viewHolder = createFooterViewHolder(parent);
        break;
    }
    // getItemViewType returns only ITEM or LOADING, so the null default is never returned for a
    // type this adapter produces.
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The footer position also has an entry, the default instance, so this get does not fail
    // there; that entry is simply not bound.
    Transaction transaction = transactionList.get(position);
    switch (getItemViewType(position)) {
      case ITEM:
        ((TransactionHistoryListItemViewHolder) holder)
            .listViewHolder(transaction, compositeDisposable);
        break;
    }
  }

  @Override
  public int getItemCount() {
    // The list is created in the constructor and never set to null in this class, so the count is
    // just its size.
    return transactionList == null ? 0 : transactionList.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Only the last position can be the footer, and only while the flag is set. For example, with
    // 10 transactions plus the footer the size is 11, and position 10 is LOADING.
    return (position == transactionList.size() - 1 && isLoadingAdded) ?
        LOADING : ITEM;
  }

  public Transaction getItem(int position) {
    return transactionList.get(position);
  }

  public void add(Transaction transaction) {
    transactionList.add(transaction);
    notifyItemInserted(transactionList.size() - 1);
  }

  /**
   * The order matters: drop the old footer, append, notify, then re-add the footer. With 10 rows
   * plus the footer, adding 5 removes position 10, grows the list to 15, notifies the range
   * starting at 10 with 5 items, and puts the footer at 15. The footer is always re-added, even
   * when the page is empty.
   */
  public void addAll(List<Transaction> mCartLists) {
    removeLoadingFooter();
    transactionList.addAll(mCartLists);
    notifyItemRangeInserted(transactionList.size() - mCartLists.size(), mCartLists.size());
    addLoadingFooter();
  }

  public void addLoadingFooter() {
    isLoadingAdded = true;
    // removeLoadingFooter recognizes the footer only by equality with this default instance.
    add(Transaction.getDefaultInstance());
  }

  public void removeLoadingFooter() {
    // The flag is cleared even when the list is empty or the last entry is a real transaction.
    isLoadingAdded = false;
    int position = transactionList.size() - 1;
    if (position < 0) {
      return;
    }
    Transaction item = getItem(position);

    // Only a last entry equal to the default instance is removed, so calling this without a footer
    // leaves the list unchanged.
    if (item != null && item.equals(Transaction.getDefaultInstance())) {
      transactionList.remove(position);
      notifyItemRemoved(position);
    }
  }

  public Observable<Transaction> getTransactionPublishSubject() {
    // hide() gives a plain Observable, so callers can subscribe but cannot cast it back to the
    // subject and emit.
    return transactionPublishSubject.hide();
  }

  private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.nu_layout_transaction_history_item, parent, false);
    return new TransactionHistoryListItemViewHolder(view, j.d.k0.b.w(transactionPublishSubject));
  }

  private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.nu_layout_recycler_view_footer, parent, false);
    // Footer rows get the same view-more callback this adapter was given.
    return new LoadMoreViewHolder(view, listener);
  }

  public interface TransactionHistoryCallBack {

    void onClickViewMoreButton();

  }
}
