/*
 * Shows a replaceable list of tiles in a RecyclerView, each row inflated from a layout and filled
 * by its view holder. The caller's deeplink subject and disposable container are passed through to
 * every bind, so tile taps reach the caller's subject and the click subscriptions live until the
 * caller disposes the container.
 */
package com.ralnotec.sdk.landing.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.TileInfo;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.landing.ui.viewholder.LandingGridViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class LandingGridAdapter extends RecyclerView.Adapter<LandingGridViewHolder> {

  private List<TileInfo> tiles = new ArrayList<>();
  private PublishSubject<String> deeplinkSubject;
  private CompositeDisposable disposables;

  public LandingGridAdapter(PublishSubject<String> deeplinkSubject, CompositeDisposable disposables) {
    this.deeplinkSubject = deeplinkSubject;
    this.disposables = disposables;
  }

  @Override
  public int getItemCount() {
    return tiles.size();
  }

  public void updateGridList(List<TileInfo> tiles) {
    // Clearing first makes this a full replacement, so new tiles are not appended to old ones.
    this.tiles.clear();
    this.tiles.addAll(tiles);
    // Redraws every row, since the whole list may have changed.
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(LandingGridViewHolder holder, int position) {
    // The holder adds its click subscription to the caller's container, which owns their disposal.
    holder.bindData(tiles.get(position), deeplinkSubject, disposables);
  }

  @Override public LandingGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.nu_item_landing_grid_view, parent, false);
    return new LandingGridViewHolder(itemView);
  }
}
