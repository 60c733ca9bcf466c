/*
 * Shows carousel items as a horizontal list that snaps one card at a time, backed by a
 * CarouselItemsViewAdapter created in the constructor. Every styling and listener setter forwards
 * straight to that adapter, which holds the item data. setData also queues a one-time scroll back
 * to the first card. When the height wraps its content, onMeasure grows it so the first card
 * showing options is not cut off.
 */
package com.welrolix.convesationui.views.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.welrolix.convesationui.databinding.CarouselItemViewBinding
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.conversation.MultiAnswerItem
import com.welrolix.sdkcore.utils.getChildren
import com.welrolix.sdkcore.utils.weakReference

class CarouselItemsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), CarouselItemsAdapter {

    /**
     * This casts the current adapter on each access, so replacing or removing the adapter set in
     * init makes every forwarding method throw.
     */
    private val itemsAdapter: CarouselItemsViewAdapter
        get() {
            return adapter as CarouselItemsViewAdapter
        }

    init {
        if (layoutParams == null) {
            layoutParams = CarouselView.ViewsLayoutParams.getItemsDefaultLayoutParams()
        }

        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Lets children draw outside their own bounds instead of being clipped by the list.
        clipChildren = false

        // Keeps a multi-touch gesture on one child instead of splitting it between cards.
        isMotionEventSplittingEnabled = false

        isLongClickable = false

        adapter = CarouselItemsViewAdapter(context.weakReference())

        // After each fling, scrolling snaps so that a single card settles in place.
        PagerSnapHelper().attachToRecyclerView(this)

    }

    override fun setInfoTitleTextStyle(styleConfig: StyleConfig) {
        itemsAdapter.setInfoTitleTextStyle(styleConfig)
    }

    override fun setInfoSubTitleMinLines(lines: Int) {
        itemsAdapter.setInfoSubTitleMinLines(lines)
    }

    override fun setInfoTitleMinLines(lines: Int) {
        itemsAdapter.setInfoTitleMinLines(lines)
    }

    override fun setInfoTextStyle(styleConfig: StyleConfig) {
        itemsAdapter.setInfoTextStyle(styleConfig)
    }

    override fun setOptionsHorizontalAlignment(gravity: Int) {
        itemsAdapter.setOptionsHorizontalAlignment(gravity)
    }

    override fun setInfoTextBackground(background: Drawable?){
        itemsAdapter.setInfoTextBackground(background)
    }

    override fun setOptionsBackground(background: Drawable?) {
        itemsAdapter.setOptionsBackground(background)
    }

    override fun setOptionsPadding(left: Int, top: Int, right: Int, bottom: Int) {
        itemsAdapter.setOptionsPadding(left, top, right, bottom)
    }

    override fun setOptionsTextStyle(styleConfig: StyleConfig) {
        itemsAdapter.setOptionsTextStyle(styleConfig)
    }

    override fun setOptionsLineCount(count: Int) {
        itemsAdapter.setOptionsLineCount(count)
    }

    override fun setItemBackground(background: Drawable?) {
        itemsAdapter.setItemBackground(background)
    }

    override fun setCardStyle(radius: Float, elevation: Float) {
        itemsAdapter.setCardStyle(radius, elevation)
    }

    override fun overrideOptionsLayoutResource(optionLayoutRes: Int?) {
        itemsAdapter.overrideOptionsLayoutResource(optionLayoutRes)
    }

    override fun setOptionsVerticalAlignment(gravity: Int) {
        itemsAdapter.setOptionsVerticalAlignment(gravity)
    }

    override fun setInfoTextAlignment(alignment: Int) {
        itemsAdapter.setInfoTextAlignment(alignment)
    }

    override val uiContext: Context
        get() = super<CarouselItemsAdapter>.uiContext

    /**
     * Besides emptying the adapter, this drops the recycled view pool and the current children, so
     * no item view from the old content is reused.
     */
    override fun clear(){
        itemsAdapter.clear()
        itemsAdapter.notifyDataSetChanged()
        recycledViewPool.clear()
        removeAllViews()
    }

    @SuppressLint("RestrictedApi")
    override fun setData(dataItems: List<MultiAnswerItem>?, articleId: Long) {

        itemsAdapter.apply {
            // scrolls back to the first item once the new data was applied
            registerAdapterDataObserver(object : AdapterDataObserver(){
                override fun onChanged() {
                    // The observer unregisters itself on the first full change notification, so
                    // each setData call scrolls to position 0 only once.
                    unregisterAdapterDataObserver(this)
                    scrollToPosition(0)
                }
            })

            setData(dataItems ?: mutableListOf(), articleId)
        }
    }

    override fun setItemActionListener(listener: ItemListener?) {
        itemsAdapter.setItemActionListener(listener)
    }

    override fun notifyChanges() {
        adapter?.notifyDataSetChanged()
    }

    override fun setItems(dataItems: List<MultiAnswerItem?>?) {
        // Null entries are dropped and the article id is fixed at 0, so [a, null, b] is set as [a,
        // b]. Unlike setData, no scroll back to the start is queued.
        itemsAdapter.setData(dataItems?.filterNotNull() ?: mutableListOf(), 0)
    }

    override fun setOptionActionListener(listener: OptionActionListener?) {
        itemsAdapter.setOptionActionListener(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var newHeightSpec = heightMeasureSpec

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only wrapping heights are adjusted; an EXACTLY spec from the parent is passed through
        // unchanged.
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var maxLineHeight = measuredHeight

            // the height is extended to fit the first item that displays options
            val visibleChildView = when (childCount > 0) {
                // A non-null tag on the options container marks a card that shows options, and the
                // search stops at the first such child.
                true -> getChildren()?.firstOrNull { view ->
                    CarouselItemViewBinding.bind(view).cItemOptionsContainer.tag != null
                }
                else -> null
            }

            if (visibleChildView != null) {

                // The child is measured again with an unspecified height, so it reports its full
                // natural height rather than the space left after the first pass.
                this.measureChildWithMargins(visibleChildView, widthMeasureSpec, visibleChildView.measuredWidth,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), maxLineHeight)

                maxLineHeight = Math.max(0 + visibleChildView.measuredHeightAndState, maxLineHeight)
            }

            // For example, a first pass of 300 px and an options card of 420 px give EXACTLY 420,
            // while a card of 250 px keeps 300, so the height never drops below the first pass.
            newHeightSpec = MeasureSpec.makeMeasureSpec(maxLineHeight, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }
}
