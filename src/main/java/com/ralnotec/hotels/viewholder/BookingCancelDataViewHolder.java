/*
 * Binds one cancellation detail row and styles its amount and reason text, bolding them only for
 * the first row of a list with more than one row.
 */
package com.ralnotec.hotels.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.CancelDetailBinding;
import com.torverio.hotels.proto.v1.message.CancelDetailData;

public class BookingCancelDataViewHolder extends
        BaseHotelViewHolder<CancelDetailBinding, CancelDetailData> {

    public BookingCancelDataViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.cancelDetailData;
    }

    @Override
    public void setViewModel(CancelDetailData object) {
        super.setViewModel(object);
        // Relies on position and listSize set by the three-argument setViewModel; for example a
        // three-row list bolds row 0 only, while a one-row list stays normal.
        boolean doUseBoldTypeface = listSize > 1 && position == 0;
        setTextStyle(object, doUseBoldTypeface);
    }

    /**
     * Rebinds the data before restyling, so it also works when called directly.
     */
    public void setTextStyle(CancelDetailData data, boolean doUseBoldTypeface) {
        super.setViewModel(data);
        TextView cancelAmountView = getViewDataBinding().cancelAmountView;
        TextView cancelReasonView = getViewDataBinding().cancelReasonView;
        if (doUseBoldTypeface) {
            cancelAmountView
                    .setTypeface(cancelAmountView.getTypeface(), Typeface.BOLD);
            cancelReasonView
                    .setTypeface(cancelReasonView.getTypeface(), Typeface.BOLD);
        } else {
            cancelAmountView
                    .setTypeface(cancelAmountView.getTypeface(), Typeface.NORMAL);
            cancelReasonView
                    .setTypeface(cancelReasonView.getTypeface(), Typeface.NORMAL);
        }
    }
}
