/*
 * Draws a row of page-indicator dots over a horizontal RecyclerView and pads every item. The dot
 * count comes from the DFPPositionController rather than from the adapter. onDrawOver first paints
 * one translucent dot per item. It then paints a larger opaque dot at the first completely visible
 * position taken from the layout manager. Both steps are skipped when the controller reports one
 * item or fewer.
 */
package com.ralnotec.sdk.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.ralnotec.sdk.dfp.utils.DFPPositionController
import android.content.res.Resources
import kotlin.math.max

class NuDotRecyclerItemDecoration(private var positionController: DFPPositionController) : RecyclerView.ItemDecoration() {
    private var shouldShowIndicator = true

    private var itemCount = 0
    private val inactivePaint: Paint = Paint()
    private val activePaint: Paint = Paint()

    /**
     * Density comes from the system display metrics, not from the RecyclerView's context, so every
     * size below is in pixels derived from dp.
     */
    private val DP = Resources.getSystem().displayMetrics.density
    /**
     * Dot centres sit 14 dp above the bottom edge of the RecyclerView.
     */
    private val indicatorHeight = (DP * 14).toInt()
    private val mIndicatorStrokeWidth = DP

    private val indicatorRadius = DP * 2
    private val colorActive = Color.parseColor("#FFFFFF")
    /**
     * The gap between dots equals one dot diameter.
     */
    private val indicatorItemPadding = indicatorRadius * 2

    /**
     * Inactive dots are the active colour at alpha 100 of 255.
     */
    private val colorInactive = ColorUtils.setAlphaComponent(colorActive , 100)

    init {
        inactivePaint.strokeCap = Paint.Cap.ROUND
        inactivePaint.strokeWidth = mIndicatorStrokeWidth
        inactivePaint.style = Paint.Style.FILL
        inactivePaint.isAntiAlias = true
        inactivePaint.color = colorInactive

        activePaint.strokeCap = Paint.Cap.ROUND
        activePaint.strokeWidth = mIndicatorStrokeWidth
        activePaint.style = Paint.Style.FILL
        activePaint.isAntiAlias = true
        activePaint.color = colorActive
        inactivePaint.flags = Paint.ANTI_ALIAS_FLAG
        activePaint.flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // These offsets are raw pixels, not dp.
        outRect.left = 10
        outRect.right = 10
        outRect.top = 10
        outRect.bottom = 10

        // The first item gets the wider left margin only when there is more than one item.
        if(!positionController.isTotalSizeOneOrLess()) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 30;// left margin to the left most item
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if(!positionController.isTotalSizeOneOrLess()) {
            itemCount = positionController.getTotalSize()
            shouldShowIndicator = itemCount > 1

            if(shouldShowIndicator){
                // For example, with density 2 the radius is 4 and the padding 8, so three dots
                // span 4×2×3 + 2×8 = 40 px.
                val indicatorTotalWidth = indicatorRadius*2* itemCount +
                        max(0, itemCount -1) * indicatorItemPadding

                // The dot row is centred horizontally in the RecyclerView.
                val indicatorStartX = (parent.width - indicatorTotalWidth) / 2F
                val indicatorPosY = parent.height - indicatorHeight.toFloat()
                drawInactiveDots(canvas, indicatorStartX, indicatorPosY, itemCount)
                // The cast requires the RecyclerView to use CustomLinearLayoutManager; any other
                // layout manager throws ClassCastException here.
                val layoutManager = parent.layoutManager as CustomLinearLayoutManager

                val highlightPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // When no item is completely visible, only the inactive dots are shown.
                if(highlightPosition == RecyclerView.NO_POSITION){
                    return
                }
                // The modulo wraps positions beyond the dot count: with 3 dots, position 7 lights
                // dot 1.
                drawActiveDot(canvas, indicatorStartX, indicatorPosY, highlightPosition % itemCount)
            }
        }
    }

    private fun drawInactiveDots(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {

        // Each step moves from one dot centre to the next: one diameter plus the padding.
        val itemWidth = indicatorRadius * 2 + indicatorItemPadding
        var start = indicatorStartX + indicatorRadius
        for (i in 0 until itemCount) { // draw the unselected dot
            c.drawCircle(start, indicatorPosY, indicatorRadius, inactivePaint)
            start += itemWidth
        }
    }

    private fun drawActiveDot(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int) {
        val activeStart = (indicatorStartX + indicatorRadius) + (indicatorRadius * 2 + indicatorItemPadding) * highlightPosition
        // The active dot is drawn over the inactive one with a radius 2 px larger, so it fully
        // covers it.
        c.drawCircle(activeStart, indicatorPosY, indicatorRadius + 2, activePaint)
    }
}
