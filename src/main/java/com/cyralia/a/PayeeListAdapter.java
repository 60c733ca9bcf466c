/*
 * Lists payees by name in regular-weight rows. A tap passes the row position to the KeyboardIME
 * instance's openPayeeDetails, but only while the flipper shows its child at index 1.
 */
package com.cyralia.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

import com.cyralia.b.Payee;
import com.cyralia.imobilekey.KeyboardIME;

import java.util.ArrayList;

/**
 * The payee tab: one row a payee; tapping one on the list page opens its payment page.
 */
public class PayeeListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Payee> payees;
    private final ViewFlipper flipper;

    public PayeeListAdapter(Context context, ArrayList<Payee> payees, ViewFlipper flipper) {
        this.context = context;
        this.payees = payees;
        this.flipper = flipper;
    }

    @Override
    public int getCount() {
        return payees.size();
    }

    @Override
    public Object getItem(int position) {
        return payees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = RowViews.row(context, convertView, payees.get(position).getName(), false);
        // Each getView sets a fresh listener, so a reused row reports its current position, the
        // same index as the payee list.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made while any other flipper page is shown are ignored.
                if (flipper.getDisplayedChild() == 1) {
                    KeyboardIME.getInstance().openPayeeDetails(position);
                }
            }
        });
        return row;
    }
}
