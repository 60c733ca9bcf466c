/*
 * Shows gallery thumbnails and publishes the position of a tapped thumbnail by calling onNext on
 * clickThumbnailSubject. Each bind subscribes to the click stream of the holder's item view and
 * passes the subscription to the disposable field. That field is created when the adapter is
 * attached to a RecyclerView and passed to RxUtil.onLifeCycleUnsubscribe when it is detached.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.viewholder.GalleryThumbnailViewHolder;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import j.d.k0.b;

public class HotelGalleryThumbnailAdapter extends
        BaseHotelRecyclerViewAdapter<HotelGalleryModel, GalleryThumbnailViewHolder> {

    private static final String TAG = HotelGalleryThumbnailAdapter.class.getName();
    /**
     * Receives the position of each tapped thumbnail through onNext. Callers obtain it from
     * getClickThumbnailSubject.
     */
    private b<Integer> clickThumbnailSubject = b.d();
    private j.d.c0.a disposable;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new container is made on every attach. onBindViewHolder depends on it, and
        // RecyclerView attaches an adapter before binding any of its items.
        disposable = new j.d.c0.a();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RxUtil.onLifeCycleUnsubscribe(disposable);
    }


    public b<Integer> getClickThumbnailSubject() {

        return clickThumbnailSubject;
    }

    @Override
    public GalleryThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_gallery_thumbnail_card, new FrameLayout(parent.getContext()), false);
        return new GalleryThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryThumbnailViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Each click calls emitThumbnailClick with the position given at bind time. Errors on the
        // click stream are logged under TAG.
        disposable.c(RxViewUtil.click(holder.itemView)
                .subscribe((action)-> emitThumbnailClick(position, action),
                        (error)-> Logger.logException(TAG, error)));

    }

    /**
     * Only the position is pushed; the click event object is not used.
     */
    private void emitThumbnailClick(int position, Object action) throws Exception {
        clickThumbnailSubject.onNext(position);
    }
}
