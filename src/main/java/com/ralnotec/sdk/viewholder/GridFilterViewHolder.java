/*
 * Binds up to four quick-filter tiles from a filter option's data list, one tile per item in
 * order, plus a title. Tiles with no matching item are hidden. Each loaded tile that is not in
 * STATE_DISABLED gets an RxBinding click subscription that toggles the tile's state. The
 * subscriptions are handed to the container passed to populate, so that container decides how long
 * they live.
 */
package com.ralnotec.sdk.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ralnotec.flight.v1.FilterState;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.model.filters.FilterItemModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.QuickFilterItemView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;
import j.d.c0.b;

import java.util.concurrent.TimeUnit;

public class GridFilterViewHolder extends BaseFilterViewHolder<FilterOptionModel> {

    private static final String LOG_TAG = GridFilterViewHolder.class.getSimpleName();

    private QuickFilterItemView firstFilter;
    private TextView titleView;
    private QuickFilterItemView secondFilter;
    private QuickFilterItemView thirdFilter;
    private QuickFilterItemView fourthFilter;

    public GridFilterViewHolder(View itemView) {
        super(itemView);
        titleView=itemView.findViewById(R.id.title);
        firstFilter=itemView.findViewById(R.id.first_filter);
        secondFilter=itemView.findViewById(R.id.second_filter);
        thirdFilter=itemView.findViewById(R.id.third_filter);
        fourthFilter=itemView.findViewById(R.id.fourth_filter);
    }

    /**
     * Disabled tiles are still loaded and shown, but they get no click subscription, so tapping
     * them does nothing.
     */
    private void subscribeIfEnabled(a compositeDisposable, QuickFilterItemView filter) {
        if(filter.filterItemDataModel.getFilterState()==FilterState.STATE_DISABLED){
            return;
        }
        compositeDisposable.c(bindClicks(filter));
    }



    @Override
    public void populate(FilterOptionModel filterOptionModel, int position, io.reactivex.internal.disposables.DisposableContainer disposables) {

        // With two items, the first and second tiles are loaded and the third and fourth are set
        // gone. With none, the second to fourth tiles are set gone, and the title and first tile
        // are not touched.
        FilterItemModel filterItemModel=filterOptionModel.getFilterItem();
        if(filterOptionModel.getFilterItem().getFilterItemData().size()>0){
            ViewUtils.setText(titleView,filterOptionModel.getTitle(), View.GONE);
            firstFilter.loadData(filterItemModel.getFilterItemData().get(0));
            // Each tile's own title is hidden; only the row title at the top is shown.
            firstFilter.filterTitle.setVisibility(View.GONE);
            subscribeIfEnabled(disposables,firstFilter);
        }
        if(filterOptionModel.getFilterItem().getFilterItemData().size()>1){

            secondFilter.loadData(filterItemModel.getFilterItemData().get(1));
            secondFilter.filterTitle.setVisibility(View.GONE);
            subscribeIfEnabled(disposables,secondFilter);
        }
        else{
            ViewUtils.setGone(secondFilter);
        }

        if(filterOptionModel.getFilterItem().getFilterItemData().size()>2){
            thirdFilter.loadData(filterOptionModel.getFilterItem().getFilterItemData().get(2));
            thirdFilter.filterTitle.setVisibility(View.GONE);
            subscribeIfEnabled(disposables,thirdFilter);
        }
        else{
            ViewUtils.setGone(thirdFilter);
        }

        if(filterOptionModel.getFilterItem().getFilterItemData().size()>3){
            fourthFilter.loadData(filterOptionModel.getFilterItem().getFilterItemData().get(3));
            fourthFilter.filterTitle.setVisibility(View.GONE);
            subscribeIfEnabled(disposables,fourthFilter);
        }
        else{
            ViewUtils.setGone(fourthFilter);
        }
    }

    /**
     * throttleFirst passes the first click and drops any others for the next 300 ms. A double tap
     * at 0 and 150 ms toggles once. Errors go to logError instead of the default handler.
     */
    private b bindClicks(QuickFilterItemView filter) {
        return com.jakewharton.rxbinding2.view.RxView.clicks(filter)
                .observeOn(io.reactivex.android.c.a.a())
                .subscribeOn(io.reactivex.android.c.a.a())
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(o -> toggleFilter(filter,o), e -> logError(e));
    }


    /**
     * The emitted click value is ignored; every passed click flips the tile once.
     */
    private static void toggleFilter(QuickFilterItemView view, Object o) throws Exception {
        view.toggleState();
    }

    /**
     * Logs with this class's simple name as the tag.
     */
    private static void logError(Throwable e) throws Exception {
        Logger.logException(LOG_TAG,e);
    }


}
