/*
 * Binds one menu entry into its data-binding layout and makes a tap on the row push that entry to
 * the subject supplied by the adapter.
 */
package com.ralnotec.sdk.landing.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.master.proto.messages.HamburgerItem;
import com.ralnotec.sdk.databinding.NuItemHambergerMenuBinding;

import h.f.a.a.a;

import io.reactivex.subjects.PublishSubject;

public class HamburgerMenuViewHolder extends RecyclerView.ViewHolder {
  private NuItemHambergerMenuBinding binding;

  public HamburgerMenuViewHolder(NuItemHambergerMenuBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public void bind(HamburgerItem item, PublishSubject<HamburgerItem> itemClickSubject) {
    binding.setMenuItem(item);
    // A new listener replaces the one from any earlier bind, so a recycled row emits only the
    // entry it now shows.
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // click instrumentation enter/exit hooks around the actual handler
        a.g(v);
        try {
          emitItemClick(itemClickSubject, item, v);
        } finally {
          a.h();
        }
      }

    });
    // Applies the bound entry right away rather than on the next frame, so a recycled row does not
    // briefly show its previous entry.
    binding.executePendingBindings();
  }

  private static void emitItemClick(PublishSubject itemClickSubject, HamburgerItem item, View v) {
    itemClickSubject.onNext(item);
  }
}
