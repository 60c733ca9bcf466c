/*
 * Feeds a ViewPager with banner pages, one per image URL. instantiateItem inflates a page, loads
 * its URL into the image view with a large placeholder, adds the page to the pager and returns the
 * page view itself as the key object. destroyItem removes that same view. isViewFromObject
 * compares by identity, which works because the key is the view.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.hotels.R;
import com.ralnotec.sdk.utilities.ImageUtils;

import java.util.List;

public class HotelBannerSlidingAdapter extends PagerAdapter {

    private List<String> bannerUrlList;

    public HotelBannerSlidingAdapter(List<String> bannerUrlList) {
        this.bannerUrlList = bannerUrlList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return bannerUrlList == null ? 0 : bannerUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, because the page is added to the pager by hand just below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.nu_banner_slider, null);

        ImageView imageView = view.findViewById(R.id.img_hotel_banner);

        ImageUtils.loadImageWithImagePlaceholder(imageView, bannerUrlList.get(position), R.drawable.nu_placeholder_icon_large);

        ((ViewPager)container).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    public void updateItem(List<String> bannerUrlList) {
        if(bannerUrlList == null) {
            // A null list is ignored and the current banners stay. Any non-null list, even an
            // empty one, replaces them.
            return;
        }

        this.bannerUrlList = bannerUrlList;
        notifyDataSetChanged();
    }
}
