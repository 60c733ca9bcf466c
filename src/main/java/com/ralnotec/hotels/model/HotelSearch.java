/*
 * Holds one hotel search: check-in and check-out dates, a place as text and as coordinates, guest
 * and room counts, and the per-room guest list. Its getters format the dates for display through
 * HotelCalendarUtils and CalendarUtils; the journey line, for example, joins the weekday and "dd
 * MMM" day for each end. The counts are stored as set and are not derived from the room list.
 */
package com.ralnotec.hotels.model;

import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HotelSearch implements Serializable {
    Date fromDate;
    Date toDate;
    double lat;
    double lng;
    String location;
    int roomCount;
    int childCount;
    /**
     * Each count is kept as given; nothing here checks it against roomGuestModelList.
     */
    int adultCount;

    List<RoomGuestModel> roomGuestModelList;
    CalendarRequest.Location searchLocation;

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<RoomGuestModel> getRoomGuestModelList() {
        return roomGuestModelList;
    }

    public String getLocation() {
        return location;
    }

    public long getTripDayCount() {
        return HotelCalendarUtils.getDayInterval(fromDate, toDate);
    }

    public String getInWeekDay() {
        return HotelCalendarUtils.getDayOfWeek(fromDate);
    }

    public String getOutWeekDay() {
        return HotelCalendarUtils.getDayOfWeek(toDate);
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public String getFromDateStr() {
        // "dd MMM" gives the day and short month with no year; getCheckInYear supplies the year
        // separately.
        return CalendarUtils.convertDateToString(fromDate, "dd MMM");
    }

    public String getToDateStr() {
        return CalendarUtils.convertDateToString(toDate, "dd MMM");
    }

    public String getCheckInYear() {
        return HotelCalendarUtils.getYear(fromDate);
    }
    public String getCheckOutYear() {
        return HotelCalendarUtils.getYear(toDate);
    }

    public String getFullToDate() {
        return CalendarUtils.convertDateToString(toDate, "dd MMM yyyy");
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public String getJourneyDateStr() {
        // Joins check-in weekday and day with check-out weekday and day, in the form "weekday, dd
        // MMM - weekday, dd MMM".
        return String.format("%s, %s - %s, %s", getInWeekDay(), getFromDateStr(), getOutWeekDay(), getToDateStr());
    }

    public void setRoomGuestModelList(List<RoomGuestModel> roomGuestModelList) {
        this.roomGuestModelList = roomGuestModelList;
    }

    public CalendarRequest.Location getSearchLocation() {
        return searchLocation;
    }

    public void setSearchLocation(CalendarRequest.Location searchLocation) {
        this.searchLocation = searchLocation;
    }

    /**
     * Adults plus children, e.g. 2 adults and 1 child give 3; rooms are not counted.
     */
    public int getTotalGuest() {
        return adultCount + childCount;
    }

    public String getTotalNight() {
        // The same interval as getTripDayCount, returned as text.
        return String.valueOf(HotelCalendarUtils.getDayInterval(fromDate, toDate));
    }
}
