/*
 * Shows hotel amenities in cards, each sized to a fifth of the screen width, with the view holders
 * given an image base URL. The width is computed once in the constructor and applied to every
 * inflated card.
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
import com.torverio.hotels.proto.v1.message.HotelAmenity;
import com.ralnotec.hotels.viewholder.HotelSummaryAmenityViewHolder;

import java.lang.ref.WeakReference;

public class HotelSummaryAmenityAdapter extends
        BaseHotelRecyclerViewAdapter <HotelAmenity, HotelSummaryAmenityViewHolder> {

    private int width;
    private String mImageBaseUrl;

    public HotelSummaryAmenityAdapter(WeakReference<Context> contextWeakReference) {
        // The referenced Context must still be alive here, because its window manager supplies the
        // display width.
        defineViewWidth(contextWeakReference.get(),5);
    }

    private void defineViewWidth(Context context, int displayItems) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        // Integer division drops the remainder; for example, 1082 px across 5 items gives 216 px
        // per card.
        width = deviceWidth/displayItems;
    }

    /**
     * Only holders created after this call receive the new URL, because the URL is passed at
     * creation.
     */
    public void updateBaseUrl(String imageBaseUrl){
        this.mImageBaseUrl = imageBaseUrl;
    }

    @Override
    public HotelSummaryAmenityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_hotel_summary_amenity_card,
                        new FrameLayout(parent.getContext()), false);
        v.getLayoutParams().width = width;
        return new HotelSummaryAmenityViewHolder(v,mImageBaseUrl);
    }
}
