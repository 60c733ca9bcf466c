/*
 * Shows booking amenities as cards that are each a fifth of the screen width, so five cards fill
 * the width. The width is measured once in the constructor from the display metrics, and each new
 * card's layout width is set to it. The image base URL set through updateBaseUrl is handed to each
 * new view holder.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.Amenities;
import com.ralnotec.hotels.viewholder.HotelBookingAmenityViewHolder;

import java.lang.ref.WeakReference;

public class HotelBookingAmenityAdapter extends BaseHotelRecyclerViewAdapter<Amenities, HotelBookingAmenityViewHolder> {

    /**
     * Pixel width per card, for example 1080 / 5 = 216. Integer division drops any remainder.
     */
    private int width;
    private String mImageBaseUrl;

    public HotelBookingAmenityAdapter(WeakReference<Context> contextWeakReference) {
        // The referenced Context must still be present at this point, because defineViewWidth uses
        // it to get the window service.
        defineViewWidth(contextWeakReference.get(), 5);
    }

    private void defineViewWidth(Context context, int gridCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels / gridCount;
    }

    /**
     * Only holders created after this call get the new URL, because the value is passed in when a
     * holder is constructed. Call it before the list is first shown.
     */
    public void updateBaseUrl(String baseUrl) {
        this.mImageBaseUrl = baseUrl;
    }

    @Override
    public HotelBookingAmenityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_booking_amenity_card, new FrameLayout(parent.getContext()), false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Inflating against a FrameLayout gives the root non-null layout parameters, so the width
        // can be set on them in place before the row is laid out.
        layoutParams.width = width;
        return new HotelBookingAmenityViewHolder(view, mImageBaseUrl);
    }
}
