/*
 * Feeds a ViewPager with one data-bound gallery card per model. Each page is inflated when the
 * pager asks for it, receives its model through the galleryModel binding variable, and is added to
 * the pager. The root view itself serves as the page key, so isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelGalleryBaseBinding;
import com.ralnotec.hotels.model.HotelGalleryModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotelGalleryPreviewAdapter extends PagerAdapter {

    private List<HotelGalleryModel> hotelGalleryModelList;
    /**
     * Obtained once from the context at construction, so the referenced context must still be
     * present at that point.
     */
    LayoutInflater mLayoutInflater ;
    public HotelGalleryPreviewAdapter(List<HotelGalleryModel> hotelGalleryModelList,
                                      WeakReference<Context> context) {
        this.hotelGalleryModelList = hotelGalleryModelList;
        mLayoutInflater = (LayoutInflater) context.get()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public int getCount() {

        // No list means no pages.
        if(hotelGalleryModelList == null){
            return 0;
        }

        return hotelGalleryModelList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {


        HotelGalleryModel hotelGalleryModel = this.hotelGalleryModelList.get(position);

        // Inflated without attaching so the view can be added to the pager explicitly.
        HotelGalleryBaseBinding   mGalleryBinding = (HotelGalleryBaseBinding)
                DataBindingUtil.inflate(mLayoutInflater, R.layout.nu_hotel_gallery_preview_card, container, false);

        // After the model is bound, the root is inserted at index 0 of the container, which must
        // be a ViewPager for the cast to succeed.
        mGalleryBinding.setVariable(BindingVariables.galleryModel, hotelGalleryModel);

        ((ViewPager) container).addView(mGalleryBinding.getRoot(), 0);
        return mGalleryBinding.getRoot();
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object){
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View)object);

    }
}
