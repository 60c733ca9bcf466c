/*
 * Lets the user edit the rooms of a hotel search and the adults and children in each room.
 * Arguments hold either room, adult and child counts or a wrapped RoomGuestModel list, and
 * onCreateView reads them. Once the view is initialized, the controller injects its dependencies,
 * wires the adapter and click streams, and asks the presenter for the list, which returns through
 * displayRoomGuestDetails. The adapter's subject feeds removals into removeRoomGuest. Done totals
 * the guests, can cache them in preferences, emits the list on the submit subject and leaves
 * through the activity callback or the router.
 */
package com.ralnotec.hotels.controller.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Controller;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.AbstractRoomGuestBinding;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.RoomGuestAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.listener.IHotelRoomGuestControllerCallback;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.presenter.HotelRoomGuestPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.hotels.view.RoomGuestView;
import com.ralnotec.sdk.utilities.Logger;

import j.d.c0.a;
import j.d.k0.b;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class RoomGuestController extends BaseMvpHotelController<AbstractRoomGuestBinding,RoomGuestView, HotelRoomGuestPresenter> implements RoomGuestView {

    /**
     * Arguments values
     */
    private static final String ARG_ROOM = "arg_room";
    private static final String ARG_ADULT = "arg_adult";
    private static final String ARG_CHILD = "arg_child";
    private static final String ARG_MODEL = "arg_model";
    private static final String TAG = RoomGuestController.class.getName();

    /**
     * Set by the component's inject call in onControllerViewInitialized, so it stays null until
     * the view has been initialized.
     */
    @Inject
    public HotelRoomGuestPresenter roomGuestPresenter;
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;

    /**
     * Default to 0 when the controller was built from a model list, because Bundle.getInt returns
     * 0 for a missing key.
     */
    private int mRoom;
    private int mAdult;
    private int mChild;
    /**
     * Replaced by each list the presenter delivers and changed in place by removeRoomGuest;
     * onDoneClicked reads it for the totals.
     */
    private List<RoomGuestModel> mRoomGuestModelList;
    private RoomGuestAdapter roomGuestAdapter;
    /**
     * Receives the final list once on Done and is then completed, so a subscriber sees at most one
     * value.
     */
    private b<List<RoomGuestModel>> roomGuestSubmitSubject = b.d();
    private IHotelRoomGuestControllerCallback callback;
    private a disposable;
    /**
     * When false, Done still updates the search model and emits the list, but it writes nothing to
     * preferences.
     */
    private boolean shouldCacheData = true;

    public RoomGuestController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view when the controller is detached, so a reattach reuses the
        // existing view.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new a();
    }

    @Override
    public int getBindingVariable() {
        return BR.roomGuestController;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_hotel_room_guest_controller;
    }

    /**
     * Stores only the three counts; ARG_MODEL is not set, so fetchBundleData finds no list.
     */
    public static RoomGuestController getInstance(int room, int adult, int child) {
        Bundle args = new Bundle();
        args.putInt(ARG_ROOM, room);
        args.putInt(ARG_ADULT, adult);
        args.putInt(ARG_CHILD, child);
        return new RoomGuestController(args);
    }

    /**
     * Stores only the wrapped list, so the three counts later read as 0.
     */
    public static RoomGuestController getInstance(List<RoomGuestModel> roomGuestModelList) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_MODEL, Parcels.wrap(roomGuestModelList));
        return new RoomGuestController(args);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        // Reads the arguments before the base class builds the view, so the fields are filled
        // before any initialization it triggers.
        fetchBundleData();
        return super.onCreateView(layoutInflater, container);
    }


    private void fetchBundleData() {
        Bundle args = getArgs();
        if (args == null) return;
        mRoom = args.getInt(ARG_ROOM);
        mAdult = args.getInt(ARG_ADULT);
        mChild = args.getInt(ARG_CHILD);
        mRoomGuestModelList = Parcels.unwrap(args.getParcelable(ARG_MODEL));
    }

    @Override
    public void onControllerViewInitialized(@NonNull View view) {
        // Injection must come before init, because init calls roomGuestPresenter and the click
        // handlers use hotelCustomPreferences.
        HotelsApplication.getInstance().getComponent().inject(this);
        init();
        initListener();
    }


    private void init() {
        RecyclerView roomGuestList = getViewDataBinding().roomGuestList;
        roomGuestList.setNestedScrollingEnabled(false);
        roomGuestAdapter = new RoomGuestAdapter();
        roomGuestList.setAdapter(roomGuestAdapter);
        // The adapter exists at this point, so its removal subject and data observer can be
        // attached before the presenter sends the first list.
        subscribeToAdapterSubject();
        scrollToBottomListener(roomGuestList);
        roomGuestPresenter.fetchRoomGuestDetails(mRoomGuestModelList, mRoom, mAdult, mChild);
    }

    private void initListener() {

        // Each click stream's subscription is handed to disposable; errors are only logged, so the
        // stream's failure does not reach the UI.
        disposable.c(com.jakewharton.rxbinding2.view.RxView.clicks(getViewDataBinding().closeButton)
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onCancelClicked, throwable -> Logger.logException(TAG, throwable)));

        disposable.c(com.jakewharton.rxbinding2.view.RxView.clicks(getViewDataBinding().addAnotherRoomText)
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onAddRoomClicked, throwable -> Logger.logException(TAG, throwable)));

        disposable.c(com.jakewharton.rxbinding2.view.RxView.clicks(getViewDataBinding().doneText)
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onDoneClicked, throwable -> Logger.logException(TAG, throwable)));

    }

    @Override
    public HotelRoomGuestPresenter createPresenter() {
        // Returns the injected presenter, so the base class uses the same instance that init calls
        // directly.
        return roomGuestPresenter;
    }

    @Override
    public void showProgressBar(String message) {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void displayRoomGuestDetails(List<RoomGuestModel> roomGuestModelList) {
        if (roomGuestModelList == null) return;
        mRoomGuestModelList = roomGuestModelList;
        // Four rooms is the cap: at exactly four, the add-room text is hidden and a toast tells
        // the user the limit; any other size shows the text again.
        if(roomGuestModelList.size()==4){
            getViewDataBinding().addAnotherRoomText.setVisibility(View.GONE);
            String message = String.format("Max number of rooms allowed is %s",4);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        else
            getViewDataBinding().addAnotherRoomText.setVisibility(View.VISIBLE);
        roomGuestAdapter.updateData(roomGuestModelList);
    }

    private void onCancelClicked(Object object) throws Exception {
        if(callback!=null)
            callback.detachRoomGuestController();
        else
            getRouter().handleBack();
    }

    private void onAddRoomClicked(Object object) throws Exception {
        // Hands the current list to the presenter with 1 room, 2 adults and 0 children as the
        // counts; the presenter returns the result through displayRoomGuestDetails.
        presenter.fetchRoomGuestDetails(mRoomGuestModelList,1,2,0);
    }

    private void onDoneClicked(Object object) throws Exception {
        Type hotelSearch = new TypeToken<HotelSearch>(){}.getType();
        // Reads the saved search from preferences under "pref_hotel_search" and updates it in
        // place with the chosen rooms.
        HotelSearch hotelSearchModel = (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search",hotelSearch);
        hotelSearchModel.setRoomGuestModelList(mRoomGuestModelList);
        int mRoom = mRoomGuestModelList.size();
        int mAdult = 0;
        int mChild = 0;
        // Totals across rooms: with two rooms holding adults 2 and 1 and children 0 and 2, the
        // search gets room 2, adult 3 and child 2.
        for (RoomGuestModel v : mRoomGuestModelList){
            mAdult+=v.getAdultModel().getCount();
            mChild+=v.getChildrenModel().getChildCount();
        }
        hotelSearchModel.setRoomCount(mRoom);
        hotelSearchModel.setAdultCount(mAdult);
        hotelSearchModel.setChildCount(mChild);
        if(shouldCacheData)
        {
            hotelCustomPreferences.putObject("pref_room_guest",mRoomGuestModelList);
            hotelCustomPreferences.putObject("pref_hotel_search",hotelSearchModel);

        }

        // Emits before leaving, so subscribers get the list while this controller still exists;
        // onComplete then ends the stream.
        roomGuestSubmitSubject.onNext(mRoomGuestModelList);
        roomGuestSubmitSubject.onComplete();

        if(callback!=null)
            callback.detachRoomGuestController();
        else
            getRouter().handleBack();
    }

    private void removeRoomGuest(RoomGuestModel roomGuestModel)throws Exception {
        if(mRoomGuestModelList.size()==0&&roomGuestModel.getPos()<mRoomGuestModelList.size()) return;
        // Removes by the position carried in the model, so that position must match the item's
        // current index in the list.
        mRoomGuestModelList.remove(roomGuestModel.getPos());
        // Starts as hidden and becomes visible only when fewer than four rooms remain, matching
        // the cap in displayRoomGuestDetails.
        int addMoreRoomVisibilityVal = View.GONE;
        if (mRoomGuestModelList.size() < 4)
            addMoreRoomVisibilityVal = View.VISIBLE;
        getViewDataBinding().addAnotherRoomText.setVisibility(addMoreRoomVisibilityVal);
        roomGuestAdapter.updateData(mRoomGuestModelList);
    }


    private void scrollToBottomListener(RecyclerView recyclerView) {
        roomGuestAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Scrolls to the last item whenever the adapter reports a full data change, so a
                // newly added room comes into view.
                recyclerView.smoothScrollToPosition(roomGuestAdapter.getItemCount() - 1);
            }
        });
    }

    private void subscribeToAdapterSubject() {
        // Removal events from the adapter are handled through removeRoomGuest; errors, including
        // any thrown by the removal, are logged.
        disposable.c(roomGuestAdapter.getRoomGuestModelPublishSubject()
                .subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(model -> removeRoomGuest(model),
                        throwable -> Logger.logException(TAG, throwable)));
    }

    public b<List<RoomGuestModel>> getRoomGuestSubmitSubject() {
        return roomGuestSubmitSubject;
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
        // The activity becomes the callback only if it implements the interface; otherwise Cancel
        // and Done fall back to the router's handleBack.
        if (getActivity() instanceof IHotelRoomGuestControllerCallback) {
            callback = (IHotelRoomGuestControllerCallback) getActivity();
        }
    }

    @Override
    public void onDetach(@NonNull View view) {
        // Cleared before the base detach so that no handler calls back into the activity after
        // detach.
        callback = null;
        super.onDetach(view);
    }

    public void setShouldCacheData(boolean shouldCacheData) {
        this.shouldCacheData = shouldCacheData;
    }
}
