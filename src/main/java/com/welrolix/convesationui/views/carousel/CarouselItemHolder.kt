/*
 * Binds one MultiAnswerItem into a carousel card: bindData fills the title, subtitle and option
 * rows, then sets up the image click and starts an asynchronous image fetch. The holder reaches
 * itemView through the CarouselItemViewContainer interface with a safe cast, so image, margin and
 * clear calls do nothing when the view does not implement it. optionLayoutRes is shared state, so
 * overrideOptionsLayoutResource must run before bindData for the new layout to reach the option
 * rows.
 */
package com.welrolix.convesationui.views.carousel

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrolix.convesationui.R
import com.welrolix.convesationui.databinding.CarouselItemViewBinding
import com.welrolix.convesationui.views.carousel.CarouselItemOptionsAdapter.Companion.Dummy
import com.welrolix.nanoengine.model.conversation.MultiAnswerItem
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.ifNotNull
import com.welrolix.sdkcore.utils.response.HttpRequest
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback

class CarouselItemHolder(view: View) : RecyclerView.ViewHolder(view), CarouselItemsAdapter {

    /**
     * Layout used to inflate each option row; overrideOptionsLayoutResource replaces it.
     */
    var optionLayoutRes = R.layout.c_item_inner_option_view

    /**
     * One options adapter per holder, reused on every bind.
     */
    private val optionsAdapter = CarouselItemOptionsAdapter()

    /**
     * Image clicks are set up only for a non-empty link; with a null or empty url nothing is
     * called, so earlier click setup on a recycled view is left as it was.
     */
    private fun fetchImageLink(url: String?, itemListener: ItemListener){
        if (!url.isNullOrEmpty()) {
            (itemView as? CarouselItemViewContainer)?.enableImageClick { itemListener.onImageClicked(url) }
        }
    }

    private fun loadImage(imageUrl: String?) {

        // A null URL skips the fetch, so the view keeps whatever image it showed before unless
        // clear ran.
        imageUrl ?: return

        DataCache.getInstance()
            .fetchData(HttpRequest(imageUrl, imageUrl, null, true), object : ResponseCallback.CallbackAdapter<Bitmap>() {
                override fun onError(error: ErrorInfo) {
                    // Only an error whose tag equals this URL falls back to the default image.
                    if (error.tag == imageUrl) {
                        (itemView as? CarouselItemViewContainer)?.setDefaultImage()
                    }
                }

                override fun onResponse(response: HttpResponse2<Bitmap>) {
                    if (response.request.tag?.contains(imageUrl) == true) {
                        (itemView as? CarouselItemViewContainer)?.setImage(response.data)
                    }
                }
            })
    }

    internal fun bindData(carouselDataItem: MultiAnswerItem, itemProperties: CarouselItemsViewAdapter.ItemProperties, maxOptions: Int) {

        CarouselItemViewBinding.bind(itemView).apply {
            cItemTitle.text = carouselDataItem.title
            cItemDescription.text = carouselDataItem.subtitle
            // maxOptions travels with the container view as its tag.
            cItemOptionsContainer.tag = maxOptions
            // placeholder option, hidden by the options adapter, so items without options keep the same layout
            if (maxOptions > 0 && carouselDataItem.persistentOptions?.size ?: 0 == 0) {
                // The placeholder is written into the item model itself, so it stays on the item
                // for later binds; e.g. maxOptions 3 with null options leaves one DUMMY option.
                carouselDataItem.persistentOptions = arrayListOf(QuickOption(Dummy, Dummy, Dummy))
            }
            optionsAdapter.setOptions(cItemOptionsContainer, carouselDataItem.persistentOptions, optionLayoutRes, itemProperties)
        }

        // With no listener, no image click is set up, but the image still loads below.
        itemProperties.itemListener?.let {
            fetchImageLink(carouselDataItem.imageTargetLink, it)
        }
        loadImage(carouselDataItem.imageUrl)

    }

    override fun clear() {
        (itemView as? CarouselItemViewContainer)?.clear()
    }

    /**
     * A null argument keeps the current layout.
     */
    override fun overrideOptionsLayoutResource(optionLayoutRes: Int?) {
        ifNotNull(optionLayoutRes) { this.optionLayoutRes = it }
    }

    /**
     * Vertical margins are always reset to 0; only start and end come from the caller.
     */
    fun setItemMargins(startMargin: Int, endMargin: Int) {
        (itemView as? CarouselItemViewContainer)?.setMargins(startMargin, 0, endMargin, 0)
    }
}
