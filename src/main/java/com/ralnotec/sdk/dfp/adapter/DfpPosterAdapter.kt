/*
 * Shows DFP poster ads in a RecyclerView that scrolls as if endless when there is more than one
 * ad. It does this by reporting a huge item count and mapping each position back onto the ad list
 * with a remainder, using the total size kept in the shared DFPPositionController. Card size comes
 * from screen metrics read in onCreateViewHolder, and the adapter is its own click callback.
 */
package com.ralnotec.sdk.dfp.adapter

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralnotec.sdk.R
import com.ralnotec.sdk.deeplink.DeepLinkHandler
import com.ralnotec.sdk.dfp.callback.DfpCallBack
import com.ralnotec.sdk.dfp.model.DfpAdModel
import com.ralnotec.sdk.dfp.utils.DFPPositionController
import com.ralnotec.sdk.dfp.utils.DfpApiUtil
import com.ralnotec.sdk.dfp.utils.SmartAnalyticConstants
import com.ralnotec.sdk.dfp.viewholder.DfpPosterViewHolder

class DfpPosterAdapter(
    val context: Context,
    private val positionController: DFPPositionController,
    private val adSpaceID: String,
    val categoryId: String
) :
    RecyclerView.Adapter<DfpPosterViewHolder>(), DfpCallBack {
    private var screenWidth: Int = 0; private var screenHeight: Int = 0
    private var ads: ArrayList<DfpAdModel?> = arrayListOf()
    /**
     * With more than one ad, Integer.MAX_VALUE items make scrolling look endless, and
     * onBindViewHolder folds each position back into range with a remainder.
     */
    override fun getItemCount(): Int {
        return if (positionController.isTotalSizeOneOrLess())
            positionController.getTotalSize()
        else
            Integer.MAX_VALUE
    }

    /**
     * Resets the controller's position to 0 and sets its total size before notifying, because
     * getItemCount and onBindViewHolder both read that size.
     */
    fun updateAdapter(list_ads: List<DfpAdModel>) {
        ads.clear()
        ads.addAll(list_ads)
        positionController.setCurrentPosition(0)
        positionController.setTotalSize(list_ads.size)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: DfpPosterViewHolder, position: Int) {
        // For example, with 3 ads, position 7 maps to index 1.
        val adIndex = position.rem(positionController.getTotalSize())
        // Card takes 87% of the screen width and 15% of the screen height
        val cardWidth = screenWidth * 0.87
        val cardHeight = screenHeight * 0.15
        val params = viewHolder.cardView.layoutParams as ViewGroup.MarginLayoutParams
        // On a 1080×1920 display this gives 939×288 px, since toInt truncates 939.6.
        params.height = cardHeight.toInt()
        params.width = cardWidth.toInt()
        // A lone card gets no margin; otherwise it gets 5 raw pixels, not dp, on each side.
        if (itemCount == 1) {
            params.setMargins(0, 0, 0, 0)
        } else {
            params.setMargins(5, 0, 5, 0)
        }
        viewHolder.cardView.layoutParams = params
        // A null ad gives the text "null" as the image URL.
        viewHolder.bind(ads[adIndex]?.imageUrl.toString(), adIndex, params)
        ads[adIndex]?.let { nativeAd ->
            if (!nativeAd.isImpressionTracked) {
                nativeAd.isImpressionTracked = true
                DfpApiUtil.trackImpression(nativeAd.adUnit, nativeAd.nativeAd)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DfpPosterViewHolder {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        return DfpPosterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.nu_dfp_poster_item_layout, parent, false), this
        )
    }

    override fun adOnClick(position: Int) {
        // position indexes ads directly, so it must be an ad index, not the adapter position.
        ads[position].let {
            DfpApiUtil.trackClick(it?.adUnit, it?.nativeAd)
            // A model without a live native ad, as after serialization drops the transient field,
            // is reported as a cached banner.
            val isCacheBanner = it?.nativeAd == null
            it?.creativeID?.let { it1 ->
                DfpApiUtil.trackSmartEvent(
                    adSpaceID,
                    position,
                    it1,
                    isCacheBanner,
                    categoryId,
                    SmartAnalyticConstants.SmartEventNames.BANNER_ITEM_CLICKED
                )
            }

            it?.deeplink?.let { it1 -> DeepLinkHandler.openDeeplink(it1) }
        }
    }

}
