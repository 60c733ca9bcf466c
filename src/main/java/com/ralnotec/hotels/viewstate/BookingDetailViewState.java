package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.BookingDetailsView;

/**
 * View state of the screen: it keeps nothing, so a restored screen loads afresh.
 */
public class BookingDetailViewState implements ViewState<BookingDetailsView> {

    @Override
    public void apply(BookingDetailsView view, boolean retained) {
    }
}
