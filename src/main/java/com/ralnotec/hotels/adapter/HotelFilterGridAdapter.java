/*
 * Shows the items of one grid filter as equal-width cards across the screen and toggles an item's
 * selection when its card is tapped. The card width is computed once in the constructor from the
 * display width and the item count, then applied to every inflated card. A tap flips the state of
 * the image and text views and writes the image state into the item's model as a rebuilt copy of
 * its data.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.example.hotels.databinding.HotelGridFilterItemBaseBinding;
import com.torverio.hotels.proto.v1.message.HotelGridFilterItemData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;
import com.ralnotec.hotels.viewholder.FilterGridCardViewHolder;

import java.util.List;

public class HotelFilterGridAdapter extends BaseHotelRecyclerViewAdapter<HotelGridFilterItemModel, FilterGridCardViewHolder> {
    /**
     * Card width in pixels, fixed at construction as the display width divided by the item count.
     * For example, 1080 / 4 = 270, and integer division drops any remainder.
     */
    private int width;
    private IHotelFilterSelectionListener listener;
    public HotelFilterGridAdapter(Context context, List<HotelGridFilterItemModel> filterItemList) {
        super(filterItemList);
        defineViewWidth(context, filterItemList.size());
    }

    /**
     * Reads the metrics of the default display through the window service.
     */
    private void defineViewWidth(Context context, int size) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels / size;
     }

    public void setListener(IHotelFilterSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public FilterGridCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against a throwaway FrameLayout without attaching gives the view layout
        // params, which must exist for the width to be set on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_filter_grid_card, new FrameLayout(parent.getContext()), false);
        view.getLayoutParams().width = width;
        return new FilterGridCardViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull FilterGridCardViewHolder holder, int position) {
        // The base adapter binds the model first. The click listener set afterwards replaces any
        // listener left from an earlier bind of this holder.
        super.onBindViewHolder(holder, position);

        ((HotelGridFilterItemBaseBinding) holder.getViewDataBinding()).itemLayout.setOnClickListener(v -> {
            ((HotelGridFilterItemBaseBinding) holder.getViewDataBinding()).itemImage.updateState();
            ((HotelGridFilterItemBaseBinding) holder.getViewDataBinding()).itemText.updateState();
            // The proto data is rebuilt rather than changed in place. The builder copies it, the
            // state field becomes 1 when the image's getState() is true and 0 otherwise, and the
            // new message replaces the old one in the same model object.
            HotelGridFilterItemModel hotelGridFilterItemModel = itemList.get(position);
            HotelGridFilterItemData.GridFilterItemBuilder hotelGridFilterItemDataBuilder = hotelGridFilterItemModel.getHotelGridFilterItemData().toBuilder();
            hotelGridFilterItemDataBuilder.setFilterStateValue2(((HotelGridFilterItemBaseBinding) holder.getViewDataBinding()).itemImage.getState() ? 1 : 0);
            hotelGridFilterItemModel.setHotelGridFilterItemData(hotelGridFilterItemDataBuilder.build());
        });
    }
}
