/*
 * Feeds OrderMetadata entries to a list view, one legacy attribute row per entry. Each row is
 * inflated once, and its holder is kept in the view's tag so that recycled views are rebound
 * rather than rebuilt.
 */
package com.ralnotec.sdk.base.orderdetail.legacy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torbetra.legacyservice.proto.messages.OrderMetadata;
import com.ralnotec.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class LegacyOrderAttributesAdapter extends BaseAdapter {

    /**
     * Holds the adapter's own copy of the entries. Later changes to the caller's list do not show
     * up here, and a null list makes the constructor throw.
     */
    private List<OrderMetadata> orderMetadataInfoList = new ArrayList<>();

    public LegacyOrderAttributesAdapter(List<OrderMetadata> orderMetadataInfoList) {
        this.orderMetadataInfoList.addAll(orderMetadataInfoList);
    }

    @Override
    public int getCount() {
        return orderMetadataInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderMetadataInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are unique only within the current list order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LegacyOrderAtrributeViewHolder holder;
        // A null convertView means there is no recycled row. Only then is the layout inflated and
        // a holder built and stored in the tag, which the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_item_legacy_oder_details_layout, parent, false);
            holder = new LegacyOrderAtrributeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LegacyOrderAtrributeViewHolder) convertView.getTag();
        }
        // Binding runs on every call, including for recycled views, so a reused row always shows
        // the entry for its current position.
        holder.bindData(orderMetadataInfoList.get(position));
        return convertView;
    }
}
