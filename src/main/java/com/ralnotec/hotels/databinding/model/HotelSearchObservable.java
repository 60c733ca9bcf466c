/*
 * Holds the hotel search form's display values as ObservableFields that a layout binds to
 * directly. Each setter calls set on its field, which notifies bound views; the three count
 * setters first turn their int into text with String.valueOf, so setRoomCount(2) stores "2". The
 * string setters pass their value through unchanged, null included.
 */
package com.ralnotec.hotels.databinding.model;

import androidx.databinding.ObservableField;

public class HotelSearchObservable {
    /**
     * Public and final so layout expressions can read the fields, while the field objects
     * themselves are never replaced.
     */
    public final ObservableField<String> locationName = new ObservableField<>();
    public final ObservableField<String> checkInDate = new ObservableField<>();
    public final ObservableField<String> checkOutDate = new ObservableField<>();
    public final ObservableField<String> checkInWeekDay = new ObservableField<>();
    public final ObservableField<String> checkOutWeekDay = new ObservableField<>();
    public final ObservableField<String> totalNight = new ObservableField<>();
    public final ObservableField<String> roomCount = new ObservableField<>();
    public final ObservableField<String> adultCount = new ObservableField<>();
    public final ObservableField<String> childrenCount = new ObservableField<>();


    public void setLocationName(String locationName) {
        this.locationName.set(locationName);
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate.set(checkInDate);
    }

    public void setcheckOutDate(String checkOutDate) {
        this.checkOutDate.set(checkOutDate);
    }

    public void setCheckInWeekDay(String checkInWeekDay) {
        this.checkInWeekDay.set(checkInWeekDay);
    }

    public void setCheckOutWeekDay(String checkOutWeekDay) {
        this.checkOutWeekDay.set(checkOutWeekDay);
    }

    public void setTotalNight(String totalNight) {
        this.totalNight.set(totalNight);
    }

    /**
     * Views receive text, not a number, so there is no formatting beyond String.valueOf.
     */
    public void setRoomCount(int roomCount) {
        this.roomCount.set(String.valueOf(roomCount));
    }

    public void setAdultCount(int adultCount) {
        this.adultCount.set(String.valueOf(adultCount));
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount.set(String.valueOf(childrenCount));
    }
}
