/*
 * Binds a carousel chat element to a CarouselItemsAdapter and turns the clicks inside it into
 * controller events. update gets the customize hook from elementController's carousel UI provider,
 * hands the items and article id to the adapter, and installs listeners that send option
 * selections and image clicks to handleEvent as user_action events. clear resets the adapter, then
 * has the same provider revert its changes, so elementController must be set before either call
 * for styling to apply.
 */
package com.welrolix.convesationui.views.carousel

import android.view.View
import com.garrilio.chat2.StatementAction
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.CarouselElementModel
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

class CarouselItemsHolder(private val itemsView: CarouselItemsAdapter? = null) : ElementControlledViewHolder {

    override var elementController: UIElementController? = null

    override fun getView(): View? {
        return itemsView?.getView()
    }

    override fun clear() {
        itemsView?.let {
            it.clear()
            elementController?.elementUIProvider?.incomingUIProvider?.carouselUIProvider?.revertChanges(it)
        }
    }

    /**
     * This only takes effect when the holder's view itself implements CarouselItemsAdapter, as
     * CarouselItemsView does.
     */
    fun setItemsOptionActionListener(listener: OptionActionListener?){
        (view as? CarouselItemsAdapter)?.setOptionActionListener(listener)
    }

    /**
     * Input that is not a CarouselChatElement is ignored, as is any call on a holder built without
     * itemsView; the holder is returned in every case so calls can be chained.
     */
    override fun update(data: Any?): CarouselItemsHolder {

        val carousel = data as? CarouselChatElement

        if (carousel != null && itemsView != null){

            val customize = elementController?.elementUIProvider
                    ?.incomingUIProvider?.carouselUIProvider?.customize

            // Customization runs before setData, and its model argument is null when the element
            // is not also a CarouselElementModel.
            customize?.invoke(itemsView, data as? CarouselElementModel)

            itemsView.setData(carousel.items, carousel.articleId)

            itemsView.setOptionActionListener(
                    object: OptionActionListener {
                override fun onSelected(option: QuickOption, position: Int) {

                    elementController?.handleEvent("user_action",
                            StatementAction(carousel.chatStatement, "option_selection", option)
                    )
                }
            })

            val dataRef = data as CarouselChatElement

            itemsView.setItemActionListener(object: ItemListener {
                override fun onImageClicked(url: String) {
                    elementController?.handleEvent("user_action",
                            StatementAction(dataRef.chatStatement, "link_clicked", url))
                }
            })

            itemsView.getView().invalidate()
        }
        return this
    }
}
