package com.ralnotec.hotels.view;

import com.ralnotec.archbase.base.MvpLceIdView;

/**
 * Loading, content and error view of a hotel screen that also shows a progress message.
 */
public interface BaseMvpLceHotelView<M> extends MvpLceIdView<M>, BaseMvpHotelView {
}
