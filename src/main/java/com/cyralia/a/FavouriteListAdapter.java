/*
 * Lists favourites in regular-weight rows of display name, rupee sign and amount. A tap opens the
 * favourite's details through the KeyboardIME instance, but only while the flipper shows its child
 * at index 1.
 */
package com.cyralia.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

import com.cyralia.b.Favourite;
import com.cyralia.imobilekey.KeyboardIME;

import java.util.ArrayList;

/**
 * The favourites tab: one row a favourite with its amount; tapping one on the list page opens
 * its payment page.
 */
public class FavouriteListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Favourite> favourites;
    private final ViewFlipper flipper;

    public FavouriteListAdapter(Context context, ArrayList<Favourite> favourites, ViewFlipper flipper) {
        this.context = context;
        this.favourites = favourites;
        this.flipper = flipper;
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Favourite f = favourites.get(position);
        View row = RowViews.row(context, convertView, f.getDisplayName() + "  \u20B9" + f.getAmount(), false);
        // Each getView sets a new listener, replacing the one on a reused row, so the captured
        // position matches the row shown.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made while any other flipper page is shown do nothing.
                if (flipper.getDisplayedChild() == 1) {
                    KeyboardIME.getInstance().openFavDetails(position);
                }
            }
        });
        return row;
    }
}
