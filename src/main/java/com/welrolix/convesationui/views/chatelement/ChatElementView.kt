package com.welrolix.convesationui.views.chatelement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrolix.convesationui.R
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.carousel.ElementControlledViewHolder
import com.welrolix.sdkcore.utils.ViewTarget

/**
 * A chat element's view: a ConstraintLayout holding the element's components (bubble, carousel
 * items, options), each kept under its component id. Updating the view updates every component
 * with the element. Builders put the components together.
 */
open class ChatElementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), ChatElementComponentHolder {

    /** The components by their id, in the order they were added. */
    val viewHolders = linkedMapOf<Int, ViewTarget>()

    /** The element last shown. */
    protected var elementData: Any? = null
        private set

    override var elementController: UIElementController? = null
        set(value) {
            field = value
            viewHolders.values.forEach { (it as? ElementControlledViewHolder)?.elementController = value }
        }

    open fun newBuilder(): Builder = Builder(this)

    override fun getView(): View = this

    override fun update(data: Any?): ChatElementView {
        elementData = data
        viewHolders.values.forEach { it.update(data) }
        return this
    }

    override fun clear() {
        viewHolders.values.forEach { it.clear() }
    }

    /** A component and the id it is shown under. */
    class HolderData(val id: Int, var holder: ViewTarget?)

    /**
     * Collects the components of a chat element view. A component set without a holder gets the
     * default one of its id from [Factory] in prepareHolders.
     */
    open class Builder(var chatElementView: ChatElementComponentHolder? = null) {

        private val components = linkedMapOf<Int, HolderData>()

        val holders: List<HolderData> get() = components.values.toList()

        protected fun component(id: Int, holder: ViewTarget?) {
            components[id] = HolderData(id, holder)
        }

        open fun bubbleView(holder: ViewTarget? = null) = apply { component(R.id.chat_element_bubble_view, holder) }

        fun carouselItemsView(holder: ViewTarget? = null) = apply { component(R.id.carousel_items_view, holder) }

        fun optionsView(holder: ViewTarget? = null) = apply { component(R.id.chat_element_options_view, holder) }

        fun prepareHolders(context: Context) = apply {
            components.values.forEach { data ->
                if (data.holder == null) data.holder = Factory.createComponent(data.id, context, null)
            }
        }

        /** Puts the holder's view into the element view under the id, and shows the element on it. */
        fun applyHolder(target: ChatElementView, holder: ViewTarget, id: Int, data: Any?) {
            holder.view?.let { view ->
                if (view.id == View.NO_ID) view.id = id
                if (view.parent == null) target.addView(view)
            }
            (holder as? ElementControlledViewHolder)?.elementController = target.elementController
            target.viewHolders[id] = holder
            data?.let { holder.update(it) }
        }

        /** Where a builder may change the element view once its components are in; this one keeps it. */
        open fun customizeDisplay(view: ChatElementView): ChatElementView = view
    }

    /** An incoming element: the extended bubble (read more, inline options). */
    open class IncomingBuilder(view: ChatElementComponentHolder? = null) : Builder(view) {
        override fun bubbleView(holder: ViewTarget?) = apply { component(R.id.chat_element_extended_bubble_view, holder) }
    }

    /** An outgoing element: the plain bubble. */
    open class OutgoingBuilder(view: ChatElementComponentHolder? = null) : Builder(view)

    /** A carousel element: the bubble above the carousel items. */
    open class CarouselBuilder(view: ChatElementComponentHolder? = null) : Builder(view)
}
