/*
 * Loads ads in two stages: fetchAdIdsFromServer asks the gRPC common service for an ad space's
 * metadata, and fetchAdsFromDfpServer turns that response into one AdLoader request per ad unit,
 * emitting a DfpAdModel for each ad that loads. loadAd wraps each request in an Observable, and
 * requestTemplateAd attaches listeners that emit one model and complete, so the merged stream can
 * finish. The same object records clicks and impressions on native ads, sends analytics events and
 * checks cache expiry.
 */
package com.ralnotec.sdk.dfp.utils

import com.torbetra.commonservice.proto.messages.AdMetadataRequest
import com.torbetra.commonservice.proto.messages.AdMetadataResponse
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.ralnotec.analytics.interfaces.IAnalytics
import com.ralnotec.sdk.NucleiApplication
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker
import com.ralnotec.sdk.calendar.CalendarUtils
import com.ralnotec.sdk.dfp.model.DfpAdModel
import com.ralnotec.sdk.utilities.Logger

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DfpApiUtil {
    /**
     * Resolved once, when the object is first accessed, from the application component.
     */
    private val commonServiceApi =
        NucleiApplication.getInstance().component.grpcCommonServiceApi
    private const val TAG = "DfpPosterView"

    fun fetchAdIdsFromServer(
        adSpaceId: String,
        categoryId: String
    ): Observable<AdMetadataResponse> {
        val request = AdMetadataRequest.newBuilder()
            .setAdSpace2(adSpaceId)
            .setCategoryId2(categoryId.toInt())
            .build()
        return commonServiceApi.getAdMetadata(request).unwrap()
    }

    fun fetchAdsFromDfpServer(
        response: AdMetadataResponse,
        adSpaceId: String,
        categoryId: String
    ): Observable<DfpAdModel> {
        // Ad unit paths are this prefix plus the trimmed unit; for example, id 1234 and unit "
        // home " give "/1234/home".
        val projectNumber = "/" + response.dfpProjectId + "/"
        val templateId = response.templateId
        // One builder is shared by every unit's request, so all targeting must be added before the
        // loads start.
        val publisherAdRequest = PublisherAdRequest.Builder()

        response.additionalMetadataMap.entries.forEach { entry ->
            publisherAdRequest.addCustomTargeting(entry.key, entry.value)
        }
        // IS_PROD is "1" only for an exact match of this host string, trailing slash included.
        if (NucleiApplication.getInstance().grpcServerHost == "production-az.api.example/") {
            publisherAdRequest.addCustomTargeting("IS_PROD", "1")
        } else {
            publisherAdRequest.addCustomTargeting("IS_PROD", "0")
        }

        Logger.log(TAG, "loading ads from DFP server")

        // Units load in parallel through flatMap, and results arrive in completion order, not list
        // order; observeOn delivers them on the main thread.
        return Observable.create { emitter ->
            Observable.fromIterable(response.adUnitIdsList)
                .subscribeOn(Schedulers.io())
                .flatMap { adUnit ->
                    loadAd(
                        adUnit,
                        publisherAdRequest,
                        templateId,
                        projectNumber,
                        adSpaceId,
                        categoryId
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dfpModel ->
                    if (dfpModel.nativeAd != null)
                        emitter.onNext(dfpModel)
                }, { throwable -> Logger.log(TAG, "failed to load Ad $throwable") }
                ) { emitter.onComplete() }
        }
    }


    fun loadAd(
        adUnit: String?,
        publisherAdRequest: PublisherAdRequest.Builder,
        templateId: String?,
        projectNumber: String?,
        adSpaceId: String,
        categoryId: String
    ): ObservableSource<DfpAdModel> {
        // Trimmed so stray spaces in the server's unit ids do not enter the ad unit path.
        val adUnitValue = adUnit?.trim()
        Logger.log(
            "DfpPosterView",
            "fetching ad from DFP Server with adUnit $adUnitValue with request $publisherAdRequest"
        )
        val adLoader = AdLoader.Builder(
            NucleiApplication.getInstanceContext(),
            projectNumber + adUnitValue
        )
        // Nothing loads until this source is subscribed, which flatMap does on the io scheduler.
        return Observable.create { emitter ->
            requestTemplateAd(
                adLoader,
                templateId, publisherAdRequest,
                TAG, adUnitValue, adSpaceId, categoryId, emitter
            )
        }
    }

    private fun requestTemplateAd(
        adLoader: AdLoader.Builder,
        templateId: String?,
        publisherAdRequest: PublisherAdRequest.Builder,
        logTag: String,
        adUnit: String?,
        adSpaceId: String,
        categoryId: String,
        emitter: ObservableEmitter<DfpAdModel>,
    ) {
        // Each listener emits one model and then completes, so a unit that either loads or fails
        // adds one item to the merge and lets it finish.
        adLoader
            .forCustomTemplateAd(
                templateId,
                { ad ->
                    onTemplateAdLoaded(
                        logTag,
                        adUnit,
                        adSpaceId,
                        categoryId,
                        emitter,
                        ad
                    )
                }
            ) { _, _ -> }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    Logger.log(
                        logTag, "Ad response Error : " +
                                " ADUnit = $adUnit reason=${getErrorMessage(errorCode)}"
                    )
                    // A placeholder without a native ad, which fetchAdsFromDfpServer filters out.
                    emitter.onNext(
                        DfpAdModel(
                            adUnit, adSpaceId,
                            categoryId
                        )
                    )
                    emitter.onComplete()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(true)
                    .build()
            )
            .build()
            .loadAd(publisherAdRequest.build())
    }

    private fun onTemplateAdLoaded(
        logTag: String,
        adUnit: String?,
        adSpaceId: String,
        categoryId: String,
        emitter: ObservableEmitter<DfpAdModel>,
        ad: NativeCustomTemplateAd
    ) {
        Logger.log(logTag, "Ad response Success to aDUnit $adUnit = $ad")
        emitter.onNext(
            DfpAdModel(adUnit, adSpaceId, categoryId, ad)
        )
        emitter.onComplete()
    }

    public fun getErrorMessage(errorCode: Int): String {
        // Unlisted codes give an empty string.
        return when (errorCode) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "ERROR_CODE_INTERNAL_ERROR"
            AdRequest.ERROR_CODE_INVALID_REQUEST -> "ERROR_CODE_INVALID_REQUEST"
            AdRequest.ERROR_CODE_NETWORK_ERROR -> "ERROR_CODE_NETWORK_ERROR"
            3 -> "ERROR_CODE_AD_NOT_FOUND"
            else -> ""
        }
    }

    fun isCacheExpired(cacheTime: Long, adSpaceID: String): Boolean {
        // -1 counts as expired; otherwise the cache is valid only while cacheTime is strictly
        // later than now. For example, now + 60000 is not expired, but now itself is.
        return if (cacheTime != -1L && (cacheTime - System.currentTimeMillis()) > 0) {
            Logger.log(
                TAG, "Banner data cache \"not expired\" for adSpaceID  " +
                        adSpaceID + ", it expires on " + CalendarUtils.getDateFromMilli(cacheTime)
            )
            false
        } else {
            Logger.log(TAG, "Banner data cache \"expired\" for adSpaceID  $adSpaceID")
            true
        }
    }

    fun trackClick(adUnit: String?, dfpAd: NativeCustomTemplateAd?) {
        Logger.log(TAG, "in trackClick to track $adUnit")

        // Only a live native ad can report a click; for a null ad the call only logs.
        if (dfpAd != null) {
            Logger.log(TAG, "Click tracked for $adUnit")
            // The creative id text, or an empty string, is passed to performClick as the asset
            // name.
            val creativeId = dfpAd.getText(DfpKeys.CREATIVE_ID)?.toString() ?: ""
            dfpAd.performClick(creativeId)
        }
    }

    fun trackImpression(adUnit: String?, dfpAd: NativeCustomTemplateAd?) {
        Logger.log(TAG, "in trackImpression to track $adUnit")

        // Without a native ad, as for cached banners, no impression is recorded.
        if (dfpAd != null) {
            Logger.log(TAG, "Impression tracked for $adUnit")
            dfpAd.recordImpression()
        }
    }

    fun trackSmartEvent(
        adSpaceID: String, bannerPosition: Int, creativeID: String,
        isCacheBanner: Boolean, categoryId: String, event: String
    ) {
        Logger.log(
            TAG, "Smart event => adSpaceID $adSpaceID : bannerPosition $bannerPosition : creativeID $creativeID" +
                    " : isCacheBanner $isCacheBanner : categoryID $categoryId : event $event"
        )
        // Fields map by position: adSpaceID, position, creativeID and the cache flag go to desc1
        // to desc4, categoryId to the event category and event to the event description.
        val iAnalytics = IAnalytics.Builder()
        iAnalytics.setDesc1(adSpaceID)
        iAnalytics.setDesc2(bannerPosition.toString())
        iAnalytics.setDesc3(creativeID)
        iAnalytics.setDesc4(isCacheBanner.toString())
        iAnalytics.setEventCategory(categoryId)
        iAnalytics.setEventDesc(event)
        NucleiAnalyticsTracker.track(iAnalytics, true)

    }

}
