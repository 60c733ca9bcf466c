/*
 * Declares the home screen contract on top of the load-content-error base, where the loaded
 * content is a ValidationDataResponse. Unlike the recharge screen contracts, its presenter is an
 * abstract class typed on this contract's own View, so it can call View methods without a cast.
 * Quick recharges, countries and sub-categories are fetched through separate methods, and each has
 * matching View callbacks.
 */
package com.ralnotec.recharge.contract;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.HomeRecyclerData;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.RemoveAbandonmentCartResponse;
import com.ralnotec.recharge.model.SubCategoryDataResponse;
import com.ralnotec.recharge.model.ValidationDataResponse;

import java.util.List;

public interface HomePresenterContract {
  abstract class Presenter
      extends MvpLcePresenter<View, ValidationDataResponse> {
    public abstract void fetchQuickRecharge();

    public abstract void fetchCountries();

    public abstract void fetchSubCategories();

    /**
     * The caller passes the base pack height in as an int; the result is a fresh list for the home
     * recycler.
     */
    public abstract List<HomeRecyclerData> getHomeRecyclerDataList(int basePackHeight);

    public abstract boolean isValidValidationData(ValidationDataResponse data);

    public abstract List<HomeRecyclerData> getFilteredQuickRechargeDataList(int category);

    public abstract void deleteAbandonmentCart(String cartId);

    /**
     * Hands back the presenter's held quick recharge response.
     */
    public abstract QuickRechargeResponse getQuickRechargeResponse();

    public abstract void removeAbandonmentCartResponseFromLocal();

    /**
     * Takes a transaction id and a quick recharge type, while the view's removePosition works by
     * list position.
     */
    public abstract void removeQRData(String transaction_Id, int quickRechargeType);
  }

  interface View extends MvpLceIdView<ValidationDataResponse> {

    void showProgressDialog();

    void hideFullPageProgress();

    void hideProgressDialog();

    void onQuickRechargeDataLoaded(QuickRechargeResponse response);

    void onErrorFetchValidation(Throwable e);

    void setSubCategoryItem(SubCategoryDataResponse response);

    void onErrorFetchCountries();

    void onCountryDataLoaded(List<Country> data);

    void onValidationDataAvailabe(ValidationDataResponse response);

    void onRemoveAbandonmentCartSuccess(RemoveAbandonmentCartResponse response);

    void expandCollapseState();

    void removePosition(int position);
  }
}
