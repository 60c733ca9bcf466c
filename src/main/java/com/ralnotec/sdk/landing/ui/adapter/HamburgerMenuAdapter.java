/*
 * Feeds a fixed list of hamburger menu entries into a RecyclerView, inflating each row through
 * data binding and giving every holder the same click subject. Subscribers read tapped entries
 * from getItemClickedSubject; the list is filled once in the constructor and the adapter offers no
 * way to replace it.
 */
package com.ralnotec.sdk.landing.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.master.proto.messages.HamburgerItem;
import com.ralnotec.sdk.databinding.NuItemHambergerMenuBinding;
import com.ralnotec.sdk.landing.ui.viewholder.HamburgerMenuViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class HamburgerMenuAdapter extends RecyclerView.Adapter<HamburgerMenuViewHolder> {

  private List<HamburgerItem> items = new ArrayList<>();
  /**
   * One subject serves all rows, so a single subscription receives taps from every entry.
   */
  private PublishSubject<HamburgerItem> itemClickSubject = PublishSubject.create();

  /**
   * Copies the entries into the adapter's own list, so later changes to the caller's list do not
   * show; a null list makes addAll throw.
   */
  public HamburgerMenuAdapter(List<HamburgerItem> items) {
    this.items.addAll(items);
  }

  public PublishSubject<HamburgerItem> getItemClickedSubject() {
    return itemClickSubject;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(HamburgerMenuViewHolder holder, int position) {
    holder.bind(items.get(position), itemClickSubject);
  }

  @Override public HamburgerMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NuItemHambergerMenuBinding nuItemHambergerMenuBinding =
        NuItemHambergerMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new HamburgerMenuViewHolder(nuItemHambergerMenuBinding);
  }
}
