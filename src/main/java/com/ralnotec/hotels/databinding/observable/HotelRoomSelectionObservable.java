package com.ralnotec.hotels.databinding.observable;

/**
 * A data-binding observable with no fields or methods of its own.
 */
public class HotelRoomSelectionObservable extends androidx.databinding.BaseObservable {
}
