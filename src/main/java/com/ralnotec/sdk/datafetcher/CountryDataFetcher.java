/*
 * Loads the country list and hands it to a Callback, either as loaded or sorted by name. A fetch
 * first reads a stored expiry time from NucleiPreferences. When that time is missing or past, the
 * list comes from the master data service, is passed on and saved to the database, and a
 * successful save pushes the expiry forward; otherwise the database is read. A non-success RPC
 * status falls back to the database. An RPC or read error, an empty result or a failed save falls
 * back to countries-data.json, and only an IOException there reports failure. Sort choice and
 * cache duration live in fields for the asynchronous handlers, and every subscription goes into
 * the caller's disposable container.
 */
package com.ralnotec.sdk.datafetcher;

import com.torbetra.masterdata.proto.CountryListResponse;
import com.torverio.proto.message.ResponseCode;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.callback.NullableCountryDataCallback;
import com.ralnotec.sdk.db.daowrapper.CountryDataRepository;
import com.ralnotec.sdk.mapper.CountryDataMapper;
import com.ralnotec.sdk.model.CountryListBo;
import com.ralnotec.sdk.model.SDKConfigData;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.FileUtil;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;

import java.io.IOException;
import java.util.Objects;

/**
 * Fetches Countries data either from DB or RPC/localJson depending on when previously it was
 * fetched.User must provide cacheTime in millis . If cacheTime is expired it will fetch data from
 * RPC else from DB
 */
public class CountryDataFetcher {

  /**
   * Preference key holding the absolute time in millis at which cached data expires, not a
   * duration; -1 means nothing was saved yet.
   */
  private final static String COUNTRY_DATA_CACHE_TIME = "country_data_cache_time";
  /**
   * Becomes a NullableCountryDataCallback in initDependencies when none was given.
   */
  private Callback callback;
  private io.reactivex.internal.disposables.DisposableContainer disposables;
  /**
   * Duration from the last fetch call, read later by onSaveSuccess to compute the new expiry.
   */
  private long cacheTimeMillis;
  private CountryDataRepository countryRepository;
  private RxSchedulersAbstractBase rxSchedulers;
  /**
   * null delivers the list as loaded, "name" sorts it, and any other value makes notifyCallback
   * throw.
   */
  private String sortBy;

  public CountryDataFetcher(io.reactivex.internal.disposables.DisposableContainer disposables) {
    this.disposables = disposables;
    initDependencies();
  }

  private void initDependencies() {
    countryRepository =
        NucleiApplication.getInstance().getComponent().getCountryRepo();
    rxSchedulers =
        NucleiApplication.getInstance().getComponent().getRxSchedular();
    // The two-argument constructor assigns callback before calling this, so a supplied callback is
    // kept and only null is replaced.
    if (null == callback) {
      callback = new NullableCountryDataCallback();
    }
  }

  private void fetchFromDb() {
    Logger.log("sdk_init", "fetching Country data from DB");
    // onDbCountriesLoaded receives the stored list; a read error goes to onRpcFailure, which also
    // falls back to the local file.
    disposables.add(countryRepository.getReadCountriesDataObservable()
        .h(this::onDbCountriesLoaded, this::onRpcFailure));
  }

  private void onDbCountriesLoaded(CountryListBo countryListBo) throws Exception {
    // A null or empty result counts as a miss, e.g. when no RPC response has been saved yet.
    if (countryListBo != null && !BasicUtils.isNullOrEmpty(countryListBo.countries)) {
      Logger.log("sdk_init", "fetching Country data from DB is success");
      notifyCallback(countryListBo);
    } else {
      Logger.log("sdk_init", "fetching Country data from DB is success but data is null or empty");
      log("data is null or empty");
      readDataFromLocalJsonFile();
    }
  }

  private void fetchFromRpc() {
    log("fetching country data...");
    // A non-success status is sent back to the database in onRpcResponse, while a transport error
    // goes straight to the local file.
    disposables.add(NucleiApplication.getInstance().getComponent()
        .getMasterdataService().getAllCountries()
        .compose(rxSchedulers.getIOToMainTransformer())
        .subscribe(this::onRpcResponse,
            this::onRpcFailure));
  }

  public void fetchThroughRpcOrDbOrLocalFile(String sortBy) {
    SDKConfigData sdkConfigData = SDKManager.getInstance().getSDKConfigData();
    // Throws NullPointerException if the SDK has no config yet, before any fetch starts.
    Objects.requireNonNull(sdkConfigData);
    fetchThroughRpcOrDbOrLocalFile(sdkConfigData.countryDataCacheTimeMillis, sortBy);
  }

  public CountryDataFetcher(Callback callback,
      io.reactivex.internal.disposables.DisposableContainer disposables) {
    this.callback = callback;
    this.disposables = disposables;
    initDependencies();
  }

  private void onRpcResponse(CountryListResponse countryListResponse) {

    if (countryListResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      log("country data received : total items : " + countryListResponse.getCountryListCount());
      CountryListBo countryListBo =
          CountryDataMapper.getBoFromProto(countryListResponse);
      // The save is started but not awaited: the callback is notified at once, and the expiry is
      // written only if the save succeeds.
      saveCountriesToDb(countryListBo);
      notifyCallback(countryListBo);

    } else {
      logError(countryListResponse.getStatus().getResponseMessage());
      // Even with an expired cache, the last stored list is preferred over the local file.
      fetchFromDb();
    }
  }

  /**
   * Runs when saving fresh RPC data fails; onRpcResponse has already notified the callback, so it
   * then receives a second list, read from the local file.
   */
  private void onDbFailure(Throwable throwable) throws Exception {
    logException(throwable);
    readDataFromLocalJsonFile();
  }

  /**
   * Also callable directly; it uses whatever sortBy the last fetch call set, null if none.
   */
  public void readDataFromLocalJsonFile() {
    try {
      Logger.log("sdk_init", "trying to read countries data from local json file");
      log("trying to read countries data from local json file");
      String json =
          FileUtil.readJsonFile("countries-data.json");
      CountryListBo countryListBo =
          GsonUtil.getInstance().fromJson(json, CountryListBo.class);
      notifyCallback(countryListBo);
    } catch (IOException e) {
      logException(e);
      Logger.log("sdk_init", "Reading countries data from local json file is failed");
      callback.onCountryDataFailed();
    }
  }

  private void logError(String message) {
    Logger.logException(getClass().getSimpleName(), message);
  }

  private void onRpcFailure(Throwable throwable) throws Exception {
    logException(throwable);
    readDataFromLocalJsonFile();
  }

  private void notifyCallback(CountryListBo countryListBo) {
    // Example: sortBy "name" passes CountryDataMapper.getSortedByName's result, while sortBy
    // "code" throws IllegalArgumentException here, after the data has already been loaded.
    if (null == sortBy) {
      callback.onCountryDataAvailable(countryListBo);
    } else if (sortBy.equals("name")) {
      callback.onCountryDataAvailable(CountryDataMapper.getSortedByName(countryListBo));
    } else {
      throw new IllegalArgumentException(
          String.format("sortBy :%s not implemented yet", sortBy));
    }
  }

  private boolean isCacheExpired() {
    long cachedCountryDataTime =
        NucleiPreferences.getInstance().getLong(COUNTRY_DATA_CACHE_TIME, -1);
    // Example: a save at time T with a one-hour cache stores T + 3600000; a call at T + 1000 sees
    // a positive difference and reads the DB, while a call at or after T + 3600000 goes to RPC.
    if (cachedCountryDataTime != -1 && (cachedCountryDataTime - System.currentTimeMillis() > 0)) {
      log("country data cache not expired");
      return false;
    } else {
      log("country data cache expired");
      return true;
    }
  }

  public void fetchThroughRpcOrDbOrLocalFile(long cacheTimeMillis) {
    fetchThroughRpcOrDbOrLocalFile(cacheTimeMillis, null);
  }

  public void fetchThroughRpcOrDbOrLocalFile(long cacheTimeMillis, String sortBy) {
    // Both fields are overwritten on every call and read later by the async handlers, so they hold
    // the values of the most recent call.
    this.sortBy = sortBy;
    this.cacheTimeMillis = cacheTimeMillis;
    if (isCacheExpired()) {
      Logger.log("sdk_init", "fetching Country data as cache is expired:");
      fetchFromRpc();
    } else {
      Logger.log("sdk_init", "not fetching Country data as cache not expired:");
      fetchFromDb();
    }
  }

  private void saveCountriesToDb(CountryListBo countryListBo) {
    // Only success updates the expiry; after a failure the cache stays expired and the next fetch
    // goes to RPC again.
    disposables.add(countryRepository.getSaveCountiesObservable(countryListBo)
        .subscribe(this::onSaveSuccess, this::onDbFailure));
  }

  private void onSaveSuccess(Object object) {
    log("country data save in DB success");
    // Stores an absolute expiry: cacheTimeMillis 86400000 saved at T gives T + 86400000, which
    // isCacheExpired compares with the clock.
    NucleiPreferences
        .getInstance().set(COUNTRY_DATA_CACHE_TIME, cacheTimeMillis + System.currentTimeMillis());
  }

  private void log(String detail) {
    Logger.log(getClass().getSimpleName(), detail);
  }

  private void logException(Throwable throwable) {
    Logger.logException(getClass().getSimpleName(), throwable);
  }

  /**
   * onCountryDataAvailable can fire twice for one fetch, as traced at onDbFailure;
   * onCountryDataFailed fires only when the local file cannot be read.
   */
  public interface Callback {

    void onCountryDataAvailable(CountryListBo countryListBo);

    void onCountryDataFailed();
  }

}
