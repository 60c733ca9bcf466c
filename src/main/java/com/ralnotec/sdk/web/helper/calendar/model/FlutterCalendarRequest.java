/*
 * Carries calendar options that FlutterCalendarActivity passes as JSON to the calendar screen and
 * returns as JSON to its completion handler. Keys come from the SerializedName annotations, not
 * the field names.
 */
package com.ralnotec.sdk.web.helper.calendar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlutterCalendarRequest implements Serializable {

    @SerializedName("max_date")
    public String maxDate;

    @SerializedName("trigger_point")
    public String triggerPoint;

    @SerializedName("show_return_close_icon")
    public boolean showReturnCloseIcon;

    /**
     * Gson applies these field initializers as defaults for absent keys only when it builds the
     * object through the implicit no-argument constructor.
     */
    @SerializedName("show_tabs")
    public boolean showTabs = true;

    /**
     * Mapped to the JSON key service_ability.
     */
    @SerializedName("service_ability")
    public int serviceability;

    @SerializedName("tab1")
    public FlutterTabData tab1;

    @SerializedName("tab2")
    public FlutterTabData tab2;

    @SerializedName("tab_selected")
    public int tabSelected = 0;

    @SerializedName("category_id")
    public int category;

    @SerializedName("show_time_picker")
    public boolean showTimePicker = false;

    @SerializedName("fetch_holidays")
    public boolean fetchHolidays = false;

    @SerializedName("fetch_fares")
    public boolean fetchFares = false;

    @SerializedName("default_title_size")
    public int defaultTitleSize = 1;

    @SerializedName("location_request_type")
    public int locationRequestType;

    @SerializedName("init_time_for_time_picker")
    public int initTimeForTimePicker;
}
