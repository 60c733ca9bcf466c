/*
 * A view holder that uses the raw base type and returns 0 as its binding variable id.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

public class SavedHotelsViewHolder extends BaseHotelViewHolder {

    public SavedHotelsViewHolder(View view) {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return 0;
    }
}
