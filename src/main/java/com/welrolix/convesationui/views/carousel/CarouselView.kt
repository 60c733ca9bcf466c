/*
 * Displays a carousel chat element as a bubble, a carousel items component and an options
 * component, placed with the ConstraintLayout params from ViewsLayoutParams. When the autoFill
 * attribute is set in XML, init uses a CarouselBuilder to add the bubble and items views, prepare
 * their holders and apply them to a CarouselView. Listeners for carousel item options are handed
 * to the holder stored under the items view id.
 */
package com.welrolix.convesationui.views.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.convesationui.views.chatelement.ChatElementView
import com.welrolix.sdkcore.utils.dpToPx

/**
 *  CarouselView is the ChatElementView for the [CarouselChatElement] ChatElement.
 *  it is composed of a bubble view and a carousel items view component.
 */
class CarouselView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ChatElementView(context, attrs, defStyleAttr), CarouselViewHolder {
    companion object {
        const val TAG_CarouselView = "CarouselView"

    }

    constructor(context: Context, attrs: AttributeSet? = null): this(context, attrs,0)

    constructor(context: Context) : this(context, null)

    /**
     * Creates the view and binds the given element data at once through update; it can only be
     * called from inside this class.
     */
    private constructor(context: Context, carouselChatData: CarouselChatElement) : this(context) {
        update(carouselChatData)
    }

    /**
     * Null when elementData is absent or holds another element type.
     */
    private val carouselChatData: CarouselChatElement?
        get() = elementData as? CarouselChatElement

    override fun newBuilder(): Builder = CarouselBuilder(this)

    /**
     * Does nothing if no holder is stored under the carousel items id, or if that holder is not a
     * CarouselItemsHolder; returns this so calls can be chained.
     */
    override fun setCarouselItemOptionListener(listener: OptionActionListener?): CarouselView {

        (viewHolders[R.id.carousel_items_view] as? CarouselItemsHolder)?.apply {

            setItemsOptionActionListener(listener)
        }

        return this
    }

    init {

        // Stays false for views created in code with null attrs, and for XML without the
        // attribute, so the builder setup below is skipped.
        var autoFill = false

        attrs?.apply {

            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CarouselView, 0, 0
            )
            try {
                autoFill = typedArray.getBoolean(R.styleable.CarouselView_autoFill, false)
            } catch (e: Exception) {
                val failureMessage = "attributes fetching failure: ${e.message}"
            } finally {
                typedArray.recycle()
            }

        }

        if (autoFill){

            // The fallback CarouselView below uses the Context-only constructor, whose null attrs
            // leave autoFill false, so its init does not run this setup again.
            CarouselBuilder(this).apply {

                bubbleView()
                carouselItemsView()
                // Called after both views are requested and before the holders list is read below.
                prepareHolders(context)

                // reuse the builder's view if it is a CarouselView, otherwise create a new one
                customizeDisplay(((chatElementView as? CarouselView)
                    ?: CarouselView::class.java.getConstructor(Context::class.java).newInstance(context)).apply {
                    // Applies each prepared holder to the target view under its id, then asks for
                    // a new layout pass.
                    holders.forEach { data ->
                        data.holder?.let { holder -> applyHolder(this, holder, data.id, null) }
                    }
                    requestLayout()
                })
            }
        }
    }

    /**
     * Default constraints for the info, options and items components; each call returns a new
     * LayoutParams object.
     */
    object ViewsLayoutParams {

        fun getInfoDefaultLayoutParams(): ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {

                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID

                // The info component sits in the parent's top-start corner with a 4dp left margin
                // converted to pixels.
                leftMargin = 4.dpToPx()

            }

        fun getOptionsDefaultLayoutParams(): ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
            .apply {

                // Avoidance between the Carousel list and the Options component
                topToBottom = R.id.carousel_items_view
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                bottomMargin = 10.dpToPx()
                topMargin = 3.dpToPx()
                // If the carousel items view is gone, the top margin drops from 3dp to 0.
                goneTopMargin = 0
                goneBottomMargin = 0

            }

        /**
         * Items fill the parent width and are constrained between the bubble and options views, so
         * the three stack vertically.
         */
        fun getItemsDefaultLayoutParams(): ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            .apply {

                // Avoidance with bubble
                topToBottom = R.id.chat_element_bubble_view

                // Avoidance with options
                bottomToTop = R.id.chat_element_options_view

                startToStart = ConstraintLayout.LayoutParams.PARENT_ID

                topMargin = 8.dpToPx()
                // Keeps the same 8dp gap when the bubble view is gone.
                goneTopMargin = 8.dpToPx()
                goneBottomMargin = 0
                // Add no start/end margin to maximize the carousel area
            }

    }

}
