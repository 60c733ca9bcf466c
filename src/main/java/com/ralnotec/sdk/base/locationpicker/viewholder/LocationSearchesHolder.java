/*
 * Binds one location to a list row. It fills the title, subtitle and message views and centers the
 * title vertically when there is no subtitle. The icon is a local drawable found through
 * LocationIconMapping by iconId, or, when iconId has no entry there, an image loaded from iconUrl
 * with Glide behind a placeholder.
 */
package com.ralnotec.sdk.base.locationpicker.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.locationpicker.view.LocationIconMapping;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class LocationSearchesHolder extends RecyclerView.ViewHolder {

  public NuTextView tvTitle;
  public NuTextView tvDescription;
  public NuTextView tvMessage;
  public ImageView ivIcon;

  public LocationSearchesHolder(View itemView) {
    super(itemView);
    tvTitle = itemView.findViewById(R.id.tv_city_title);
    tvDescription = itemView.findViewById(R.id.tv_city_description);
    tvMessage = itemView.findViewById(R.id.tv_msg);
    ivIcon = itemView.findViewById(R.id.iv_city_icon);
    // Storing the holder as the row's tag lets code that holds only the row view get back to this
    // holder.
    itemView.setTag(this);
  }

  public void bindData(CalendarRequest.Location location) {
    ViewUtils.setText(tvTitle, location.cityName, View.GONE);
    ViewUtils.setText(tvDescription, location.subTitle, View.GONE);
    ViewUtils.setText(tvMessage, location.msg, View.GONE);
    // The cast requires the title's parent to be a RelativeLayout; addRule changes these params in
    // place.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
    if (BasicUtils.isNullOrEmpty(location.subTitle)) {
      params.addRule(RelativeLayout.CENTER_VERTICAL);
    } else {
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    }
    if (location.isIconInvisible) {
      ivIcon.setVisibility(View.GONE);
    } else {
      ivIcon.setVisibility(View.VISIBLE);
      if (LocationIconMapping.iconMap.containsKey(location.iconId)) {
        int iconId = LocationIconMapping.iconMap.get(location.iconId);
        // A mapped value that is zero or negative sets no background, so the icon keeps whatever
        // background it already had.
        if (iconId > 0) {
          ivIcon.setBackground(ContextCompat
              .getDrawable(NucleiApplication.getInstanceContext(), iconId));
        }
      } else {
        // Only ids missing from the map fall back to the remote image, which Glide loads with the
        // application context rather than the row's.
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.nu_rectangle_placeholder);
        Glide.with(NucleiApplication.getInstanceContext())
            .load(location.iconUrl)
            .apply(options)
            .into(ivIcon);
      }
    }
  }
}
