/*
 * Carries a calendar request together with the CompletionHandler that should receive the string
 * reply, as public fields set by the constructor.
 */
package com.ralnotec.sdk.web.model;

import com.ralnotec.sdk.web.helper.calendar.model.FlutterCalendarRequest;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

public class CalendarOpenEvent {
    public FlutterCalendarRequest calendarRequest;
    public CompletionHandler<String> completionHandler;

    public CalendarOpenEvent(FlutterCalendarRequest calendarRequest, CompletionHandler<String> completionHandler) {
        this.calendarRequest = calendarRequest;
        this.completionHandler = completionHandler;
    }
}
