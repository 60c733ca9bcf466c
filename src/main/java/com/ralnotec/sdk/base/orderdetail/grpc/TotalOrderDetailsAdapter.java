/*
 * Supplies one ItemAttribute row per list entry to an AdapterView, inflating rows with a reusable
 * view holder that binds each attribute. The adapter is registered as each holder's item listener,
 * so info-icon taps come back to it. On a value info tap, listType chooses which popup the hosting
 * context opens.
 */
package com.ralnotec.sdk.base.orderdetail.grpc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.orderdetail.grpc.interfaces.CouponPopupCallback;
import com.ralnotec.sdk.base.orderdetail.grpc.interfaces.RefundPopupCallback;
import com.ralnotec.sdk.base.orderdetail.grpc.view.ItemLayout;
import com.ralnotec.sdk.base.orderdetail.grpc.viewholder.ItemLayoutViewHolder;
import com.ralnotec.sdk.vitallibs.utils.Preconditions;

import java.util.List;

public class TotalOrderDetailsAdapter extends BaseAdapter implements ItemLayout.FetchBillItemCallBack {
    /**
     * Held by reference and read on every getCount and getView call, so changes made by the caller
     * appear after the adapter is refreshed.
     */
    private final List<ItemAttribute> attributes;
    /**
     * 0 routes value info taps to the refund popup and 1 to the coupon popup; any other value
     * ignores them.
     */
    private int listType;
    /**
     * Must implement RefundPopupCallback when listType is 0, or CouponPopupCallback when it is 1,
     * because it is cast on tap.
     */
    private Context context;

    public TotalOrderDetailsAdapter(List<ItemAttribute> attributes, int listType, Context context) {
        // A null list is rejected here, so getCount never has to handle null.
        this.attributes = Preconditions.assertNonNull(attributes);
        this.listType = listType;
        this.context = context;
    }

    @Override
    public int getCount() {
        return attributes.size();
    }

    @Override
    public ItemAttribute getItem(int position) {
        return attributes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ItemLayoutViewHolder viewHolder;
        // A new row is inflated and given a holder and listener only when there is no recycled
        // view; recycled views reuse the holder stored in their tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.nu_layout_item_attributes, parent, false);
            viewHolder = new ItemLayoutViewHolder(convertView);
            viewHolder.setItemListener(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemLayoutViewHolder) convertView.getTag();
        }
        // Binding runs for both new and recycled rows so a reused row never shows the previous
        // item's data.
        viewHolder.bindData(attributes.get(position));
        return convertView;
    }

    @Override
    public void keyInfoIconClick() {
    }

    @Override
    public void valueInfoIconClick() {
        // The cast throws ClassCastException if the context lacks the matching callback interface.
        if (listType == 0) {
            ((RefundPopupCallback) context).showRefundPopup();
        } else if (listType == 1) {
            ((CouponPopupCallback) context).showCouponPopup();
        }
    }
}
