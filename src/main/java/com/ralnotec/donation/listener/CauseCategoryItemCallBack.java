/*
 * Callback for a clicked cause category item, passed along with its transition name.
 */
package com.ralnotec.donation.listener;

import com.ralnotec.donation.model.CauseCategoryItem;

public interface CauseCategoryItemCallBack {

    void onCauseCategoryItemClicked(CauseCategoryItem causeCategoryItem, String transitionName);

}
