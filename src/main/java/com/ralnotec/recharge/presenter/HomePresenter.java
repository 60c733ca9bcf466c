/*
 * Drives the recharge home screen. It loads sub-categories, a country list bundled as a JSON
 * asset, validation data and quick-recharge history, caches each response in a field and reports
 * it to the view. Loading is chained: a sub-category response starts the country load, and a
 * non-empty country list starts the validation request, whose success attaches country flag URLs
 * to the cached quick recharges. Quick recharges load through a separate call, so flags are
 * attached only when that response is cached before validation data arrives. Recycler rows are
 * rebuilt on demand from the cached data, and deletions update both the view and these caches.
 */
package com.ralnotec.recharge.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.contract.HomePresenterContract;
import com.ralnotec.recharge.model.AbandonCartData;
import com.ralnotec.recharge.model.Country;
import com.ralnotec.recharge.model.HomeRecyclerData;
import com.ralnotec.recharge.model.QuickRecharge;
import com.ralnotec.recharge.model.QuickRechargeListData;
import com.ralnotec.recharge.model.QuickRechargeResponse;
import com.ralnotec.recharge.model.RemoveAbandonmentCartResponse;
import com.ralnotec.recharge.model.RemoveAdandonmentCartRequest;
import com.ralnotec.recharge.model.SubCategoryDataResponse;
import com.ralnotec.recharge.model.ValidationDataResponse;
import com.ralnotec.recharge.network.RechargeApi;
import com.ralnotec.recharge.utils.RechargeUtils;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.dagger.module.NetworkModule;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.Observable;
import j.d.Observer;
import j.d.c0.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import n.f0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenter extends HomePresenterContract.Presenter {
    private static final String TAG = "HomePresenter";
    private HomePresenterContract.View view;
    private QuickRechargeResponse quickRechargeResponse;
    private ValidationDataResponse validationDataResponse;
    private List<Country> countries;
    private SubCategoryDataResponse subCategoryDataResponse;
    /**
     * Built once when the presenter is created, so every request from this instance sends the auth
     * token that was current at construction.
     */
    private String token = "Bearer " + UserManager.getInstance().getAuthToken();
    private RxSchedulersAbstractBase rxSchedular;
    private final RechargeApi rechargeApi;

    /**
     * The scheduler and the API are fixed at construction, and every Rx request below uses the
     * same transformer to move work to IO and results back to the main thread.
     */
    public HomePresenter(HomePresenterContract.View view) {
        this.view = view;
        rxSchedular = new RxSchedulers();
        rechargeApi = getApiInterface();
    }

    private RechargeApi getApiInterface() {
        return RechargeApplication.getInstance().getComponent().getRechargeApi();
    }

    @Override
    public boolean isNoContent(ValidationDataResponse validationDataResponse) {
        return validationDataResponse == null;
    }

    @Override
    public Observable<ValidationDataResponse> loadFromServer() {
        return null;
    }

    @Override
    public QuickRechargeResponse getQuickRechargeResponse() {
        return quickRechargeResponse;
    }

    /**
     * Valid only when the validation block has a non-empty mobile data card. The response and its
     * validation field must both be non-null, because both are dereferenced.
     */
    @Override
    public boolean isValidValidationData(ValidationDataResponse validationDataResponse) {
        return (!BasicUtils.isNullOrEmpty(validationDataResponse.validation.mobileDataCard));
    }

    @Override
    public void deleteAbandonmentCart(String cartUid) {
        RemoveAdandonmentCartRequest adandonmentCartRequest = new RemoveAdandonmentCartRequest();
        adandonmentCartRequest.setCartUid(cartUid);
        // Success and failure both arrive on the main thread. A failed request is logged and hides
        // the full-page progress.
        compositeDisposable.c(rechargeApi.removeAbandonmentCart(adandonmentCartRequest, token).compose(rxSchedular.getIOToMainTransformer()).compose(NetworkModule.common()).subscribe(this::onRemoveAbandonmentCartResponse, e -> logException(e)));
    }

    private void onRemoveAbandonmentCartResponse(RemoveAbandonmentCartResponse removeAbandonmentCartResponse) {
        // Only status 200 in the response body counts as success. Any other status just hides the
        // full-page progress and shows no error.
        if (removeAbandonmentCartResponse.getStatus() == 200) {
            view.onRemoveAbandonmentCartSuccess(removeAbandonmentCartResponse);
        } else {
            view.hideFullPageProgress();
        }
    }

    /**
     * Drops the cached abandoned cart so that later row lists leave out its card. Sub-categories
     * must already be loaded, because the field is dereferenced directly.
     */
    @Override
    public void removeAbandonmentCartResponseFromLocal() {
        this.subCategoryDataResponse.abandonCartResponse = null;
    }

    @Override
    public void removeQRData(String orderId, int position) {
        // Uses a Retrofit callback instead of Rx. Only HTTP 200 removes the row from the view and
        // from the cached list, and other codes change nothing. Transport failures go to the
        // authorization-failure handler.
        rechargeApi.removeQrData(orderId, token).enqueue(new Callback<f0>() {
            @Override
            public void onResponse(Call<f0> call, final Response<f0> response) {
                if (response.code() == 200) {
                    view.removePosition(position);
                    removeFromQRResponse(orderId);
                }
            }

            @Override
            public void onFailure(Call<f0> call, Throwable t) {
                NetworkModule.onAuthorizationFail(t);
            }
        });
    }

    @Override
    public List<HomeRecyclerData> getHomeRecyclerDataList(int category) {
        List<HomeRecyclerData> data = new ArrayList<>();
        if (subCategoryDataResponse != null && subCategoryDataResponse.abandonCartResponse != null) {
            data.add(new AbandonCartData(subCategoryDataResponse.abandonCartResponse));
        }
        if (quickRechargeResponse != null && !BasicUtils.isNullOrEmpty(quickRechargeResponse.quickRechargeList)) {
            data.add(new QuickRechargeListData(quickRechargeResponse.quickRechargeList));
        }
        return data;
    }

    @Override
    public List<HomeRecyclerData> getFilteredQuickRechargeDataList(int mobileView) {
        List<HomeRecyclerData> data = new ArrayList<>();
        if (subCategoryDataResponse != null && subCategoryDataResponse.abandonCartResponse != null) {
            // The cart card shows when the view type matches the stored "mobile" preference
            // (default 0) or the cart's sub-category id. Because of short-circuiting, the id is
            // parsed only when the first test fails; for example, mobileView 3 with preference 3
            // never parses it.
            if (mobileView == NucleiPreferences.getInstance().getInt("mobile", 0) || mobileView == Integer.parseInt(subCategoryDataResponse.abandonCartResponse.getSubcategoryId())) {
                data.add(new AbandonCartData(subCategoryDataResponse.abandonCartResponse));
            }
        }
        if (quickRechargeResponse != null && !BasicUtils.isNullOrEmpty(quickRechargeResponse.quickRechargeList)) {
            QuickRechargeListData quickRechargeListData = new QuickRechargeListData(quickRechargeResponse.quickRechargeList);
            // Copies matches into a new list instead of filtering in place, so the cached
            // quick-recharge list stays whole for later filters. The filtered block is added even
            // when no item matches.
            QuickRechargeListData filteredQuickRechargeListData = new QuickRechargeListData(new ArrayList<QuickRecharge>());
            for (QuickRecharge quickRecharge : quickRechargeListData.quickRechargeList) {
                if (quickRecharge.categoryType == mobileView)
                    filteredQuickRechargeListData.quickRechargeList.add(quickRecharge);
            }
            data.add(filteredQuickRechargeListData);
        }

        return data;
    }

    @Override
    public void fetchCountries() {
        // Parses the bundled asset off the main thread and delivers the list on the main thread to
        // the country observer.
        Observable.fromCallable(this::loadCountries).compose(rxSchedular.getIOToMainTransformer()).subscribe(getCountryObserve());
    }

    @Override
    public void fetchSubCategories() {
        // Errors are logged and passed to the view, which stops the chain before countries are
        // loaded.
        compositeDisposable.c(rechargeApi.fetchSubCategories(token)
                .compose(rxSchedular.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(this::subCategoryResponse, e -> subCategoryError(e)));
    }

    /**
     * Caches the response before telling the view, then starts the country load, which is the next
     * step of the chain.
     */
    private void subCategoryResponse(SubCategoryDataResponse subCategoryDataResponse) {
        this.subCategoryDataResponse = subCategoryDataResponse;
        view.setSubCategoryItem(subCategoryDataResponse);
        fetchCountries();
    }

    private void subCategoryError(Throwable e) {
        Logger.logException(e);
        view.onError(e);
    }

    @Override
    public void fetchQuickRecharge() {
        // This load is not part of the chain, so it can finish before or after the validation
        // data.
        getQuickRechargeObservable().compose(rxSchedular.getIOToMainTransformer()).subscribe(getQuickRechargeObserver());
    }


    /**
     * Reads the asset as a string and lets Gson build a List<Country> through a TypeToken, because
     * a plain class literal cannot carry the generic element type.
     */
    private List<Country> loadCountries() throws Exception {
        String jsonString = RechargeUtils.loadJSONFromAsset("json/nu_country_api.json");
        Type fileContentList = new TypeToken<List<Country>>() {
        }.getType();
        return new Gson().fromJson(jsonString, fileContentList);
    }

    private Observer<List<Country>> getCountryObserve() {
        return new Observer<List<Country>>() {
            // The subscription is not stored anywhere, so this one-shot asset load cannot be
            // cancelled from here.
            @Override
            public void onSubscribe(j.d.c0.b d) {

            }

            @Override
            public void onNext(List<Country> countries) {
                // Only a non-empty list is cached and goes on to the validation request. A null or
                // empty list reports both the country error and a generic exception to the view.
                if (isValidCountryData(countries)) {
                    HomePresenter.this.countries = countries;
                    view.onCountryDataLoaded(countries);
                    fetchValidationData();
                } else {
                    view.onErrorFetchCountries();
                    Logger.log(TAG, "Country list not fetch");
                    Exception exception = new Exception();
                    view.onError(exception);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onErrorFetchCountries();
                Logger.log(TAG, "Country list not fetch");
                Logger.log(TAG, "onError: " + e.getMessage());
                view.onError(e);
            }

            @Override
            public void onComplete() {
                Logger.log(TAG, "onComplete: Call Countries");
            }
        };
    }

    private j.d.n_2<QuickRechargeResponse> getQuickRechargeObservable() {
        return rechargeApi.fetchQuickRecharge(token).compose(NetworkModule.common());
    }

    private Observer<QuickRechargeResponse> getQuickRechargeObserver() {
        return new Observer<QuickRechargeResponse>() {
            @Override
            public void onSubscribe(j.d.c0.b d) {
            }

            @Override
            public void onNext(QuickRechargeResponse quickRechargeResponse) {
                // A null view or response is only logged, and any earlier cached response stays in
                // place.
                if (HomePresenter.this.view == null || quickRechargeResponse == null) {
                    Logger.log(TAG, "QuickRechargeResponse View Null ");
                } else {
                    Logger.log(TAG, "onNext: Call quick Recharge : " + quickRechargeResponse.toString());
                    HomePresenter.this.quickRechargeResponse = quickRechargeResponse;
                    HomePresenter.this.view.onQuickRechargeDataLoaded(HomePresenter.this.quickRechargeResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, "onError:" + e.getLocalizedMessage());
                view.onError(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private void updateQuickRechargeDataWithFlag() {
        // With no cached quick recharges, the field is replaced by an empty response, so later
        // null checks pass and nothing is flagged.
        if (quickRechargeResponse == null || quickRechargeResponse.quickRechargeList.size() == 0) {
            quickRechargeResponse = new QuickRechargeResponse();
            Logger.log(TAG, "countries or suggestion data is corrupt");
            return;
        }
        for (QuickRecharge quickRecharge : quickRechargeResponse.quickRechargeList) {

            // Compares every quick recharge with every country. If several countries share a phone
            // code, the media URL of the last match wins.
            for (Country country : countries) {
                if (country.phoneCode == quickRecharge.countryCode) {
                    quickRecharge.setFlagUrl(country.mediaUrl);
                }
            }
        }
    }

    private void fetchValidationData() {
        compositeDisposable.c(rechargeApi.fetchValidations(token)
                .compose(rxSchedular.getIOToMainTransformer())
                .compose(NetworkModule.common())
                .subscribe(this::onValidationDataFetched, e -> onValidationDataError(e)));
    }


    private void onValidationDataFetched(ValidationDataResponse validationDataResponse) {
        // Requires a view and a non-empty mobile data card. Only then is the response cached and
        // the flags attached, and both happen before the view is notified, so the view sees
        // flagged data.
        if (view != null && isValidValidationData(validationDataResponse)) {
            HomePresenter.this.validationDataResponse = validationDataResponse;
            updateQuickRechargeDataWithFlag();
            view.onValidationDataAvailabe(validationDataResponse);
        } else {
            ifViewAttached(ctrl -> ctrl.hideProgressDialog());
            Exception exception = new Exception();
            view.onError(exception);
            Logger.log(TAG, "Validation Data is Not Valid");
        }
    }


    private boolean isValidCountryData(List<Country> countries) {
        return (!BasicUtils.isNullOrEmpty(countries));
    }


    /**
     * A failed validation request only hides the progress dialog; the error itself is not reported
     * to the view.
     */
    private void onValidationDataError(Throwable e) {
        ifViewAttached(ctrl -> ctrl.hideProgressDialog());
    }

    private void removeFromQRResponse(String orderId) {
        // Stops after the first match, because removing from the list inside a for-each and then
        // continuing would throw ConcurrentModificationException.
        for (QuickRecharge recharge : quickRechargeResponse.quickRechargeList){
            if(recharge.orderId.equals(orderId)) {
                quickRechargeResponse.quickRechargeList.remove(recharge);
                break;
            }
        }
        // Runs whether or not an order matched, so the view re-evaluates its expanded state after
        // every successful removal.
        view.expandCollapseState();
    }

    /**
     * Shared error path for cart deletion: logs the exception and hides the full-page progress.
     */
    private void logException(Throwable e) {
        Logger.logException(e);
        view.hideFullPageProgress();
    }
}
