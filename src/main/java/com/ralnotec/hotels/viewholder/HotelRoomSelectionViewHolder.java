/*
 * Renders one room type card holding nested lists: a gallery, up to four amenities with a "+N
 * More" label, and the room's options. The constructor wires the three RecyclerViews and their
 * adapters once and subscribes to taps on the "more" label. bindView then feeds the current
 * HotelRoomDetail into each adapter and stores it, so the "more" tap and getDataForRoom work on
 * the last bound detail. Room option selections reach the IHotelRoomOptionSelectionCallback
 * through HotelRoomOptionAdapter, which receives it at construction.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelAmenity;
import com.torverio.hotels.proto.v1.message.HotelGalleryImageData;
import com.torverio.hotels.proto.v1.message.HotelRoomDetail;
import com.torverio.hotels.proto.v1.message.HotelRoomOption;
import com.ralnotec.hotels.adapter.HotelRoomOptionAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryAmenityAdapter;
import com.ralnotec.hotels.adapter.HotelSummaryGalleryAdapter;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.listener.IOnClickShowMore;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotelRoomSelectionViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = HotelRoomSelectionViewHolder.class.getCanonicalName();
    /**
     * Four is the cap on both gallery images and amenities shown inline. EXTRA_IMAGE_COUNT is the
     * start index used when the gallery is cut down.
     */
    private static final int MAX_NUM_IMAGES = 4;
    private static final int EXTRA_IMAGE_COUNT = 1;

    private NuTextView mRoomTitle, mRoomType;
    private RecyclerView mGallaryRV;
    private HotelSummaryGalleryAdapter gallaryAdapter;

    private RecyclerView mAmenitiesRV;
    private HotelSummaryAmenityAdapter amenitiesAdapter;

    private RecyclerView mRoomOptionsRV;
    private HotelRoomOptionAdapter roomOptionAdapter;

    private View amenitiesLayout;
    private NuTextView mTvhotelSummaryMore;
    private Router amenityRouter;
    private IHotelRoomOptionSelectionCallback listener;
    private j.d.c0.a disposable;
    private int mPosition = 0;
    private IOnClickShowMore mIOnClickShowMore;
    private HotelRoomDetail hotelRoomDetail;
    private String mImageBaseUrl;

    /**
     * The callbacks and the image base URL are fixed per holder; only the bound HotelRoomDetail
     * changes between binds.
     */
    public HotelRoomSelectionViewHolder(View itemView, IHotelRoomOptionSelectionCallback iHotelRoomOptionSelectionCallback, IOnClickShowMore IOnClickShowMore, String imageBaseUrl) {
        super(itemView);
        this.mIOnClickShowMore = IOnClickShowMore;
        disposable = new j.d.c0.a();
        this.listener = iHotelRoomOptionSelectionCallback;

        amenitiesLayout= itemView.findViewById(R.id.rl_hotel_amenity);
        mGallaryRV = itemView.findViewById(R.id.rv_hotel_summary_gallery);
        mAmenitiesRV = itemView.findViewById(R.id.rv_amenity);
        mRoomOptionsRV = itemView.findViewById(R.id.rv_room_options);
        mRoomTitle = itemView.findViewById(R.id.tv_hotel_room_title);
        mRoomType = itemView.findViewById(R.id.tv_hotel_room_type);
        mTvhotelSummaryMore = itemView.findViewById(R.id.tv_hotel_summary_more);
        mAmenitiesRV = itemView.findViewById(R.id.rv_hotel_summary_amenity);
        mRoomOptionsRV = itemView.findViewById(R.id.rv_room_options);

        mRoomOptionsRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        mGallaryRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGallaryRV.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

        gallaryAdapter = new HotelSummaryGalleryAdapter(new WeakReference<>(itemView.getContext()));
        amenitiesAdapter = new HotelSummaryAmenityAdapter(new WeakReference<>(itemView.getContext()));
        roomOptionAdapter = new HotelRoomOptionAdapter(listener);

        mImageBaseUrl = imageBaseUrl;

        mGallaryRV.setHasFixedSize(false);
        mGallaryRV.setAdapter(gallaryAdapter);

        mAmenitiesRV.setHasFixedSize(true);
        mAmenitiesRV.setAdapter(amenitiesAdapter);

        mRoomOptionsRV.setHasFixedSize(false);
        mRoomOptionsRV.setAdapter(roomOptionAdapter);

        // Taps on the "more" label go to onMoreAmenityClicked, and any stream error is logged
        // under TAG instead of being thrown.
        disposable.c(RxViewUtil.click(mTvhotelSummaryMore).subscribe(this::onMoreAmenityClicked, e -> Logger.logException(TAG, e)));
        mGallaryRV.setVisibility(View.GONE);
    }

    /**
     * Adapts the click event's signature to the RxJava consumer; the emitted object is ignored.
     */
    private void onMoreAmenityClicked(Object o) throws Exception {
        onClickMoreAmenity();
    }

    /**
     * Passes the detail stored by the most recent bindView and the base URL, so the listener can
     * show the full amenity list.
     */
    private void onClickMoreAmenity() {
        mIOnClickShowMore.onClickShowMore(hotelRoomDetail, mImageBaseUrl);
    }

    /**
     * The gallery adapter's subject is subscribed off the main thread and observed back on it
     * before onClickMoreGalleryPic runs. Errors are logged under TAG.
     */
    private void subscribeToClickMoreGalleryPic() {
        disposable.c(gallaryAdapter.getClickMoreClickSubject()
                .subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onClickMoreGalleryPic, e -> Logger.logException(TAG, e)));
    }

    private void onClickMoreGalleryPic(int index) {
    }

    /**
     * Passes the full image count alongside the possibly shortened list, so the adapter knows how
     * many images exist beyond those shown.
     */
    private void updateHotelGallery(List<HotelGalleryImageData> hotelGalleryImageData) {
        if(hotelGalleryImageData != null && hotelGalleryImageData.size() > 0) {
            int count = hotelGalleryImageData.size();
            // Lists above four are cut to indices 1 through 4. For example, 7 images give
            // subList(1, 5), four images, with count 7. Any such list has at least five items, so
            // the end index 5 is always in range.
            if (hotelGalleryImageData.size() > MAX_NUM_IMAGES)
                hotelGalleryImageData = hotelGalleryImageData.subList(EXTRA_IMAGE_COUNT, EXTRA_IMAGE_COUNT + MAX_NUM_IMAGES);
            gallaryAdapter.updateHotelGallery(hotelGalleryImageData, count);
        }
    }

    /**
     * The stored position is the one passed in for this bind, not read back from the adapter
     * later.
     */
    public void bindView(HotelRoomDetail hotelRoomDetail, final int position) {
        mPosition = position;
        mRoomTitle.setText(hotelRoomDetail.getTitle());
        mRoomType.setText(hotelRoomDetail.getType());
        // A null gallery list is skipped here, and an empty one is skipped inside
        // updateHotelGallery.
        if(hotelRoomDetail.getGalleryImagesList() != null) {
            updateHotelGallery(hotelRoomDetail.getGalleryImagesList());
        }
        // Stored before the amenity and option updates, so later "more" taps and getDataForRoom
        // see this detail.
        this.hotelRoomDetail = hotelRoomDetail;
        int amenityCount = hotelRoomDetail.getAmenitiesListList().size();
        // With no amenities the whole amenities section is hidden; any nonzero count shows it.
        if(amenityCount==0){
            amenitiesLayout.setVisibility(View.GONE);
        }else
        {
            amenitiesLayout.setVisibility(View.VISIBLE);
        }
        // At four or more amenities only the first four go to the adapter. The label is set only
        // when some are left over: 7 amenities give "+3 More", while exactly 4 leave the label
        // text unchanged.
        if (amenityCount >= MAX_NUM_IMAGES) {
            List<HotelAmenity> subList = hotelRoomDetail.getAmenitiesListList().subList(0, MAX_NUM_IMAGES);
            int size = amenityCount - MAX_NUM_IMAGES;
            if(size > 0) {
                String s = String.format("+%s More", size);
                mTvhotelSummaryMore.setText(s);
            }
            amenitiesAdapter.updateBaseUrl(mImageBaseUrl);
            amenitiesAdapter.updateData(subList);
        } else {
            amenitiesAdapter.updateBaseUrl(mImageBaseUrl);
            amenitiesAdapter.updateData(hotelRoomDetail.getAmenitiesListList());
        }
        // The holder itself is passed along with the options, so the option adapter can reach back
        // to it, for example via getDataForRoom.
        roomOptionAdapter.updateData(this, hotelRoomDetail.getRoomOptionsList());

        subscribeToClickMoreGalleryPic();
    }

    /**
     * Returns the options of the last bound detail; calling it before any bindView would
     * dereference an unset detail.
     */
    public List<HotelRoomOption> getDataForRoom() {
        return hotelRoomDetail.getRoomOptionsList();
    }
}
