/*
 * Hosts two photo grids, hotel photos and user photos, as tabs of a ViewPager, with a toolbar and
 * an optional select-room bar showing a starting price. getInstance stores the summary controller
 * and request model in static fields. onCreateView reads the photo parcels, toolbar details and
 * price from the bundle, and onControllerViewInitialized builds the tabs, price bar and listeners.
 * Thumbnail taps come back through onClickGalleryThumbnail and push a preview controller for the
 * matching photo set, and the select-room bar calls selectRoom on the stored summary controller.
 */
package com.ralnotec.hotels.controller.gallery;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.example.hotels.databinding.BaseGalleryBinding;
import com.ralnotec.hotels.adapter.HotelSummaryRouterAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.HotelSummaryToolbarDetail;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import org.parceler.Parcels;

public class HotelGalleryPagerController extends BaseHotelController<BaseGalleryBinding> implements HotelGalleryController.IHotelGalleryControllerCallback {

    /**
     * Static, so shared by all instances: each getInstance call replaces the values seen by every
     * existing pager and by the previews it opens.
     */
    private static HotelSummaryRequestModel mHotelSummaryRequestModel;
    private static HotelSummaryController mHotelSummaryController;

    private Parcelable mHotelParcelable;
    private Parcelable mUserParcelable;

    private HotelSummaryToolbarDetail mHotelSummaryToolbarDetail;

    private String mHotelRoomPrice;

    private final j.d.c0.a disposable;


    public HotelGalleryPagerController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new j.d.c0.a();
    }

    /**
     * The source tags "hotel_photo" and "user_photo" given to the children must match the cases in
     * onClickGalleryThumbnail, which uses them to pick the parcel to preview. The parcels are
     * passed on still wrapped, under the key the child reads.
     */
    private void addTabs(ViewPager viewPager) {
        HotelSummaryRouterAdapter adapter = new HotelSummaryRouterAdapter(this);
        String hotel = getResources().getString(R.string.nu_photo_by_hotel);
        Bundle bundleHotel = new Bundle();
        bundleHotel.putParcelable("arg_photos_list", mHotelParcelable);
        adapter.addController(HotelGalleryController.getInstance(bundleHotel, "hotel_photo"), hotel);
        String users = getResources().getString(R.string.nu_photo_by_user);
        Bundle userBundle = new Bundle();
        userBundle.putParcelable("arg_photos_list", mUserParcelable);
        adapter.addController(HotelGalleryController.getInstance(userBundle, "user_photo"), users);
        viewPager.setAdapter(adapter);
    }

    private void onSelectRoomTapped(Object o) throws Exception {
        onClickSelectRoom();
    }

    /**
     * The photo parcels stay wrapped because they are only forwarded to child and preview
     * controllers; only the toolbar details are unwrapped here.
     */
    private void fetchBundleData() {
        Bundle args = getArgs();
        if (args == null) return;
        mHotelParcelable = args.getParcelable("arg_hotel_photos");
        mUserParcelable = args.getParcelable("arg_user_photos");
        mHotelSummaryToolbarDetail = Parcels.unwrap(args.getParcelable("arg_toolbar_details"));
        mHotelRoomPrice = args.getString("arg_room_price");
    }

    public static HotelGalleryPagerController getInstance(Bundle bundle, HotelSummaryController hotelSummaryController, HotelSummaryRequestModel hotelSummaryRequestModel) {
        HotelGalleryPagerController controller = new HotelGalleryPagerController(bundle);
        mHotelSummaryController = hotelSummaryController;
        mHotelSummaryRequestModel = hotelSummaryRequestModel;
        return controller;
    }

    private void initListener() {
        getViewDataBinding().toolbarBinding.toolbar.setNavigationOnClickListener(v -> getRouter().handleBack());
    }

    private void initView() {
        ViewPager viewPager = getViewDataBinding().galleryPager;
        addTabs(viewPager);

        //Setup the tab layout with the viewpager.
        getViewDataBinding().galleryTabs.setupWithViewPager(viewPager);

        // An empty or non-positive price such as "0" or "-5" only recolours the bar and leaves the
        // price text unset. A price such as "1200" shows the select-room label followed by the
        // amount formatted by CommonUtil. A string that is not a number throws
        // NumberFormatException.
        if (TextUtils.isEmpty(mHotelRoomPrice) || !(Float.valueOf(mHotelRoomPrice) > 0)) {
            getViewDataBinding().selectRoomLayout.setBackgroundColor(getResources().getColor(R.color.immersive_background));
        }else {
            String price = getResources().getString(R.string.nu_select_room_from_label) + " "
                    + CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(mHotelRoomPrice));
            getViewDataBinding().priceText.setText(price);

            getViewDataBinding().perRoomText.setText(R.string.nu_per_room_per_night);
        }

        // Relies on getInstance having set the static request model; when opened from booking
        // details the select-room bar is hidden, though its click subscription below is still
        // made.
        if (mHotelSummaryRequestModel.isFromBookingDetails()) {
            getViewDataBinding().selectRoomLayout.setVisibility(View.GONE);
        } else {
            getViewDataBinding().selectRoomLayout.setVisibility(View.VISIBLE);
        }

        disposable.c(RxViewUtil.click(getViewDataBinding().selectRoomLayout)
                .subscribe(this::onSelectRoomTapped, e -> Logger.logException("", e)));

    }

    private void onClickSelectRoom() {
        mHotelSummaryController.selectRoom();

    }

    /**
     * The preview gets the same static summary controller and request model, so its select-room
     * action reaches the same summary screen.
     */
    private void showGalleryPreviewController(Parcelable parcelableHotelPhotos, String hotelSource, int selectedPosition) {
        HotelGalleryPreviewController hotelGalleryPreviewController = HotelGalleryPreviewController.getInstance(parcelableHotelPhotos, hotelSource, selectedPosition, mHotelRoomPrice, mHotelSummaryController, mHotelSummaryRequestModel);
        getRouter().pushController(RouterTransaction.with(hotelGalleryPreviewController));
    }

    private void updateToolBarDetails() {
        getViewDataBinding().toolbarBinding.hotelNameText.setText(mHotelSummaryToolbarDetail.getHotelName());
        getViewDataBinding().toolbarBinding.hotelLocationText.setText(mHotelSummaryToolbarDetail.getHotelLocation());
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_gallery_page;
    }

    @Override
    public void onClickGalleryThumbnail(String hotelSource, int selectedPosition) {
        // Any other source value does nothing, and a null source throws NullPointerException from
        // the string switch.
        switch (hotelSource) {
            case "user_photo":
                showGalleryPreviewController(mUserParcelable, hotelSource, selectedPosition);
                break;
            case "hotel_photo":
                showGalleryPreviewController(mHotelParcelable, hotelSource, selectedPosition);
                break;
        }
    }

    @Override
    public void onControllerViewInitialized(View rootView) {
        initView();
        initListener();
        updateToolBarDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    /**
     * Keeps the pager adapter across configuration changes and clears it otherwise; the tab layout
     * is unlinked in every case before the base class tears down the view.
     */
    @Override
    public void onDestroyView(View view) {
        if (!getActivity().isChangingConfigurations()) {
            getViewDataBinding().galleryPager.setAdapter(null);
        }
        // Set the tab layout with the null viewpager.
        getViewDataBinding().galleryTabs.setupWithViewPager(null);
        super.onDestroyView(view);
    }


}
