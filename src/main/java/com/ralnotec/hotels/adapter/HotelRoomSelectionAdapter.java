/*
 * Shows one card per hotel room detail and relays the room-option callbacks from its cards to an
 * outer callback. It also owns static state shared with HotelRoomOptionAdapter: the list of room
 * option models, the map of checked flags and mSelectedPos. Building a new instance resets all
 * three, so each new adapter discards selections made through an earlier one.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelRoomDetail;
import com.torverio.hotels.proto.v1.message.HotelRoomOption;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.listener.IOnClickShowMore;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.viewholder.HotelRoomSelectionViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class HotelRoomSelectionAdapter extends RecyclerView.Adapter<HotelRoomSelectionViewHolder> implements IHotelRoomOptionSelectionCallback {

    private List<HotelRoomDetail> mHotelRoomDetailList;
    private IHotelRoomOptionSelectionCallback callback;
    public static List<HotelRoom> hotelRoomOptionList1;
    /**
     * Keys are the room id concatenated with the option title. The LinkedHashMap keeps insertion
     * order, which follows the details and then their options.
     */
    public static HashMap<String,Boolean> isCheckedStatus;
    private IOnClickShowMore mIOnClickShowMore;
    private boolean isFirst = false;
    public static int mSelectedPos;
    private String mImageBaseUrl;

    public HotelRoomSelectionAdapter(IHotelRoomOptionSelectionCallback callback, List<HotelRoomDetail> hotelRoomDetailList, IOnClickShowMore onClickShowMore, String mImageBaseUrl) {
        this.callback = callback;
        this.mIOnClickShowMore = onClickShowMore;
        this.mSelectedPos = 0;
        isFirst = true;
        hotelRoomOptionList1 = new ArrayList<>();
        isCheckedStatus = new LinkedHashMap<>();
        this.mHotelRoomDetailList = hotelRoomDetailList;
        this.mImageBaseUrl = mImageBaseUrl;
        // Only the first option across all details is marked true; every later one is false. An
        // option whose key repeats an earlier key overwrites it, so a repeat of the first key
        // leaves that key false.
        for (HotelRoomDetail hotelRoomDetail : hotelRoomDetailList){
            for (HotelRoomOption hotelRoomOption : hotelRoomDetail.getRoomOptionsList()) {
            if(isCheckedStatus.size() == 0) {
                isCheckedStatus.put(hotelRoomOption.getRoomId() + hotelRoomOption.getTitle(), true);
            } else {
                isCheckedStatus.put(hotelRoomOption.getRoomId() + hotelRoomOption.getTitle(), false);
            }
        }

        }
    }
    @Override
    public int getItemCount() {
        return mHotelRoomDetailList.size();
    }

    @Override
    public void onChooseRoom(HotelRoom hotelRoom) {
        callback.onChooseRoom(hotelRoom);
        // The first choice after construction, or any choice while mSelectedPos is 0, only sets
        // mSelectedPos to 1 and clears isFirst, without redrawing. Later choices redraw every
        // card.
        if(isFirst ||mSelectedPos == 0) {
            mSelectedPos = 1;
            isFirst = false;
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onRoomInfo(Policy policy) {
        callback.onRoomInfo(policy);
    }

    @Override
    public void onBindViewHolder(HotelRoomSelectionViewHolder holder, int position) {
        if(mHotelRoomDetailList != null && !mHotelRoomDetailList.isEmpty()) {
            // Set before bindView so that code reached from the card's binding sees this card's
            // position. After a full pass the static holds the last bound position.
            mSelectedPos = position;
            holder.bindView(mHotelRoomDetailList.get(position),position);
        }
    }

    @Override
    public HotelRoomSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_item_hotel_room_selection_card, parent, false);
        // The adapter itself is passed as the callback, so option choices from every card come
        // back through onChooseRoom and onRoomInfo here.
        return new HotelRoomSelectionViewHolder(view,this,mIOnClickShowMore,mImageBaseUrl);
    }
}
