/*
 * Builds one carousel item as a card holding a thumbnail, an info text block (title and
 * description) and an options container, all inside one constraint layout. The second constructor
 * stores the item properties and applies them once: alignment constraints first, then text
 * styling, size, margin, corners, background, elevation and the info background. When the parent
 * gives a non-exact height, onMeasure computes an exact one from the thumbnail, the options, space
 * reserved for options not yet added, and the info text, which may grow into that spare space.
 * clear() resets content for reuse and, like onMeasure, reads the properties, so the view must be
 * built with the second constructor.
 */
package com.welrolix.convesationui.views.carousel

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.Context

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet

import com.welrolix.convesationui.R
import com.welrolix.convesationui.databinding.CarouselItemViewBinding
import com.welrolix.sdkcore.utils.dpToPx

import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max

internal class CarouselItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
                                ) : CardView(context, attrs, defStyleAttr), CarouselItemViewContainer{

    /**
     * Set only by the second constructor and read later by getInfoHeight, onMeasure and clear;
     * reading it before it is set throws.
     */
    private lateinit var itemProperties: CarouselItemsViewAdapter.ItemProperties
    private var binding: CarouselItemViewBinding
    /**
     * Last applied alignment. It stays 2 when no alignment is given, and the corner step in
     * applyProperties reads it after setInfoAlignment has updated it.
     */
    private var infoAlignmentStatus: Int = 2

    init{
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // Passing this as the root attaches the inflated layout directly as the card's child.
        binding = CarouselItemViewBinding.inflate(LayoutInflater.from(context), this)
        setContentPadding(0,0,0,0)
        setPadding(0,0,0,0)
        maxCardElevation= 30.dpToPx().toFloat()
        // Compat padding adds inner padding so the shadow fits inside the card's bounds; it is
        // enabled only on API 21 and above.
        useCompatPadding = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        preventCornerOverlap = false
    }

    constructor(context: Context, itemProperties: CarouselItemsViewAdapter.ItemProperties): this(context){
        this.itemProperties = itemProperties
        applyProperties(itemProperties)
    }

    /**
     * Each property is applied only when non-null, so missing values keep the layout defaults.
     * Alignment must run before the corner step, because that step checks infoAlignmentStatus.
     */
    private fun applyProperties(itemProperties: CarouselItemsViewAdapter.ItemProperties){

        itemProperties.infoTextAlignment?.let {
            setInfoAlignment(it.toInt())
        }

        setInfoTextProperties(itemProperties)

        itemProperties.itemWidth?.let {
            setLayoutWidth(it.toInt())
        }

        itemProperties.itemMargin?.let {
            // Only the left margin is set, which spaces items horizontally.
            setMargins(it.toInt(),0,0,0)
        }

        itemProperties.itemRoundedCorners?.let {
            val radius = it.toFloat()
            setRadius(radius)
            // the thumbnail is the top item in these alignments, so its top corners follow the card's
            when(infoAlignmentStatus){
                1, 2, 3 -> {
                    binding.cItemThumb.setCornerRadius(radius,radius,0f,0f)
                }
            }
        }

        itemProperties.itemBackground?.let {
            setCardBackground(it)
        }

        itemProperties.itemElevation?.let {
            cardElevation = it.toFloat()
            // maxCardElevation is raised along with the elevation, so getCardStylingMeasure reads
            // the configured value.
            maxCardElevation = it.toFloat()
        }

        itemProperties.infoTextBackground?.let{ drawable ->
            drawable.constantState?.let {
                // newDrawable gives this item its own drawable built from the shared constant
                // state, so state changes on one item do not carry over to others. If there is no
                // constant state, the background is left unchanged.
                binding.cItemTextContainer.background = it.newDrawable()
            }
        }
    }

    /**
     * Only alignments 3, 4 and 5 place the text in its own wrap-content row. For those, spare
     * option height is first given to extra description lines, then the text container's measured
     * height is added. For 1 and 2 the text overlays the thumbnail, and the delta comes back
     * unchanged.
     */
    private fun getInfoHeight(optionsHeightDelta: Int, widthMeasureSpec: Int): Int {
        var delta = optionsHeightDelta
        itemProperties.infoTextAlignment?.let { align->
            if(align.toInt() == 3 ||
                    align.toInt() == 4 ||
                    align.toInt() == 5){
                val descriptionMinHeight = (binding.cItemDescription.lineHeight * binding.cItemDescription.lineSpacingMultiplier).toInt()

                if (delta > 0 && descriptionMinHeight <= delta) { // free height left: let the description use more lines
                    val extendAllowedLines = delta / descriptionMinHeight
                    // measuredWidth comes from the first super.onMeasure pass in onMeasure.
                    val desiredDescriptionLines = ceil(binding.cItemDescription.paint.measureText(binding.cItemDescription.text.toString()) / binding.cItemDescription.measuredWidth).toInt()
                    val expandRequired = Math.max(desiredDescriptionLines-itemProperties.infoSubTitleMinLines+1,0)
                    val expandLines = Math.min(expandRequired, extendAllowedLines)
                    binding.cItemDescription.setLines(expandLines + itemProperties.infoSubTitleMinLines)
                    delta -= expandLines * descriptionMinHeight
                }

                // The size given with UNSPECIFIED is only a hint, so the container measures to its
                // full content.
                binding.cItemTextContainer.measure(widthMeasureSpec,  MeasureSpec.makeMeasureSpec(binding.cItemDescription.lineCount * descriptionMinHeight, MeasureSpec.UNSPECIFIED))
                // The result is the unused spare height plus the text block's height.
                delta += binding.cItemTextContainer.measuredHeight
            }
        }

        return delta
    }

    /**
     * A plain colour becomes the card's own background, and the inner layout is made transparent
     * so the rounded card colour shows through. Any other drawable is painted on the inner layout
     * instead.
     */
    private fun setCardBackground(drawable: Drawable) {
        if(drawable is ColorDrawable){
            setCardBackgroundColor(drawable.color)
            binding.cItemConstraint.setBackgroundColor(Color.TRANSPARENT)
        }
        else binding.cItemConstraint.background = drawable
    }

    /**
     * The current constraints are cloned, so only the connections listed for the chosen alignment
     * change. Any other value still updates infoAlignmentStatus but leaves the layout as it was.
     */
    private fun setInfoAlignment(alignment: Int) {
        this.infoAlignmentStatus = alignment

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.cItemConstraint)

        when(alignment){
            // info text laid over the thumbnail, options below the thumbnail
            1, 2 ->{
                constraintSet.connect(binding.cItemThumb.id, ConstraintSet.TOP,ConstraintSet.PARENT_ID, ConstraintSet.TOP)

                constraintSet.connect(binding.cItemTextContainer.id, ConstraintSet.BOTTOM, binding.cItemThumb.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.cItemTextContainer.id, ConstraintSet.TOP, binding.cItemThumb.id, ConstraintSet.TOP)
                // Height 0 means match constraints, so the text container exactly covers the
                // thumbnail's area.
                constraintSet.constrainHeight(binding.cItemTextContainer.id, 0)

                constraintSet.connect(binding.cItemOptionsContainer.id,ConstraintSet.TOP,binding.cItemThumb.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.cItemOptionsContainer.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                // The options container fills whatever height remains below the thumbnail.
                constraintSet.constrainHeight(binding.cItemOptionsContainer.id, 0)

                // Alignment 1 pins the text to the top of the thumbnail; 2 pins it to the bottom.
                binding.cItemTextContainer.gravity = if(alignment == 1)
                    Gravity.TOP else Gravity.BOTTOM
            }

            // thumbnail, info text, options
            3 ->{
                constraintSet.connect(binding.cItemThumb.id, ConstraintSet.TOP,ConstraintSet.PARENT_ID, ConstraintSet.TOP)

                constraintSet.clear(binding.cItemTextContainer.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.cItemTextContainer.id, ConstraintSet.TOP, binding.cItemThumb.id, ConstraintSet.BOTTOM)
                constraintSet.constrainHeight(binding.cItemTextContainer.id, ConstraintSet.WRAP_CONTENT)

                constraintSet.connect(binding.cItemOptionsContainer.id,ConstraintSet.TOP,binding.cItemTextContainer.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.cItemOptionsContainer.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.constrainHeight(binding.cItemOptionsContainer.id, 0)
            }

            // info text, thumbnail, options
            4 ->{
                constraintSet.connect(binding.cItemTextContainer.id,ConstraintSet.TOP,ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.clear(binding.cItemTextContainer.id, ConstraintSet.BOTTOM)
                constraintSet.constrainHeight(binding.cItemTextContainer.id, ConstraintSet.WRAP_CONTENT)

                constraintSet.connect(binding.cItemThumb.id, ConstraintSet.TOP,binding.cItemTextContainer.id, ConstraintSet.BOTTOM)

                constraintSet.connect(binding.cItemOptionsContainer.id,ConstraintSet.TOP,binding.cItemThumb.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.cItemOptionsContainer.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.constrainHeight(binding.cItemOptionsContainer.id, 0)
            }

            // thumbnail, options, info text
            5 ->{
                constraintSet.connect(binding.cItemThumb.id, ConstraintSet.TOP,ConstraintSet.PARENT_ID, ConstraintSet.TOP)

                constraintSet.connect(binding.cItemOptionsContainer.id,ConstraintSet.TOP,binding.cItemThumb.id, ConstraintSet.BOTTOM)
                constraintSet.clear(binding.cItemOptionsContainer.id, ConstraintSet.BOTTOM)
                constraintSet.constrainHeight(binding.cItemOptionsContainer.id, ConstraintSet.WRAP_CONTENT)

                constraintSet.connect(binding.cItemTextContainer.id, ConstraintSet.TOP, binding.cItemOptionsContainer.id, ConstraintSet.BOTTOM)
                constraintSet.connect(binding.cItemTextContainer.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.constrainHeight(binding.cItemTextContainer.id, 0)
            }
        }

        constraintSet.applyTo(binding.cItemConstraint)
    }

    /**
     * setLines fixes both the minimum and maximum line count, so each text view always reserves
     * exactly that many lines.
     */
    private fun setInfoTextMaxLines(titleMinLines: Int, subTitleMinLines: Int){
        binding.cItemTitle.setLines(titleMinLines)
        binding.cItemDescription.setLines(subTitleMinLines)
    }

    private fun setInfoTextProperties(itemProperties: CarouselItemsViewAdapter.ItemProperties) {

        itemProperties.infoTitleTextSize?.let {
            // Sizes are taken as scaled pixels, so they follow the user's font scale.
            binding.cItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        itemProperties.infoTextSize?.let {
            binding.cItemDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }

        itemProperties.infoTitleColor?.let {
            binding.cItemTitle.setTextColor(it.toInt())
        }

        itemProperties.infoTextColor?.let {
            binding.cItemDescription.setTextColor(it.toInt())
        }

        itemProperties.infoTitleFont?.let {
            binding.cItemTitle.typeface = it
        }

        itemProperties.infoFont?.let {
            binding.cItemDescription.typeface = it
        }

        // Restores the base line counts, which getInfoHeight may raise later during measuring.
        setInfoTextMaxLines(itemProperties.infoTitleMinLines, itemProperties.infoSubTitleMinLines)
    }

    /**
     * Example: width 300 gives a thumbnail 144 px high.
     */
    private fun setLayoutWidth(width: Int){
        layoutParams.width = width
        // thumbnail height is 48% of the item width
        binding.cItemThumb.layoutParams.height = width * 48 / 100
    }

    /**
     * Resets the view for reuse. Line counts go back to the minimums because getInfoHeight may
     * have grown the description. Clearing the options tag drops the expected option count, so no
     * extra height is reserved.
     */
    override fun clear(){
        tag = null
        setDefaultImage()
        binding.cItemOptionsContainer.removeAllViews()
        binding.cItemTitle.text = ""
        binding.cItemDescription.text = ""
        binding.cItemOptionsContainer.tag = null
        enableImageClick(null)
        setInfoTextMaxLines(itemProperties.infoTitleMinLines, itemProperties.infoSubTitleMinLines)
    }

    override fun enableImageClick(setImageClickListener: (() -> Unit)?) {
        binding.cItemThumb.apply {
            isClickable = setImageClickListener != null
            isFocusable = isClickable
            // A listener is always attached; with null the view is not clickable and the invoke
            // does nothing.
            setOnClickListener { setImageClickListener?.invoke() }
        }
    }

    /**
     * Both values add the corner inset (1 - cos 45°) × radius to the elevation; only the second
     * scales the elevation by the system density. Example: elevation 10, radius 20, density 2
     * gives about 15.86 and 25.86.
     */
    fun getCardStylingMeasure(): Pair<Double, Double> {
        val ec: Double = maxCardElevation.toDouble()
        val r: Double = radius.toDouble()
        val apf = (1 - cos(Math.toRadians(45.0))) * r
        return Pair(ec + apf, maxCardElevation * Resources.getSystem().displayMetrics.density + apf)
    }

    /**
     * Exact heights pass straight through. Otherwise a first measure gives child sizes, then the
     * height is rebuilt and forced to EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureSpecHeight = heightMeasureSpec

        val specMode = MeasureSpec.getMode(measureSpecHeight)
        val specViewHeight = MeasureSpec.getSize(measureSpecHeight)

        when (specMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                super.onMeasure(widthMeasureSpec, measureSpecHeight)
                val thumbHeight = binding.cItemThumb.measuredHeight

                binding.cItemOptionsContainer.measure(widthMeasureSpec, measureSpecHeight)
                binding.cItemTextContainer.measure(widthMeasureSpec, measureSpecHeight)

                val freeHeight = binding.cItemOptionsContainer.run { measuredHeight - paddingBottom - paddingTop }
                // Per-option height is the larger of an even share of the content height and the
                // options background's intrinsic height. Example: 120 px over 2 children gives 60.
                val unitHeight = max(freeHeight / max(binding.cItemOptionsContainer.childCount, 1),
                        itemProperties.optionsBackground?.intrinsicHeight?: 0)

                // the options container tag holds the expected options count
                val optionsHeightDelta = binding.cItemOptionsContainer.run {
                    // Example: tag 3 with 2 children present reserves 1 × 60 px. A missing or
                    // non-Int tag counts as 0.
                    max((tag as? Int ?: 0)-childCount,0) * unitHeight
                }

                measureSpecHeight = MeasureSpec.makeMeasureSpec(
                        thumbHeight + max(freeHeight, unitHeight) + getInfoHeight(optionsHeightDelta,widthMeasureSpec) +
                                binding.cItemConstraint.run { paddingBottom + paddingTop } +
                                paddingBottom + paddingTop + contentPaddingBottom + contentPaddingTop,
                        MeasureSpec.EXACTLY)
            }
        }

        // The final pass lays the children out at the computed height.
        super.onMeasure(widthMeasureSpec, measureSpecHeight)
    }

    override fun setDefaultImage(resourceId: Int?) {
        if (resourceId == null)
            binding.cItemThumb.setImageDrawable(null)
        else
            binding.cItemThumb.setImageResource(resourceId)
    }

    override fun setImage(bitmap: Bitmap?) {
        // A null bitmap shows the placeholder resource instead of an empty thumbnail.
        if(bitmap == null) setDefaultImage(R.drawable.placeholder)
        else binding.cItemThumb.setImageBitmap(bitmap)
    }

    /**
     * The margins apply only when the layout params are margin params; the init block sets
     * FrameLayout params, which are.
     */
    override fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (layoutParams as? MarginLayoutParams?)?.setMargins(left,top, right, bottom)
    }
}
