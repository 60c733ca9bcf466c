/*
 * Shows a horizontal, page-snapping carousel of banner ads for one ad space. When banners are
 * enabled, setup reads the ad space and category attributes, requests ad unit ids from the server,
 * builds the adapter, dot decoration and auto-scroll timer, then shows any unexpired cached ads.
 * The server path reserves a slot per ad unit, fills slots as ads arrive, and on completion shows
 * the filled ones and caches them for a day. One DFPPositionController is shared by the adapter,
 * the dots, scroll handling and the timer. Hosts call onPause and onResume to gate auto-scroll,
 * and clearResource to stop all work.
 */
package com.ralnotec.sdk.dfp.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.torbetra.commonservice.proto.messages.AdMetadataResponse
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.ralnotec.sdk.NucleiPreferences
import com.ralnotec.sdk.R
import com.ralnotec.sdk.calendar.CalendarUtils
import com.ralnotec.sdk.dfp.adapter.DfpPosterAdapter
import com.ralnotec.sdk.dfp.model.AdsAndCacheModel
import com.ralnotec.sdk.dfp.model.DfpAdModel
import com.ralnotec.sdk.dfp.utils.DFPPositionController
import com.ralnotec.sdk.dfp.utils.DfpApiUtil
import com.ralnotec.sdk.provider.RxUtil
import com.ralnotec.sdk.provider.SDKManager
import com.ralnotec.sdk.utilities.Logger
import com.ralnotec.sdk.views.CustomLinearLayoutManager
import com.ralnotec.sdk.views.NuDotRecyclerItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed

import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class DfpPosterView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var adapter: DfpPosterAdapter? = null
    private lateinit var layoutManager: CustomLinearLayoutManager
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private var isActive = true
    private val preferences = NucleiPreferences.getInstance()
    private val logTag = "DfpPosterView"
    private lateinit var positionController: DFPPositionController
    private lateinit var adSpaceId: String
    private lateinit var categoryId: String
    private val adMap = linkedMapOf<String, DfpAdModel?>()

    init {
        // readAttributes must run first because every later step reads adSpaceId and categoryId.
        // When banners are off, none of this runs and the view stays an empty RecyclerView.
        if (SDKManager.getInstance().shouldShowBanners()) {
            readAttributes(attrs)
            loadAdIdsFromServer()
            setUpViews()
            fetchADFromSharedPreference()
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DfpPosterView, 0, 0)
            // An unset attribute falls back to the default id from resources.
            adSpaceId = typedArray.getString(R.styleable.DfpPosterView_adSpaceId) ?: resources.getString(R.string.nu_default_ad_space_id)
            categoryId = typedArray.getString(R.styleable.DfpPosterView_categoryId) ?: resources.getString(R.string.nu_default_category_id)
        }
    }

    private fun fetchADFromSharedPreference() {
        val typeToken: Type = object : TypeToken<AdsAndCacheModel>() {}.type
        try {
            // The key matches the one saveAdsToCache writes, so each ad space has its own cache
            // entry. Nothing stored returns early and leaves the view as set up.
            val model = preferences.getObject("banner_response" + adSpaceId, typeToken) as AdsAndCacheModel? ?: return
            val cacheTime = model.cacheTime
            // An expired entry is ignored, not removed; the server result later overwrites it.
            if (!DfpApiUtil.isCacheExpired(cacheTime, adSpaceId)) {
                val listOfAds = model.listOfAds
                Logger.log(logTag, "Total ad loaded from Shared Preference = ${listOfAds.size}")
                showAds(listOfAds)
            }
        } catch (e: IllegalArgumentException) {
            Logger.log(logTag, e.message)
        }
    }

    private fun loadAdIdsFromServer() {
        Logger.log(logTag, "loading ads from server for adspaceID= $adSpaceId category ID = $categoryId")
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the adapter is updated on the UI thread.
        compositeDisposable?.add(DfpApiUtil.fetchAdIdsFromServer(adSpaceId, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAdIdsResponse, this::onAdIdsError)
        )
    }

    // Advances the banner every 10 seconds while the view is active.
    private fun startAutoScroll() {
        // The first tick comes after the first 10 seconds, not at subscription.
        compositeDisposable?.add(Observable.interval(10000L, TimeUnit.MILLISECONDS)
                .timeInterval()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAutoScrollTick, this::onAutoScrollError))
    }

    fun clearResource() {
        // Disposes the id request, the ad fetch and the auto-scroll timer together, since all were
        // added to this one container.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable)
        Glide.get(context).clearMemory()
    }

    fun onPause() {
        isActive = false
    }

    fun onResume() {
        isActive = true
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Keeps the shared position in step with user swipes once scrolling settles; if no
            // item is fully visible this stores -1.
            positionController.currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        }
    }

    private fun setUpViews() {
        positionController = DFPPositionController()
        adapter = DfpPosterAdapter(context, positionController, adSpaceId, categoryId)
        layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        super.setLayoutManager(layoutManager)
        super.setAdapter(adapter)
        PagerSnapHelper().attachToRecyclerView(this)
        addItemDecoration(NuDotRecyclerItemDecoration(positionController))
        // The timer starts before any ad is loaded; ticks do nothing useful until the controller
        // holds more than one item.
        startAutoScroll()
    }

    private fun onAutoScrollError(throwable: Throwable) {
        Logger.log(logTag, throwable.message)
    }

    private fun onAdFetchError(e: Throwable) {
        Logger.log(logTag, "failed to load Ad $e")
    }

    private fun onAdIdsResponse(adUnitResponse: AdMetadataResponse) {
        Logger.log(logTag, "adUnit Response $adUnitResponse")
        fetchAdsForResponse(adUnitResponse)
    }

    private fun onAdIdsError(it: Throwable) {
        Logger.log(logTag, "fetch adUnit failed from Backend $it")
    }

    private fun fetchAdsForResponse(response: AdMetadataResponse) {
        val adUnitIdsList = response.adUnitIdsList
        // Because slots exist before any ad returns, display order follows the server list: with
        // ids A, B, C and C arriving first, adMap still iterates A, B, C.
        putPlaceholders(adUnitIdsList, adMap)
        compositeDisposable?.add(
                DfpApiUtil.fetchAdsFromDfpServer(response, adSpaceId, categoryId).subscribe(this::cacheAdModel, this::onAdFetchError, this::onAllAdsFetched)
        )
    }

    private fun cacheAdModel(dfpAdModel: DfpAdModel) {
        // Ads without a native ad leave their slot null. Writing an existing key keeps its
        // original insertion position in the LinkedHashMap.
        if (dfpAdModel.nativeAd != null) {
            adMap[dfpAdModel.adUnit!!] = dfpAdModel
        }
    }

    private fun onAllAdsFetched() {
        filterAndShowAds(adMap)
    }

    private fun filterAndShowAds(listOfAdResponse: LinkedHashMap<String, DfpAdModel?>) {
        val listOfAds = mutableListOf<DfpAdModel>()
        // Empty slots are dropped: A=ad, B=null, C=ad gives the list A, C.
        for (value in listOfAdResponse.values) {
            if (value?.nativeAd != null) {
                listOfAds.add(value)
            }
        }

        // An empty list hides the view and is still cached, so within the day the cache also hides
        // it.
        showAds(listOfAds)
        Logger.log(logTag, "Total Ad fetched from server = ${listOfAds.size}")
        saveAdsToCache(listOfAds)
    }

    private fun showAds(collection: Collection<DfpAdModel>) {
        if (collection.isEmpty()) {
            visibility = View.GONE
        } else {
            for (value in collection) {
                // Resets impression tracking for every list shown, including cached ones, so each
                // display counts impressions afresh.
                value.isImpressionTracked = false
            }
            visibility = View.VISIBLE
            adapter?.updateAdapter(collection.toList())
        }
    }

    // Reserves a slot per ad unit so the server's order is kept once ads arrive.
    private fun putPlaceholders(adList: MutableList<String>, adMap: LinkedHashMap<String, DfpAdModel?>) {
        for (ad in adList) {
            adMap[ad] = null
        }
    }

    private fun saveAdsToCache(listOfAds: MutableList<DfpAdModel>) {
        // Expiry is one day ahead: saved at time t ms, it is stamped t + 86,400,000 for
        // isCacheExpired to check.
        val cacheTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
        Logger.log(logTag, "Storing Banners cache time of ${CalendarUtils.getDateFromMilli(cacheTime)} for categoryID $adSpaceId")
        val cacheData = AdsAndCacheModel(listOfAds, cacheTime)
        preferences.putObject("banner_response" + adSpaceId, cacheData)
    }

    private fun onAutoScrollTick(elapsedTime: Timed<Long>) {
        if (isActive) {
            if (positionController.currentPosition == 0) {
                // At position 0 the view first jumps there instantly before the smooth advance to
                // 1.
                scrollToPosition(0)
            }
            // With one ad or none there is nothing to advance to. Otherwise the index just
            // increments, e.g. 2 becomes 3, or -1 from an unsettled scroll becomes 0.
            if (!positionController.isTotalSizeOneOrLess) {
                positionController.currentPosition = positionController.currentPosition + 1
                smoothScrollToPosition(positionController.currentPosition)
            }
        }
    }
}
