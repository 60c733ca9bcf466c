/*
 * Shows a swipeable preview of hotel photos passed in the controller's arguments, with a caption,
 * a position counter, a source label in the toolbar and an optional room price. getInstance packs
 * the list, source, start position and price into a Bundle and stores the summary controller and
 * request model in static fields. onCreateView unpacks the Bundle into fields, and
 * onControllerViewInitialized then sets up the pager, labels and listeners from them. Each page
 * change refreshes the caption and counter, and the select-room button forwards to the stored
 * summary controller.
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
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelGalleryPreviewBinding;
import com.ralnotec.hotels.adapter.HotelGalleryPreviewAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.controller.summary.HotelSummaryController;
import com.ralnotec.hotels.model.HotelGalleryModel;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import j.d.c0.a;

import java.lang.ref.WeakReference;
import java.util.List;

import org.parceler.Parcels;

/**
 * This class is used to show the hotel photos in a preview mode. User can scroll between these
 * photos to view them.
 */
public class HotelGalleryPreviewController extends BaseHotelController<NuControllerHotelGalleryPreviewBinding> {
    private static final String ARG_GALLERY_LIST = "arg_gallery_list";
    private static final String ARG_PHOTO_SOURCE = "arg_photo_source";
    private static final String ARG_PHOTO_POSITION = "arg_photo_position";
    private List<HotelGalleryModel> hotelGalleryModelList;
    private String photoSource;
    private int displayPosition;
    private a disposable;
    private String hotelRoomPrice;
    /**
     * Static, so it is shared by every instance and replaced by each getInstance call; initView
     * reads it, so getInstance must run before the view is set up.
     */
    private static HotelSummaryRequestModel mHotelSummaryRequestModel;
    /**
     * Static like the request model; whichever controller the latest getInstance call passed
     * receives the select-room click.
     */
    private static HotelSummaryController mHotelSummaryController;

    public HotelGalleryPreviewController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view while the controller is detached instead of destroying it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new a();
    }

    /**
     * The signature fits the click subscriber in initView; the emitted value is ignored.
     */
    private void onSelectRoomClicked(Object view) throws Exception {
        onClickSelectRoom();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_gallery_preview;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Replaces the object made in the constructor before initView adds the click subscription
        // to it.
        disposable = new a();
        initView();
        initListener();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                ViewGroup container) {
        // Arguments are unpacked first, ahead of the base class's view creation.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDestroyView(View view) {
        super.onDestroyView(view);

    }

    /**
     * add listener to toolbar, handle onToolbar nav click , onpage scroll
     */
    private void initListener() {
        getViewDataBinding().toolbarLayout.toolbar.setNavigationOnClickListener(v -> getRouter().handleBack());

        //listener for photo gallery
        getViewDataBinding().galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                displayCaptionAndPhotosCount(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * displays caption and photos count
     *
     * @param position current position of view pager
     */
    private void displayCaptionAndPhotosCount(int position) {
        // Positions are zero-based, so position 2 in a list of 5 shows "3/5".
        int totalCount = hotelGalleryModelList.size();
        HotelGalleryModel hotelGalleryModel = hotelGalleryModelList.get(position);
        // A null entry leaves the previous caption and counter on screen.
        if (null == hotelGalleryModel) return;
        getViewDataBinding().captionText.setText(hotelGalleryModel.getCaption());
        String photoCountText = String.format("%s/%s", (position + 1), totalCount);
        getViewDataBinding().photoCountText.setText(photoCountText);
    }

    /**
     * Fetches bundle data during controller creation
     */
    private void fetchBundleData() {
        Bundle args = getArgs();

        // Without arguments every field keeps its default: null list, source and price, and
        // position 0.
        if (null == args) return;

        // Parcels.unwrap reverses Parceler's wrap, so callers must pass a list wrapped with
        // Parcels.wrap.
        hotelGalleryModelList = Parcels.unwrap(args.getParcelable(ARG_GALLERY_LIST));
        photoSource = args.getString(ARG_PHOTO_SOURCE);
        displayPosition = args.getInt(ARG_PHOTO_POSITION);
        // Uses the same literal key that getInstance writes the price under.
        hotelRoomPrice = args.getString("arg_room_price");
    }

    /**
     * initialise the controller with different arguments
     *
     * @param parcelableGalleryList list of HotelGalleryModel
     * @param source                source of data
     * @param displayPosition       position of the image to load
     * @return object of hotelGalleryPreviewController
     */
    public static HotelGalleryPreviewController getInstance(Parcelable parcelableGalleryList,
                                                            String source,
                                                            int displayPosition,
                                                            String hotelRoomPrice,
                                                            HotelSummaryController hotelSummaryController,
                                                            HotelSummaryRequestModel hotelSummaryRequestModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_GALLERY_LIST, parcelableGalleryList);
        args.putString(ARG_PHOTO_SOURCE, source);
        args.putInt(ARG_PHOTO_POSITION, displayPosition);
        args.putString("arg_room_price", hotelRoomPrice);
        // These assignments overwrite the static fields for all instances, not just the one
        // returned.
        mHotelSummaryController=hotelSummaryController;
        mHotelSummaryRequestModel=hotelSummaryRequestModel;
        return new HotelGalleryPreviewController(args);
    }

    /**
     * initialise the view with values and set adapter to view pager
     */
    private void initView() {

        HotelGalleryPreviewAdapter adapter = new HotelGalleryPreviewAdapter(hotelGalleryModelList,
                new WeakReference<>(getActivity()));
        getViewDataBinding().galleryViewPager.setAdapter(adapter);
        // The caption is then set directly for the starting page, since only later page changes
        // reach onPageSelected.
        getViewDataBinding().galleryViewPager.setCurrentItem(displayPosition);

        //display the captions and counts
        displayCaptionAndPhotosCount(displayPosition);

        String photoSourceLabel = "";
        // Sources other than "hotel_photo" and "user_photo" leave the toolbar title empty.
        switch (photoSource) {
            case "hotel_photo":
                photoSourceLabel = getResources().getString(R.string.nu_photo_by_hotel);
                break;
            case "user_photo":
                photoSourceLabel = getResources().getString(R.string.nu_photo_by_user);
                break;
            default:
                break;
        }


        getViewDataBinding().toolbarLayout.toolbarTitle.setText(photoSourceLabel);
        //if hotel price not available, show no amount and only change the background
        if (TextUtils.isEmpty(hotelRoomPrice) || !(Float.valueOf(hotelRoomPrice) > 0)) {
            getViewDataBinding().roomPriceText.setBackgroundColor(getResources().getColor(R.color.immersive_background));
        } else {
            String text = getResources().getString(R.string.nu_select_room_from_label)
                    + " "
                    + CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(hotelRoomPrice));
            getViewDataBinding().roomPriceText.setText(text);

        }
        // Opened from booking details, the preview hides the select-room button; otherwise it is
        // shown.
        if (mHotelSummaryRequestModel.isFromBookingDetails()) {
            getViewDataBinding().selectRoomButton.setVisibility(View.GONE);
        } else {
            getViewDataBinding().selectRoomButton.setVisibility(View.VISIBLE);
        }
        
        //Handle select room clicked
        disposable.c(RxViewUtil.click(getViewDataBinding().selectRoomButton)
                .subscribe(this::onSelectRoomClicked,
                        throwable -> Logger.logException("", throwable)));

    }

    /**
     * Handle the select room button click.
     */
    private void onClickSelectRoom() {
        // Room selection is handled by the summary controller given to getInstance, not by this
        // controller.
        mHotelSummaryController.selectRoom();

    }


}
