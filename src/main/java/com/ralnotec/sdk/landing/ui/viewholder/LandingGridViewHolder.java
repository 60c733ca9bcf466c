/*
 * Fills a grid tile's icon, title and description and turns throttled taps on the tile into that
 * tile's deep link on the caller's subject. The views are looked up once in the constructor and
 * reused on each bind, while the click subscription is stored in the container the caller owns.
 */
package com.ralnotec.sdk.landing.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.TileInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class LandingGridViewHolder extends RecyclerView.ViewHolder {

  private ImageView iconView;
  private TextView mainTextView;
  private TextView subTextView;

  public LandingGridViewHolder(View itemView) {
    super(itemView);
    iconView = itemView.findViewById(R.id.icon_iv);
    mainTextView = itemView.findViewById(R.id.main_text_tv);
    subTextView = itemView.findViewById(R.id.sub_text_tv);
  }

  public void bindData(TileInfo tile, PublishSubject<String> deeplinkSubject, CompositeDisposable disposables) {
    // The light gray color fills the icon view while the image loads.
    RequestOptions options = new RequestOptions().placeholder(R.color.nu_light_gray);
    // The load is tied to the item view's context, so it follows that screen's lifecycle.
    Glide.with(itemView.getContext()).load(tile.getIconUrl()).apply(options).into(iconView);
    ViewUtils.setText(mainTextView, tile.getDisplayName(), View.GONE);
    ViewUtils.setText(subTextView, tile.getDescription(), View.VISIBLE);

    // clicks are throttled to one per second
    disposables.add(RxViewUtil.click(itemView, 1000L).subscribe(o -> {
      // Emits the deep link of the tile captured at bind time; the click value is ignored.
      emitDeepLink(deeplinkSubject, tile, o);
    }, t -> {
      // Errors from the click stream are logged under this class's simple name instead of being
      // rethrown.
      logError(t);
    }));
  }

  /**
   * Only the tile's deep link string goes to the subject; the click argument is unused.
   */
  private static void emitDeepLink(PublishSubject deeplinkSubject, TileInfo tile, Object o)
      throws Exception {
    deeplinkSubject.onNext(tile.getDeepLink());
  }

  private static void logError(Throwable t) throws Exception {
    Logger.logException(LandingGridViewHolder.class.getSimpleName(), t);
  }
}
