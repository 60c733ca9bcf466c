/*
 * Draws a sticky date header across the top of a RecyclerView. On each draw pass, the header for
 * the first visible item is inflated, bound through adapterAccess, sized to the list width and
 * drawn at the top. When the row under its bottom edge is itself a header, the sticky header is
 * shifted up so the incoming one pushes it out. The measured header height is kept in
 * stickyHeaderHeight, which the touch listener uses to claim touches inside that band.
 */
package com.welrolix.convesationui.views

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DatestampItemDecoration (private val adapterAccess: AdapterAccess, private val recyclerAccess: RecyclerAccess): RecyclerView.ItemDecoration() {

    var stickyHeaderHeight: Int  = 0

    init {
        recyclerAccess.addOnItemTouchListener( object : RecyclerView.OnItemTouchListener {
            // Claiming touches at or above the header height keeps the rows drawn under the sticky
            // header from receiving them. Before the first draw the height is zero, so only y of
            // zero or less is claimed.
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean =
                    if (event.y <= stickyHeaderHeight)
                        true
                    else false

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        } )
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        parent.getChildAt(0)?.let {  topView ->

            val firstVisiblePosition = parent.getChildAdapterPosition(topView);
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return
            }

            getHeaderViewForItem(firstVisiblePosition, parent).let { stickyHeader ->

                fixLayoutSize(parent, stickyHeader)

                getChildInContact(parent, stickyHeader.bottom)?.let { contact ->

                    (if (adapterAccess.isHeader(parent.getChildAdapterPosition(contact)))
                        moveHeader(c, stickyHeader, contact)
                    else
                        drawHeader(c, stickyHeader))
                }
            }
        }
    }

    private fun getHeaderViewForItem(itemPosition : Int, parent: RecyclerView): View {
        val headerPosition = adapterAccess.getHeaderPositionForItem(itemPosition);
        val layoutResId = adapterAccess.getHeaderLayoutId(headerPosition);
        // The header is inflated again on every pass and is never added to the parent, so
        // fixLayoutSize must measure and lay it out by hand before it is drawn.
        val header = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false);
        adapterAccess.bindHeader(header, headerPosition);
        return header;
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0.0f, 0.0f)
        header.draw(c)
        c.restore()
    }

    private fun moveHeader(c: Canvas, currentHeader: View, nextHeader: View) {
        c.save()
        // For example, if the next header's top is at 30px and the current header is 50px tall,
        // drawing starts at y = -20, so the current header slides off as the next one comes up.
        c.translate(0f, (nextHeader.top - currentHeader.height).toFloat())
        currentHeader.draw(c)
        c.restore()
    }
    
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? =
            (0 until parent.childCount).firstNotNullOfOrNull {
                // Returns the first child whose vertical span contains the point, with the top
                // inclusive and the bottom exclusive. If no child matches, onDrawOver draws no
                // header.
                parent.getChildAt(it).takeIf { child -> child.bottom > contactPoint &&  child.top <= contactPoint }
            }


    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidth, childHeight)
        stickyHeaderHeight = view.measuredHeight;
        view.layout(0, 0, view.measuredWidth, stickyHeaderHeight)
    }

}
