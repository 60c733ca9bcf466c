/*
 * Adapts a list of MultiAnswerItem entries into CarouselItemView cards inside a RecyclerView. All
 * styling setters write into one shared ItemProperties map, which each new card receives at
 * creation and each holder receives again at bind. The map's listener entries point back at the
 * adapter, so card clicks and option selections reach the adapter and are then forwarded to
 * whichever external listeners were set. Replacing dataItems recomputes the largest option count
 * and rebinds every row, while no style setter calls a notify method.
 */
package com.welrolix.convesationui.views.carousel

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.convesationui.views.OptionsProperties
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.conversation.MultiAnswerItem
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.sdkcore.utils.dpToPx
import com.welrolix.sdkcore.utils.ifNotNull
import java.lang.ref.WeakReference

/**
 * The context must still be reachable when the adapter is built, because init casts its window
 * service to WindowManager with no null fallback.
 */
internal class CarouselItemsViewAdapter(val weakContext: WeakReference<Context>)
    : RecyclerView.Adapter<CarouselItemHolder>(), OptionActionListener, CarouselItemsAdapter, ItemListener{

    internal var dataItems : List<MultiAnswerItem> = ArrayList()
        set(value) {
            field = value
            // maxOptions is the largest persistentOptions size, with a null list counting as 0;
            // for sizes 2, null and 4, descending sort puts 4 first, so maxOptions is 4, and an
            // empty or all-null list gives 0.
            maxOptions = if (value.isNotEmpty()) value.sortedByDescending { it.persistentOptions?.size }[0].persistentOptions?.size?:0 else 0
            // Any assignment rebinds all rows, including the empty list set by clear.
            notifyDataSetChanged()
        }

    private var articleId : Long = 0
    private var itemListener: ItemListener? = null
    private var optionsListener: OptionActionListener? = null
    private var optionLayoutRes : Int ?= null

    private var maxOptions : Int = 0

    /**
     * Defaults for the shared style map; the two listener entries are the adapter itself, which
     * relays events outward. The Int zeros given for rounded corners and elevation do not pass the
     * Float casts in ItemProperties init, so both start as null.
     */
    private var itemProperties: ItemProperties = ItemProperties(mutableMapOf(
        "itemWidth" to 0,
        "itemMargin" to 0,
        "startingItemMargin" to 0,
        "itemBackground" to ColorDrawable(Color.parseColor("#00000000")),
        "singleItemMargin" to 0,
        "itemRoundedCorners" to 0,
        "itemElevation" to 0,

        "infoTextAlignment" to View.TEXT_ALIGNMENT_TEXT_START,

        "infoTitleMinLines" to 1,
        "infoSubTitleMinLines" to 2,

        "optionsHorizontalAlignment" to Gravity.CENTER_HORIZONTAL,
        "optionsVerticalAlignment" to Gravity.TOP,
        "optionsLineCount" to 1,

        "optionsListener" to this,
        "itemListener" to this
    ))


    init {
        calculateItemSize()
    }

    private fun calculateItemSize() {

        val displayMetrics = DisplayMetrics()
        (weakContext.get()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay?.getMetrics(displayMetrics)

        // Sizes are given in dp and stored in pixels: 220 dp card width, 56 dp margin for a lone
        // card, 10 dp between cards and 15 dp before the first.
        itemProperties.itemWidth = (220.dpToPx())
        itemProperties.singleItemMargin = 56.dpToPx()
        itemProperties.itemMargin = 10.dpToPx()
        itemProperties.startingItemMargin = 15.dpToPx()
    }

    override fun getItemCount(): Int = dataItems.size

    /**
     * There is only one view type, so any recycled holder can show any row.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun overrideOptionsLayoutResource(layoutReseId: Int?) {
        this.optionLayoutRes = layoutReseId
    }

    override fun onImageClicked(url: String) {
        itemListener?.onImageClicked(url)
    }

    /**
     * With no external listener set, the selection is dropped.
     */
    override fun onSelected(option: QuickOption, position: Int) {
        optionsListener?.onSelected(option, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): CarouselItemHolder =
            CarouselItemHolder(CarouselItemView(parent.context, itemProperties)).also {
                // The override is read only here, so it reaches holders created after it is set,
                // not ones already built.
                ifNotNull(optionLayoutRes) { layoutRes -> it.optionLayoutRes = layoutRes }
            }

    override fun onBindViewHolder(holder: CarouselItemHolder, position: Int) {
        holder.itemView.tag = position
        holder.bindData(dataItems[position], itemProperties, maxOptions)

        // A lone card gets singleItemMargin first and 0 second; otherwise the first card gets the
        // starting margin, the rest the item margin, and only the last also gets it as the second
        // value. With 3 cards: (15, 0), (10, 0), (10, 10) dp.
        if (itemCount == 1) {
            holder.setItemMargins(itemProperties.singleItemMargin?:0, 0)
        } else {
            val margin = if (position == 0) itemProperties.startingItemMargin?:0 else itemProperties.itemMargin?:0
            holder.setItemMargins(margin, if (position != itemCount-1) 0 else margin)
        }
        // A recycled view keeps its old layout until asked again, so the new margins need a fresh
        // layout pass.
        holder.itemView.requestLayout()
    }


    /**
     * Going through the dataItems setter resets maxOptions to 0 and notifies; style values stay in
     * itemProperties.
     */
    override fun clear() {
        this.dataItems = emptyList()
        this.itemListener = null
        this.optionsListener = null
        this.articleId = 0
    }

    override fun setData(items: List<MultiAnswerItem>?, articleId: Long) {
        this.articleId = articleId
        // A null list is shown as an empty carousel.
        this.dataItems = items ?: emptyList()
    }

    override fun onViewRecycled(holder: CarouselItemHolder) {
        holder.clear()
    }

    /**
     * Both values are pixels and replace the map's initial null corner and elevation values.
     */
    override fun setCardStyle(@Px radius: Float, @Px elevation: Float) {
        itemProperties.itemRoundedCorners = radius
        itemProperties.itemElevation = elevation
    }

    override fun setItemActionListener(listener: ItemListener?) {
        itemListener = listener
    }

    override fun setOptionActionListener(listener: OptionActionListener?) {
        optionsListener = listener
    }

    override fun setItemBackground(background: Drawable?) {
        itemProperties.itemBackground = background
    }

    override fun setInfoTitleTextStyle(styleConfig: StyleConfig) {
        itemProperties.infoTitleTextSize = styleConfig.size?.toFloat()
        itemProperties.infoTitleFont = styleConfig.font
        // A color of -1 is stored as null, leaving the title color unset.
        itemProperties.infoTitleColor = styleConfig.color.takeIf { it != -1 }
    }

    override fun setInfoTextStyle(styleConfig: StyleConfig) {
        itemProperties.infoTextSize = styleConfig.size?.toFloat()
        itemProperties.infoFont = styleConfig.font
        itemProperties.infoTextColor = styleConfig.color.takeIf { it != -1 }
    }

    override fun setOptionsTextStyle(styleConfig: StyleConfig) {
        itemProperties.optionsTextSize = styleConfig.size?.toFloat()
        itemProperties.optionsTextColor = styleConfig.color.takeIf { it != -1 }
        itemProperties.optionsFont = styleConfig.font
    }

    override fun setOptionsBackground(background: Drawable?) {
        itemProperties.optionsBackground = background
    }

    /**
     * Typed view over the style map: each property delegates to the same map, so writing a
     * property changes the entry every card reads.
     */
    class ItemProperties(map: MutableMap<String, Any?>) : OptionsProperties(map) {

        var itemWidth: Int? by map
        var itemMargin: Int? by map
        var startingItemMargin: Int? by map
        var itemBackground: Drawable? by map
        var singleItemMargin: Int? by map
        var itemRoundedCorners: Float? by map
        var itemElevation: Float? by map

        var infoTextAlignment: Int? by map
        var infoTitleTextSize: Float? by map
        var infoTextSize: Float? by map
        var infoTextBackground: Drawable? by map
        var infoFont: Typeface? by map

        var infoTitleFont: Typeface? by map
        var infoTextColor: Int? by map
        var infoTitleColor: Int? by map

        /**
         * Unlike the other properties these are non-null, so the map must already hold both keys
         * as Int values.
         */
        var infoTitleMinLines: Int by map
        var infoSubTitleMinLines: Int by map

        var itemListener: ItemListener? by map

        // Re-applies the map's values with their expected types; mismatching values become null
        init {
            itemWidth = map["itemWidth"] as? Int
            itemMargin = map["itemMargin"] as? Int
            startingItemMargin = map["startingItemMargin"] as? Int
            itemBackground = map["itemBackground"] as? Drawable
            singleItemMargin = map["singleItemMargin"] as? Int
            itemRoundedCorners = map["itemRoundedCorners"] as? Float
            itemElevation = map["itemElevation"] as? Float
            infoTextAlignment = map["infoTextAlignment"] as? Int
            infoTitleTextSize = map["infoTitleTextSize"] as? Float
            infoTextSize = map["infoTextSize"] as? Float
            infoTextBackground = map["infoTextBackground"] as? Drawable
            infoFont = map["infoFont"] as? Typeface
            infoTitleFont = map["infoTitleFont"] as? Typeface
            infoTextColor = map["infoTextColor"] as? Int
            infoTitleColor = map["infoTitleColor"] as? Int
            // These two use a hard cast, so a missing or non-Int value throws during construction
            // rather than becoming null.
            infoTitleMinLines = map["infoTitleMinLines"] as Int
            infoSubTitleMinLines = map["infoSubTitleMinLines"] as Int
        }
    }

    override fun setInfoTextAlignment(@TextAlignment alignment: Int) {
        itemProperties.infoTextAlignment = alignment
    }

    override fun setInfoTextBackground(background: Drawable?) {
        itemProperties.infoTextBackground = background
    }

    override fun setInfoTitleMinLines(titleLines: Int) {
        itemProperties.infoTitleMinLines = titleLines
    }

    override fun setInfoSubTitleMinLines(descLines: Int) {
        itemProperties.infoSubTitleMinLines = descLines
    }

    /**
     * The 1 to 4 range is only an annotation and is not checked when the value is stored.
     */
    override fun setOptionsLineCount(@IntRange(from = 1, to = 4) lineCount: Int) {
        itemProperties.optionsLineCount = lineCount
    }

    override fun setOptionsHorizontalAlignment(gravity: Int) {
        itemProperties.optionsHorizontalAlignment = gravity
    }

    override fun setOptionsVerticalAlignment(gravity: Int) {
        itemProperties.optionsVerticalAlignment = gravity
    }

    override fun setOptionsPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Values arrive in dp and are stored in pixels in start, top, end, bottom order.
        itemProperties.optionsPadding = intArrayOf(start.dpToPx(), top.dpToPx(),
                end.dpToPx(), bottom.dpToPx())
    }
}
