/*
 * Shows HolidayCalendar entries as RecyclerView rows with name, date range, day count and image,
 * and publishes clicked entries through getItemClickSubject. The constructor stores the given list
 * by reference, and every bind reads from it. onBindViewHolder fills a row from the CalendarUtils
 * date helpers and hands a click subscription to disposables.c. Any exception during binding is
 * logged together with the entry, and the row keeps whatever was set before the failure.
 */
package com.ralnotec.sdk.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.masterdata.proto.HolidayCalendar;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.k0.b;

import java.util.List;

public class HolidaysAdapter extends RecyclerView.Adapter<HolidaysAdapter.HolidayViewHolder> {

  private static final String logTag = HolidaysAdapter.class.getName();

  private List<HolidayCalendar> holidays;
  private Context context;
  private b<HolidayCalendar> itemClickSubject = b.d();
  private j.d.c0.a disposables;

  public HolidaysAdapter(Context context, List<HolidayCalendar> holidays, j.d.c0.a disposables) {
    this.context = context;
    this.holidays = holidays;
    this.disposables = disposables;
  }

  public b<HolidayCalendar> getItemClickSubject() {
    return itemClickSubject;
  }

  @Override public int getItemCount() {
    // A null list shows no rows instead of failing.
    return holidays != null ? holidays.size() : 0;
  }

  @Override public HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_holidays_item, parent, false);
    HolidayViewHolder vh = new HolidayViewHolder(v);
    return vh;
  }

  @Override public void onBindViewHolder(HolidayViewHolder holder, final int position) {
    final HolidayCalendar fetchedHolidayCalendar = holidays.get(position);
    try {
      ViewUtils.setText(holder.holidayName, fetchedHolidayCalendar.getHolidayName(), View.INVISIBLE);

      // daysInBetween counts the gap, so one is added to get an inclusive count: start and end on
      // the same day give 1 day, and the 1st to the 3rd give 3. A parse failure yields 0 and so
      // shows 1 day.
      int daysInBetween = CalendarUtils
          .daysInBetween(fetchedHolidayCalendar.getStartDate(), fetchedHolidayCalendar.getEndDate(),
              DateTimeUtils.TimeFormats.YYYY_MM_DD.getFormat());
      // The count both chooses the plural form and fills the format argument.
      String holidayDuration =
          context.getResources().getQuantityString(R.plurals.nu_day_count, daysInBetween + 1, daysInBetween + 1);

      ViewUtils.setText(holder.holidayDuration, holidayDuration, View.INVISIBLE);
      ViewUtils.setText(holder.holidayDates, CalendarUtils
          .convertEventDatesToDisplayStrings(fetchedHolidayCalendar.getStartDate(),
              fetchedHolidayCalendar.getEndDate()), View.INVISIBLE);
      loadHolidayImage(context, fetchedHolidayCalendar.getImage(), holder.holidayImage, R.drawable.nu_circle_light_gray);

      // The click publishes the entry captured by this bind.
      disposables.c(RxViewUtil.click(holder.parentView)
          .subscribe(o -> onHolidayClick(fetchedHolidayCalendar, o)));
    } catch (Exception e) {
      // Logs the failing entry first so the bad record can be identified next to the exception.
      Logger.log(logTag, fetchedHolidayCalendar);
      Logger.logException(e);
    }

  }

  private void onHolidayClick(final HolidayCalendar fetchedHolidayCalendar,
      Object o) throws Exception {
    publishItemClick(fetchedHolidayCalendar);
  }

  private void loadHolidayImage(Context context, String image, ImageView holidayImage,
      int r_drawable_nu_circle_light_gray) {
    holidayImage.setVisibility(View.VISIBLE);
    // The URL is the image value followed by the device's density name, then passed through
    // CommonUtils.getPngAppendUrl. The view is made visible before loading begins with the default
    // placeholder color.
    String holidayUrl = image.concat(AndroidUtilities.getDensityName(context));
    String imageUrl = CommonUtils.getPngAppendUrl(holidayUrl);
    Logger.log(logTag, imageUrl);
    ImageUtils.loadImageWithColorPlaceholder(holidayImage, imageUrl, ImageUtils.getPlaceHolderDefaultColor());
  }

  public class HolidayViewHolder extends RecyclerView.ViewHolder {

    RelativeLayout parentView;
    ImageView holidayImage;
    NuTextView holidayName;
    NuTextView holidayDates;
    NuTextView holidayDuration;

    public HolidayViewHolder(View itemView) {
      super(itemView);
      parentView = (RelativeLayout) itemView.findViewById(R.id.parentView);
      holidayImage = (ImageView) itemView.findViewById(R.id.holidayImage);
      holidayName = (NuTextView) itemView.findViewById(R.id.holidayName);
      holidayDates = (NuTextView) itemView.findViewById(R.id.holidayDates);
      holidayDuration = (NuTextView) itemView.findViewById(R.id.holidayDuration);
    }

  }

  private void publishItemClick(HolidayCalendar holidayCalendar) {
    // Emits the clicked entry to subscribers of getItemClickSubject.
    itemClickSubject.onNext(holidayCalendar);
  }

}
