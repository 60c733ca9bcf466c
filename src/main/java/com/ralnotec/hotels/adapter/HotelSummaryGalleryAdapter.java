/*
 * Shows a strip of hotel gallery thumbnails, each a quarter of the screen wide. Positions 3 and
 * beyond use a "more photos" card that shows how many extra photos exist. updateHotelGallery
 * supplies the images and the total photo count. A click on any item emits its position through a
 * PublishSubject exposed by getClickMoreClickSubject. Click subscriptions go into a
 * CompositeDisposable that is created on attachment to a RecyclerView and released on detachment,
 * so items must be bound only while attached.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelGalleryImageData;
import com.ralnotec.hotels.model.GalleryMoreModel;
import com.ralnotec.hotels.viewholder.BaseHotelViewHolder;
import com.ralnotec.hotels.viewholder.HotelGalleryImageViewHolder;
import com.ralnotec.hotels.viewholder.HotelSummaryGalleryMoreViewHolder;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotelSummaryGalleryAdapter extends RecyclerView.Adapter<BaseHotelViewHolder> {

    private static final String TAG = HotelSummaryGalleryAdapter.class.getName();
    /**
     * Created with the adapter, so subscribers can obtain it before any data arrives.
     */
    private PublishSubject<Integer> clickMoreClickSubject = PublishSubject.create();
    private List<HotelGalleryImageData> hotelGalleryImageDataList;
    private CompositeDisposable disposable;
    private int allGalleryPicCount;
    private int width;
    private static final int NORMAL_TYPE = 1;
    private static final int MORE_TYPE = 2;

    public HotelSummaryGalleryAdapter(WeakReference<Context> contextWeakReference) {
        defineViewWidth(contextWeakReference.get(), 4);
    }

    /**
     * @param displayItems indicates how many items fit across the screen width
     */
    private void defineViewWidth(Context mContext, int displayItems) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        // For example, a 1080 px wide display with 4 items gives 270 px per card; remainders are
        // dropped.
        width = deviceWidth/displayItems;
    }

    /**
     * Emits the clicked item's position; the click event itself is not used.
     */
    private void emitMoreClick(int position, Object o) throws Exception {
        clickMoreClickSubject.onNext(position);
    }

    public PublishSubject<Integer> getClickMoreClickSubject() {
        return clickMoreClickSubject;
    }

    @Override
    public BaseHotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case NORMAL_TYPE:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_gallery_image_card, parent, false);
                // Both card types use the same computed width, so the strip stays evenly spaced.
                v.getLayoutParams().width = width;
                return new HotelGalleryImageViewHolder(v);

            case MORE_TYPE:
                View moreCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_hotel_summary_gallery_more_card, parent, false);
                moreCardView.getLayoutParams().width = width;
                return new HotelSummaryGalleryMoreViewHolder(moreCardView);

        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseHotelViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Lets each holder start its own work when its view appears and stop it in
        // onViewDetachedFromWindow.
        holder.bind();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseHotelViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    @Override
    public int getItemCount() {
        return hotelGalleryImageDataList == null ? 0 : hotelGalleryImageDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hotelGalleryImageDataList == null) {
            return super.getItemViewType(position);
        } else if (position >= 3) {
            return MORE_TYPE;
        }
        return NORMAL_TYPE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Creates a fresh container on each attachment, since the previous one was released on
        // detachment.
        disposable = new CompositeDisposable();
    }

    public void updateHotelGallery(List<HotelGalleryImageData> hotelGalleryImageDataList, int allGalleryPicCount){
        this.hotelGalleryImageDataList = hotelGalleryImageDataList;
        this.allGalleryPicCount = allGalleryPicCount;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHotelViewHolder holder, int position) {

        int type = getItemViewType(position);
        HotelGalleryImageData hotelGalleryImageData = hotelGalleryImageDataList.get(position);
        switch (type) {
            case NORMAL_TYPE:
                holder.setViewModel(hotelGalleryImageData.getThumbnailUrl());
                break;

            case MORE_TYPE:
                GalleryMoreModel moreModel = new GalleryMoreModel();
                moreModel.setImageUrl(hotelGalleryImageData.getThumbnailUrl());
                // The count shown is the total minus 5; for example, 12 photos in all give "+7
                // Photos".
                moreModel.setMoreText(String.format("+%s Photos",allGalleryPicCount - 5));
                holder.setViewModel(moreModel);
                break;
        }

        // A new subscription is added on each bind, including rebinds of recycled views, and all
        // of them stay in the container until the adapter detaches.
        disposable.add(RxViewUtil.click(holder.itemView).subscribe((o)->{
            emitMoreClick(position,o);
        },(err)->{
            Logger.logException(TAG,err);
        }));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RxUtil.onLifeCycleUnsubscribe(disposable);
    }
}
