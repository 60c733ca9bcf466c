/*
 * Adds no members, so all its behaviour comes from BaseMvpHotelPresenter typed to
 * HotelAmenityListView.
 */
package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.view.HotelAmenityListView;

public class HotelAmenityListPresenter extends BaseMvpHotelPresenter<HotelAmenityListView> {

}
