/*
 * Shows one group of hotel photos as a four-column thumbnail grid and reports thumbnail taps to
 * its parent. getInstance tags the caller's bundle with a photo source, onCreateView unwraps the
 * photo list from it, and onControllerViewInitialized builds the adapter and subscribes to its
 * thumbnail clicks. Each tapped position goes to the parent together with the source tag, but only
 * while attached and only if the parent implements IHotelGalleryControllerCallback.
 */
package com.ralnotec.hotels.controller.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelGalleryBinding;
import com.ralnotec.hotels.adapter.HotelGalleryThumbnailAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.c0.a;

import java.util.List;

import org.parceler.Parcels;

public class HotelGalleryController extends BaseHotelController<HotelGalleryBinding> {

    private static final String ARG_PHOTO_SOURCE = "arg_photo_source";

    private List<HotelGalleryModel> hotelGalleryModelList;
    private IHotelGalleryControllerCallback hotelGalleryControllerCallback;
    private String hotelSource;
    /**
     * Holds the thumbnail-click subscription; it is created in the constructor, so it exists
     * before the view is built.
     */
    private a disposable;


    public HotelGalleryController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new a();
    }

    /**
     * Reads the list under the literal key "arg_photos_list", which callers such as
     * HotelGalleryPagerController must use when they fill the bundle.
     */
    private void fetchBundleData() {
        Bundle args = getArgs();
        if (args == null) return;
        hotelGalleryModelList = Parcels.unwrap(args.getParcelable("arg_photos_list"));
        hotelSource = args.getString(ARG_PHOTO_SOURCE);
    }

    /**
     * Writes into the caller's bundle rather than a copy, so a bundle reused for two instances
     * keeps only the last source.
     */
    public static HotelGalleryController getInstance(Bundle bundle, String hotelSource) {
        bundle.putString(ARG_PHOTO_SOURCE, hotelSource);
        return new HotelGalleryController(bundle);
    }

    private void initAdapter() {
        RecyclerView galleryRecycler = getViewDataBinding().galleryRecycler;
        // four thumbnails per row
        galleryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        HotelGalleryThumbnailAdapter hotelGalleryThumbnailAdapter = new HotelGalleryThumbnailAdapter();
        subscribeClickOnThumbnailClick(hotelGalleryThumbnailAdapter);
        galleryRecycler.setAdapter(hotelGalleryThumbnailAdapter);

        // pass data to adapter
        hotelGalleryThumbnailAdapter.updateData(hotelGalleryModelList);
    }

    private void initView() {
        initAdapter();
        initListener();
    }

    private void initListener() {
    }

    private void onClickThumbnail(int position) {
        if (hotelGalleryControllerCallback != null) {
            hotelGalleryControllerCallback.onClickGalleryThumbnail(hotelSource, position);
        }
    }

    /**
     * Click positions are observed on the main thread before they reach onClickThumbnail, which
     * calls back into the parent.
     */
    private void subscribeClickOnThumbnailClick(HotelGalleryThumbnailAdapter hotelGalleryThumbnailAdapter) {
        disposable.c(hotelGalleryThumbnailAdapter.getClickThumbnailSubject()
                .subscribeOn(j.d.j0.a.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClickThumbnail, e -> Logger.logException("", e)));
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_gallery;
    }

    /**
     * The callback is looked up on every attach and cleared in onDetach, so taps while detached,
     * or under a parent that does not implement the interface, are dropped.
     */
    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        if (getParentController() != null && getParentController() instanceof IHotelGalleryControllerCallback) {
            hotelGalleryControllerCallback = (IHotelGalleryControllerCallback) getParentController();
        }
    }

    @Override
    public void onControllerViewInitialized(View rootView) {
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDetach(View view) {
        super.onDetach(view);
        hotelGalleryControllerCallback = null;
    }

    public interface IHotelGalleryControllerCallback {
        void onClickGalleryThumbnail(String hotelSource, int selectedPosition);
    }

}
