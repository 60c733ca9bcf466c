/*
 * Builds carousel item views: a factory creates the adapter, the provider's configuration styles
 * it, and a holder wraps it, filled with element data when there is some. The init block installs
 * the default styling as baseConfig, covering the info title and text, the option layout and look,
 * the item background and the card style. Callers reach all of this through
 * internal_getCarouselItemsArea. Replacing overrideFactory changes the view type, but the new view
 * still goes through configure.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.CarouselElementModel
import com.welrolix.convesationui.views.carousel.CarouselItemsAdapter
import com.welrolix.convesationui.views.carousel.CarouselItemsHolder
import com.welrolix.convesationui.views.carousel.CarouselItemsUIAdapter
import com.welrolix.convesationui.views.carousel.CarouselItemsView
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.ViewTarget
import com.welrolix.sdkcore.utils.dpToPx

class CarouselItemsUIProvider:UIProvider<CarouselItemsUIProvider.CarouselFactory, CarouselItemsUIAdapter, CarouselElementModel>() {

    interface CarouselFactory {

        fun createItemsAdapter(context: Context):CarouselItemsAdapter
    }

    init {

        // The lambda only holds the default styling, and it reads uiContext each time it is
        // invoked rather than at construction.
        baseConfig = { adapter ->

            adapter.apply {

                adapter.setInfoTitleTextStyle(StyleConfig(16, R.color.carousel_items_info_foreground, Typeface.DEFAULT_BOLD))
                adapter.setInfoTextStyle(StyleConfig(14, R.color.carousel_items_info_foreground, Typeface.DEFAULT))

                setInfoTextAlignment(3)
                setInfoTextBackground(ColorDrawable(ContextCompat.getColor(uiContext, R.color.carousel_items_back)))

                setOptionsHorizontalAlignment(Gravity.START)
                setOptionsVerticalAlignment(Gravity.TOP)
                setOptionsPadding(6,6,6,6)

                setOptionsBackground(ContextCompat.getDrawable(uiContext, R.drawable.c_item_option_back))

                setOptionsTextStyle(StyleConfig(15, ContextCompat.getColor(uiContext, R.color.carousel_items_inner_options_foreground)))

                setItemBackground(ColorDrawable(ContextCompat.getColor(uiContext, R.color.carousel_items_back)))
                setCardStyle(10.dpToPx().toFloat(), 5.dpToPx().toFloat())

                // Minimum lines reserve title and subtitle space even when the texts are shorter.
                setInfoTitleMinLines(1)
                setInfoSubTitleMinLines(2)

            }

        }

    }

    override var overrideFactory: CarouselFactory = object : CarouselFactory {

        override fun createItemsAdapter(context: Context): CarouselItemsAdapter {
            return CarouselItemsView(context)
        }
    }

    /**
     * With data, the new holder is updated from it at once; with null data, it is returned without
     * any update.
     */
    private fun getCarouselItemsHolder(carouselChatData: CarouselChatElement?, carouselItemsAdapter: CarouselItemsAdapter):ViewTarget{

        return carouselChatData?.run {
            CarouselItemsHolder(carouselItemsAdapter).apply {
                update(carouselChatData)
            }
        } ?:  CarouselItemsHolder(carouselItemsAdapter)
    }

    fun internal_getCarouselItemsArea( context: Context, carouselChatData: CarouselChatElement?):ViewTarget{
        // The result of configure is cast back to CarouselItemsAdapter, so it must return one, or
        // this throws ClassCastException.
        return (configure(overrideFactory.createItemsAdapter(context)) as CarouselItemsAdapter).let { adapter ->

            getCarouselItemsHolder(carouselChatData, adapter)
        }
    }
}
