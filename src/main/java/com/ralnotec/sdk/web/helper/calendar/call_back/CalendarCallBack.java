/*
 * Receives the date chosen in the calendar, or null when nothing was chosen.
 */
package com.ralnotec.sdk.web.helper.calendar.call_back;

import com.ralnotec.sdk.calendar.model.CalendarRequest;

public interface CalendarCallBack {
    public void dateSelected(CalendarRequest calendarRequest);
}
