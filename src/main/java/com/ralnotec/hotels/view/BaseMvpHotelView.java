/*
 * MVP view contract for showing a progress bar with a message and hiding it.
 */
package com.ralnotec.hotels.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseMvpHotelView extends MvpView {

    void showProgressBar(String message);

    void hideProgressBar();
}
