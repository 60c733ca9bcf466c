/*
 * Shows a list of hotel amenities inside a Conductor controller. getInstance wraps the list into
 * the argument Bundle with Parceler, and the Bundle constructor unwraps it again, so the list
 * survives when Conductor rebuilds the controller from its args. Once the view exists,
 * onControllerViewInitialized creates the disposable holder, injects dependencies, then binds a
 * HotelAmenityListAdapter to the layout's RecyclerView and feeds it the list. onDestroy releases
 * the disposable holder before handing off to the base class.
 */
package com.ralnotec.hotels.controller.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.R;
import com.example.hotels.databinding.HotelSummaryAmenityBinding;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.BaseHotelRecyclerViewAdapter;
import com.ralnotec.hotels.adapter.HotelAmenityListAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.model.HotelAmenityModel;
import com.ralnotec.hotels.viewholder.HotelSummaryAmenityListViewHolder;
import com.ralnotec.sdk.provider.RxUtil;

import j.d.c0.a;

import java.util.List;

import org.parceler.Parcels;

public class HotelAmenityListController extends BaseHotelController<HotelSummaryAmenityBinding> {

    private static final String TAG = HotelAmenityListController.class.getName();
    private static final String ARG_AMENITY_LIST = "arg_amenity_list";

    private a disposable;

    private List<HotelAmenityModel> hotelAmenities;

    /**
     * Conductor recreates controllers through this Bundle constructor, so reading the args here
     * restores the list both on first creation and after process restoration.
     */
    public HotelAmenityListController(Bundle args) {
        super(args);
        fetchBundleData();
    }

    private void fetchBundleData() {
        Bundle bundle = getArgs();
        // Without args the list stays null and is passed on to the adapter as is.
        if (bundle == null) {
            return;
        }

        // The key must match the one getInstance writes under; a different key would unwrap
        // nothing.
        this.hotelAmenities = Parcels.unwrap(bundle.getParcelable(ARG_AMENITY_LIST));
    }

    public static HotelAmenityListController getInstance(List<HotelAmenityModel> hotelAmenities) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_AMENITY_LIST, Parcels.wrap(hotelAmenities));
        return new HotelAmenityListController(bundle);
    }

    /**
     * Must run after the view binding exists, which is why it is called from
     * onControllerViewInitialized rather than the constructor.
     */
    private void initView() {
        RecyclerView recyclerView = getViewDataBinding().recyclerView;
        BaseHotelRecyclerViewAdapter<HotelAmenityModel, HotelSummaryAmenityListViewHolder> adapter =
                new HotelAmenityListAdapter();
        // The adapter is attached before its data is set, so the RecyclerView picks up the update
        // through the adapter it already holds.
        recyclerView.setAdapter(adapter);
        adapter.updateData(hotelAmenities);
    }


    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_summary_amenity;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // A new holder is made on each view initialisation; onDestroy is where it is handed to
        // RxUtil for unsubscription.
        disposable = new a();
        // Injection precedes initView so any injected members are ready when the view is
        // populated.
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Set before super.onCreateView so the view is kept, not rebuilt, when the controller is
        // detached, and the adapter and its data persist across detach and reattach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDestroy() {
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    private void initListener() {
    }
}
