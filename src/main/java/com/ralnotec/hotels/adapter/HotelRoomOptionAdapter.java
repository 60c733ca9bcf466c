/*
 * Shows the room options of one hotel room card and tracks which option the user picked. update()
 * converts incoming proto options into HotelRoom models and stores them in
 * HotelRoomSelectionAdapter's static hotelRoomOptionList1. This adapter reads that static list,
 * together with the static mSelectedPos, for its count and its bindings. Taps come back from each
 * HotelRoomOptionsViewHolder through this adapter, which acts as their listener; each tap is
 * forwarded to the callback, and then the list is rebuilt from the owning
 * HotelRoomSelectionViewHolder. updateData must run before any tap, because it stores that holder.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelRoomOption;
import com.ralnotec.hotels.listener.IHotelRoomOptionSelectionCallback;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.hotels.viewholder.HotelRoomOptionsViewHolder;
import com.ralnotec.hotels.viewholder.HotelRoomSelectionViewHolder;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomOptionAdapter extends RecyclerView.Adapter<HotelRoomOptionsViewHolder> implements HotelRoomOptionsViewHolder.IHotelRoomOptionSelectListener {

    private IHotelRoomOptionSelectionCallback roomOptionSelectionCallback;
    private HotelRoomSelectionViewHolder mHotelRoomSelectionViewHolder;

    public HotelRoomOptionAdapter(IHotelRoomOptionSelectionCallback roomOptionSelectionCallback){
        this.roomOptionSelectionCallback = roomOptionSelectionCallback;
    }

    /**
     * Replaces the shared static list with a new one rather than clearing it, so any reference
     * taken earlier keeps the old rooms. Every rebuilt room starts unchecked. Both prices are
     * formatted as display strings through CommonUtil, and each proto policy is copied field by
     * field into a model Policy, in the same order.
     */
    private void update(List<HotelRoomOption> list){
        HotelRoomSelectionAdapter.hotelRoomOptionList1 = new ArrayList<>();
        for(HotelRoomOption roomOption : list){
            String finalPrice = CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(roomOption.getFinalPrice()));
            String originalPrice = CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double.valueOf(roomOption.getOriginalPrice()));
            HotelRoom hotelRoom = new HotelRoom();
            hotelRoom.setChecked(false);
            hotelRoom.setDiscount(roomOption.getDiscount());
            hotelRoom.setFinalPrice(finalPrice);
            hotelRoom.setOriginalPrice(originalPrice);
            List<com.torverio.hotels.proto.v1.message.Policy> policies = roomOption.getPoliciesList();

            List<Policy> policyList = new ArrayList<>();
            for(com.torverio.hotels.proto.v1.message.Policy policy : policies){
                Policy policy1 = new Policy();
                policy1.setDescription(policy.getDescription());
                policy1.setImgUrl(policy.getImgUrl());
                policy1.setSubtext(policy.getSubtext());
                policy1.setTitle(policy.getTitle());
                policyList.add(policy1);
            }
            hotelRoom.setPolicies(policyList);

            hotelRoom.setRoomId(roomOption.getRoomId());
            hotelRoom.setTitle(roomOption.getTitle());
            HotelRoomSelectionAdapter.hotelRoomOptionList1.add(hotelRoom);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the static list, which must already exist; the HotelRoomSelectionAdapter
        // constructor and update() both create it.
        return HotelRoomSelectionAdapter.hotelRoomOptionList1.size();
    }

    @Override
    public void onRoomInfo(Policy policy) {
        roomOptionSelectionCallback.onRoomInfo(policy);
    }

    @Override
    public void onTapHotelRoom(HotelRoom hotelRoom, int position,boolean isChecked) {
        if (HotelRoomSelectionAdapter.hotelRoomOptionList1 != null && HotelRoomSelectionAdapter.hotelRoomOptionList1.size() != 0) {
            hotelRoom.setChecked(isChecked);
            roomOptionSelectionCallback.onChooseRoom(hotelRoom);
            update(mHotelRoomSelectionViewHolder.getDataForRoom());
            notifyDataSetChanged();
        }
    }
    public void updateData(HotelRoomSelectionViewHolder holder,List<HotelRoomOption> hotelRoomOptionList) {
        this.mHotelRoomSelectionViewHolder = holder;
        update(hotelRoomOptionList);
        // Auto-selects the first option when there is at least one and mSelectedPos is 0. This
        // goes through onTapHotelRoom, which calls the holder, so the holder must be stored first
        // as above.
        if(HotelRoomSelectionAdapter.hotelRoomOptionList1.size()>0 && HotelRoomSelectionAdapter.mSelectedPos == 0) {
            onTapHotelRoom(HotelRoomSelectionAdapter.hotelRoomOptionList1.get(0), HotelRoomSelectionAdapter.mSelectedPos, true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HotelRoomOptionsViewHolder holder, int position) {
        if (HotelRoomSelectionAdapter.hotelRoomOptionList1 != null && !HotelRoomSelectionAdapter.hotelRoomOptionList1.isEmpty()) {
           holder.bindView(HotelRoomSelectionAdapter.hotelRoomOptionList1.get(position),HotelRoomSelectionAdapter.mSelectedPos);
        }
    }

    @Override
    public HotelRoomOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_item_hotel_room_option, parent, false);
        HotelRoomOptionsViewHolder viewHolder = new HotelRoomOptionsViewHolder(view);
        viewHolder.setListener(this);
        return viewHolder;
    }

}
