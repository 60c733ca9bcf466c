/*
 * Fills a booking preview card from a BookingInitiateResponse. setBookingResponse stores the
 * model, sets a dirty bit and requests a rebind. The framework later calls executeBindings, which
 * takes and clears the dirty bits under the lock, reads the response's fields and writes them into
 * the image and text views. invalidateAll forces the same pass without a model change, and
 * hasPendingBindings reports whether any bit is still set. The response itself is not observed, so
 * changes inside it only appear after setBookingResponse is called again.
 */
package com.example.hotels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.BookingInitiateResponse;

public class BookingPreviewBinding extends BookingPreviewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to bindings slots for views that have an id but no bound expression (slots
        // 6 and 7); slots 1 to 5 are bound views that mapBindings finds through their binding
        // tags.
        sViewsWithIds.put(R.id.ll_hotel_dates, 6);
        sViewsWithIds.put(R.id.tv_hotel_total_night, 7);
    }


    /**
     * Bit 0x1 means the response changed and 0x2 means a full invalidate; starting at -1 sets
     * every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public BookingPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 to 7 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BookingPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ralnotec.hotels.util.viewutil.RoundRectCornerImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (com.ralnotec.sdk.views.NuTextView) bindings[4]
                , (com.ralnotec.sdk.views.NuTextView) bindings[3]
                , (com.ralnotec.sdk.views.NuTextView) bindings[2]
                , (com.ralnotec.sdk.views.NuTextView) bindings[7]
                , (com.ralnotec.sdk.views.NuTextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate these views; setRootTag then attaches
        // this binding to the root view so it can be looked up from there.
        this.hotelImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.travelDateText.setTag(null);
        this.placeNameText.setTag(null);
        this.hotelNameText.setTag(null);
        this.guestsText.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; with no response set yet, every text is set to null
        // and the guest line is formatted with null, 0 and 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingInitiateResponse bookingResponse = this.bookingResponse;
        java.lang.String bookingResponseRoomType = null;
        int bookingResponseTotalNumberOfRooms = 0;
        java.lang.String bookingResponseGetStringTravelDateStringHotelNameStringHotelImageUrlStringBookingResponsePlaceNameStringBookingResponseTotalNumberOfGuestsStringBookingResponseTotalNumberOfRooms = null;
        int bookingResponseTotalNumberOfGuests = 0;
        java.lang.String bookingResponseTravelDate = null;
        java.lang.String bookingResponseHotelName = null;
        java.lang.String bookingResponsePlaceName = null;
        java.lang.String bookingResponseHotelImageUrl = null;

        // 0x3 covers both the response bit and the invalidate bit, so either one triggers the
        // reads; with a null response the locals keep their defaults of null and 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bookingResponse != null) {
                    // read bookingResponse.roomType
                    bookingResponseRoomType = bookingResponse.getRoomType();
                    // read bookingResponse.totalNumberOfRooms
                    bookingResponseTotalNumberOfRooms = bookingResponse.getTotalNumberOfRooms();
                    // read bookingResponse.totalNumberOfGuests
                    bookingResponseTotalNumberOfGuests = bookingResponse.getTotalNumberOfGuests();
                    // read bookingResponse.travelDate
                    bookingResponseTravelDate = bookingResponse.getTravelDate();
                    // read bookingResponse.hotelName
                    bookingResponseHotelName = bookingResponse.getHotelName();
                    // read bookingResponse.placeName
                    bookingResponsePlaceName = bookingResponse.getPlaceName();
                    // read bookingResponse.hotelImageUrl
                    bookingResponseHotelImageUrl = bookingResponse.getHotelImageUrl();
                }
            // Formats the guest line from the guestsText resources with room type, room count and
            // guest count in that order; a response with 2 rooms and 3 guests passes its room
            // type, 2 and 3.
            bookingResponseGetStringTravelDateStringHotelNameStringHotelImageUrlStringBookingResponsePlaceNameStringBookingResponseTotalNumberOfGuestsStringBookingResponseTotalNumberOfRooms = this.guestsText.getResources().getString(R.string.nu_booking_preview_guest,
                    bookingResponseRoomType, bookingResponseTotalNumberOfRooms, bookingResponseTotalNumberOfGuests);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL may be null here; image loading is left to the static adapter on
            // HotelLandingController.
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(this.hotelImage, bookingResponseHotelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travelDateText, bookingResponseTravelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeNameText, bookingResponsePlaceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotelNameText, bookingResponseHotelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestsText, bookingResponseGetStringTravelDateStringHotelNameStringHotelImageUrlStringBookingResponsePlaceNameStringBookingResponseTotalNumberOfGuestsStringBookingResponseTotalNumberOfRooms);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BOOKING_RESPONSE returns false, telling the caller the variable does
        // not belong to this layout.
        if (BindingVariables.BOOKING_RESPONSE == variableId) {
            setBookingResponse((BookingInitiateResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBookingResponse(@Nullable com.torverio.hotels.proto.v1.message.BookingInitiateResponse bookingResponse) {
        this.bookingResponse = bookingResponse;
        synchronized (this) {
            // ORing keeps any other pending bit, such as an invalidate that has not yet been
            // executed.
            mDirtyFlags |= 0x1L;
        }
        // Tells @Bindable property listeners about the change before the rebind is requested.
        notifyPropertyChanged(BindingVariables.BOOKING_RESPONSE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and field changes never dirty
        // this binding.
        return false;
    }
}
