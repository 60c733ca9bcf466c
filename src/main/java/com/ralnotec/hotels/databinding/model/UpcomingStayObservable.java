package com.ralnotec.hotels.databinding.model;

import androidx.databinding.ObservableField;

/**
 * Bindable text for an upcoming-stay card: image address, booking date, name and address, and room
 * and guest detail. Each setter forwards to its ObservableField's set, so any bound view refreshes
 * as soon as a value is assigned.
 */
public class UpcomingStayObservable {
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> bookingDate = new ObservableField<>();
    public final ObservableField<String> nameAddress = new ObservableField<>();
    public final ObservableField<String> roomGuestDetail = new ObservableField<>();

    public void setImageUrl(String imageUrl) {
        this.imageUrl.set(imageUrl);
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate.set(bookingDate);
    }

    public void setNameAddress(String nameAddress) {
        this.nameAddress.set(nameAddress);
    }

    public void setRoomGuestDetail(String roomGuestDetail) {
        this.roomGuestDetail.set(roomGuestDetail);
    }
}
