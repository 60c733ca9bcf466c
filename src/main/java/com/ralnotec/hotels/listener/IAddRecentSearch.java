package com.ralnotec.hotels.listener;

import com.ralnotec.hotels.model.HotelSearch;

/**
 * Told when a recent search is picked, so that the search form takes it over.
 */
public interface IAddRecentSearch {

    void onClickSearchItem(HotelSearch hotelSearch);
}
