/*
 * Holds the key and value text views of one legacy order-metadata row and fills them from an
 * OrderMetadata entry.
 */
package com.ralnotec.sdk.base.orderdetail.legacy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.legacyservice.proto.messages.OrderMetadata;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class LegacyOrderAtrributeViewHolder extends RecyclerView.ViewHolder {
    TextView keyTv, valueTv;

    public LegacyOrderAtrributeViewHolder(View view) {
        super(view);
        keyTv = view.findViewById(R.id.item_key_tv);
        valueTv = view.findViewById(R.id.item_value_tv);

    }

    /**
     * Key and value are bound independently, each passing View.GONE to ViewUtils.setText along
     * with its text.
     */
    public void bindData(OrderMetadata orderMetadata) {
        ViewUtils.setText(keyTv, orderMetadata.getKey(), View.GONE);
        ViewUtils.setText(valueTv, orderMetadata.getValue(), View.GONE);
    }

}
