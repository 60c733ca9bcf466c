/*
 * Displays time slots as RecyclerView rows, highlights the selected slot and lets the user pick
 * another one. A slot is selectable when it lies at least minIntervalMinutes whole minutes after
 * the present and, if minimumTime is set, strictly after minimumTime. onBindViewHolder dims slots
 * that fail this test, and handleTimeSlotClick applies the same rule to clicks. An accepted click
 * updates selectedTime, emits it on getSelectedTimeSubject and rebinds every row; a rejected click
 * emits an error code on getTimeSlotErrorSubject. Both checks read the clock when they run, so a
 * slot can become unselectable while it is on screen.
 */
package com.ralnotec.sdk.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.fragment.TimePickerFragment;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.k0.b;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.PickerViewHolder> {

  private Context context;
  private List<TimePickerFragment.TimePickerData> timeSlots;
  /**
   * Compared by hour and minute only, so the date part plays no role in the highlight.
   */
  private Date selectedTime;
  private Date minimumTime;
  private j.d.c0.a disposables;
  private b<Date> selectedTimeSubject = b.d();
  private b<Integer> timeSlotErrorSubject = b.d();

  private int minIntervalMinutes;

  public TimePickerAdapter(List<TimePickerFragment.TimePickerData> timeSlots, Date selectedTime, Date minimumTime, Context context,
      j.d.c0.a disposables, int minIntervalMinutes) {
    this.timeSlots = timeSlots;
    this.selectedTime = selectedTime;
    this.minimumTime = minimumTime;
    this.context = context;
    this.disposables = disposables;
    this.minIntervalMinutes = minIntervalMinutes;
  }

  @Override public TimePickerAdapter.PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_time_picker_item, parent, false);
    TimePickerAdapter.PickerViewHolder vh = new TimePickerAdapter.PickerViewHolder(v);
    return vh;
  }

  @Override public void onBindViewHolder(TimePickerAdapter.PickerViewHolder holder, final int position) {
    final TimePickerFragment.TimePickerData selectedData = timeSlots.get(position);
    // The highlight depends only on a matching hour and minute, not on whether the slot is
    // selectable.
    if (CalendarUtils.isSameTimeHoursAndMinutes(selectedTime, selectedData.startTime)) {
      holder.parentView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.nu_blue_rectangle_curved));
    } else {
      holder.parentView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.nu_grey_rectangle_curved));
    }
    holder.timeText.setText(CalendarUtils.dateToString(selectedData.startTime, CalendarUtils.TIME_PICKER_FORMAT));
    holder.amPmText.setText(CalendarUtils.getAmPm(selectedData.startTime));

    // This color rule mirrors handleTimeSlotClick; keep the two in step so that dimmed slots are
    // exactly the rejected ones.
    if (minimumTime == null) {
      // The present includes seconds and the minute count truncates: at 10:00:20 with a 60-minute
      // interval, an 11:00 slot is 59 minutes away and is dimmed.
      if (CalendarUtils.getTimeInMinutesBetweenDates(selectedData.startTime, Calendar.getInstance().getTime())
          >= minIntervalMinutes) {
        holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.nu_text_black));
        holder.amPmText.setTextColor(ContextCompat.getColor(context, R.color.theme_accent_secondary));
      } else {
        holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.black_70_transparent));
        holder.amPmText.setTextColor(ContextCompat.getColor(context, R.color.grey_70_transparent));
      }
    } else {
      if (CalendarUtils.getTimeInMinutesBetweenDates(selectedData.startTime, Calendar.getInstance().getTime())
          >= minIntervalMinutes && selectedData.startTime.after(minimumTime)) {
        holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.nu_text_black));
        holder.amPmText.setTextColor(ContextCompat.getColor(context, R.color.theme_accent_secondary));
      } else {
        holder.timeText.setTextColor(ContextCompat.getColor(context, R.color.black_70_transparent));
        holder.amPmText.setTextColor(ContextCompat.getColor(context, R.color.grey_70_transparent));
      }
    }

    // Only the first click in each 300 ms window is handled, so a quick double tap does not emit
    // twice. The position is the one captured at bind time.
    disposables.c(RxViewUtil.click(holder.parentView)
        .throttleFirst(300, TimeUnit.MILLISECONDS)
        .subscribe(o -> onTimeSlotClick(position, o)));
  }

  private void onTimeSlotClick(int position, Object o) throws Exception {
    handleTimeSlotClick(position);
  }

  @Override public int getItemCount() {
    return timeSlots != null ? timeSlots.size() : 0;
  }

  /**
   * Returns the index of the first slot whose hour and minute match selectedTime, or null for an
   * empty list or no match.
   */
  public Integer getPositionOfSelectedTime() {
    if (BasicUtils.isNullOrEmpty(timeSlots)) {
      return null;
    }
    for (TimePickerFragment.TimePickerData timePickerData : timeSlots) {
      if (CalendarUtils.isSameTimeHoursAndMinutes(timePickerData.startTime, selectedTime)) {
        return timeSlots.indexOf(timePickerData);
      }
    }
    return null;
  }

  public b<Date> getSelectedTimeSubject() {
    return selectedTimeSubject;
  }

  public b<Integer> getTimeSlotErrorSubject() {
    return timeSlotErrorSubject;
  }

  public class PickerViewHolder extends RecyclerView.ViewHolder {

    LinearLayout parentView;
    NuTextView timeText;
    NuTextView amPmText;

    public PickerViewHolder(View itemView) {
      super(itemView);
      parentView = (LinearLayout) itemView.findViewById(R.id.parentView);
      timeText = (NuTextView) itemView.findViewById(R.id.time);
      amPmText = (NuTextView) itemView.findViewById(R.id.amPm);
    }

  }

  public void handleTimeSlotClick(int position) {
    TimePickerFragment.TimePickerData slot = timeSlots.get(position);
    if (minimumTime == null) {
      if (CalendarUtils.getTimeInMinutesBetweenDates(slot.startTime, Calendar.getInstance().getTime())
          >= minIntervalMinutes) {
        selectedTime = slot.startTime;
        selectedTimeSubject.onNext(selectedTime);
        // Rebinding all rows clears the old highlight and draws the new one.
        notifyDataSetChanged();
      } else {
        // Code 1 means no minimum time is set and the slot is too close to now.
        timeSlotErrorSubject.onNext(1);
      }
    } else {

      if (CalendarUtils.getTimeInMinutesBetweenDates(slot.startTime, Calendar.getInstance().getTime())
          >= minIntervalMinutes && slot.startTime.after(minimumTime)) {
        selectedTime = slot.startTime;
        selectedTimeSubject.onNext(selectedTime);
        notifyDataSetChanged();
      } else {
        // Code 2 means a minimum time is set and the slot is either too close to now or not after
        // that minimum. The after check is strict, so a slot equal to minimumTime is rejected.
        timeSlotErrorSubject.onNext(2);
      }
    }
  }

}
