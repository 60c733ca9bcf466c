/*
 * Supplies the calendar library with day cells: each cell inflates nu_calendar_day_view into
 * itself and registers its tvDate view as the day-of-month text the library fills.
 */
package com.ralnotec.sdk.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralnotec.sdk.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class CalendarDayViewAdapter implements DayViewAdapter {

  @Override public void makeCellView(CalendarCellView parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_calendar_day_view, null);
    parent.addView(view);
    parent.setDayOfMonthTextView((TextView) view.findViewById(R.id.tvDate));
  }

}
