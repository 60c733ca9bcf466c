/*
 * Renders one selectable room option: a radio button, the title, final and original prices, a
 * discount badge and a nested list of policies. Checked state is not kept in the holder. It lives
 * in the static HotelRoomSelectionAdapter.isCheckedStatus map, keyed by room id concatenated with
 * title, and bindView restores from it. A change to the radio button clears every entry, records
 * the new one and reports the tap to the listener, which keeps at most one option marked checked.
 * setListener must be called before the first tap and before bindView, because bindView hands the
 * same listener to the policy adapter.
 */
package com.ralnotec.hotels.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.adapter.HotelRoomPolicyAdapter;
import com.ralnotec.hotels.adapter.HotelRoomSelectionAdapter;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.Map;

public class HotelRoomOptionsViewHolder extends RecyclerView.ViewHolder {

    private RadioButton radioButton;
    private NuTextView roomOption;
    private NuTextView finalPrice;
    private NuTextView originalPrice;
    private NuTextView discount;
    /**
     * The policy adapter is created once per holder and reused; each bindView only swaps in the
     * new room's policies.
     */
    private HotelRoomPolicyAdapter hotelRoomPolicyAdapter;
    private RecyclerView policyRV;
    private IHotelRoomOptionSelectListener listener;

    public HotelRoomOptionsViewHolder(View view) {
        super(view);
        radioButton = view.findViewById(R.id.cb_room_option);
        roomOption = view.findViewById(R.id.tv_room_option);
        finalPrice = view.findViewById(R.id.tv_final_price);
        originalPrice = view.findViewById(R.id.tv_original_price);
        discount = view.findViewById(R.id.tv_discount);
        policyRV = view.findViewById(R.id.rv_room_policy);

        hotelRoomPolicyAdapter = new HotelRoomPolicyAdapter();
        policyRV.setHasFixedSize(false);
        policyRV.setAdapter(hotelRoomPolicyAdapter);
    }

    public void setListener(IHotelRoomOptionSelectListener iHotelRoomOptionSelectListener) {
        listener = iHotelRoomOptionSelectListener;
    }

    /**
     * Mirrors the new state onto the model first, then rewrites the shared map and finally
     * notifies the listener with the holder's current adapter position.
     */
    private void onRoomCheckedChanged(final HotelRoom hotelRoom, CompoundButton buttonView, boolean isChecked) {
        hotelRoom.setChecked(isChecked);
        // Setting every value to false before the put leaves only the tapped option marked, so
        // selecting one room deselects all others across the list.
        for (Map.Entry<String, Boolean> entry : HotelRoomSelectionAdapter.isCheckedStatus.entrySet()){
            entry.setValue(false);
        }
        // The key is roomId + title, e.g. "R12" + "Deluxe" gives "R12Deluxe". Two options with the
        // same id and title share one entry.
        HotelRoomSelectionAdapter.isCheckedStatus.put(hotelRoom.getRoomId()+hotelRoom.getTitle(), isChecked);
        listener.onTapHotelRoom(hotelRoom, getAdapterPosition(), isChecked);
    }

    /**
     * Expects isCheckedStatus to already hold an entry for this room's key, because the Boolean it
     * returns is unboxed for setChecked and setChecked on the model.
     */
    public void bindView(HotelRoom hotelRoom, int position) {
        // The listener is detached before the checked state is restored, so restoring a recycled
        // row's state does not run onRoomCheckedChanged and wipe the other selections.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(HotelRoomSelectionAdapter.isCheckedStatus.get(hotelRoom.getRoomId()+hotelRoom.getTitle()));
        hotelRoom.setChecked(HotelRoomSelectionAdapter.isCheckedStatus.get(hotelRoom.getRoomId()+hotelRoom.getTitle()));
        // The listener is reattached only after the restored state is in place, and it captures
        // this bind's room.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onRoomCheckedChanged(hotelRoom, buttonView, isChecked));
        if(hotelRoom.getTitle().isEmpty()) {
            ViewUtils.setVisibility(roomOption, View.GONE);
        } else {
            roomOption.setText(hotelRoom.getTitle());
            ViewUtils.setVisibility(roomOption, View.VISIBLE);
        }
        finalPrice.setText(hotelRoom.getFinalPrice());
        originalPrice.setText(hotelRoom.getOriginalPrice());
        // The discount string is wrapped as "-X%", e.g. "15" becomes "-15%". The "%%" yields one
        // literal percent sign.
        String s = String.format("-%s%%", hotelRoom.getDiscount());
        // Both the badge and the struck original price are hidden when there is no discount or it
        // formats to exactly "-0%"; a value like "0.0" still shows.
        if (TextUtils.isEmpty(hotelRoom.getDiscount()) || s.equals("-0%")) {
            discount.setVisibility(View.GONE);
            originalPrice.setVisibility(View.GONE);
        } else {
            discount.setVisibility(View.VISIBLE);
            originalPrice.setVisibility(View.VISIBLE);
        }
        discount.setText(s);
        // Policy rows get the same listener, so their info taps arrive at onRoomInfo on the
        // holder's listener.
        hotelRoomPolicyAdapter.updateData(hotelRoom.getPolicies(), listener);
    }

    /**
     * Implemented by the screen owning the room list: onTapHotelRoom receives selection changes
     * and onRoomInfo receives taps on a policy's info icon.
     */
    public interface IHotelRoomOptionSelectListener {
        void onTapHotelRoom(HotelRoom hotelRoom, int position, boolean isChecked);

        void onRoomInfo(Policy policy);
    }
}
