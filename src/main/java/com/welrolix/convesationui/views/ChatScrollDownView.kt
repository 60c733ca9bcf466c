/*
 * Shows or hides a scroll-down button as the list scrolls, using the view's isEnabled flag as the
 * shown or hidden state. The hide and show methods fade the button only when the flag holds the
 * opposite state. They flip the flag before animating, so repeated scroll callbacks do not restart
 * a fade. onScrolled reads the last visible position from a weakly held LinearLayoutManager, and a
 * click calls onButtonClicked and then hides the button.
 */
package com.welrolix.convesationui.views

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import com.welrolix.convesationui.R
import com.welrolix.convesationui.abstractViewsAndListeners.AutoScrollAdapter
import com.welrolix.convesationui.abstractViewsAndListeners.ScrollableView
import com.welrolix.sdkcore.utils.weakReference

import java.lang.ref.WeakReference

class ChatScrollDownView(val view: View, linearLayoutManager: LinearLayoutManager, scrollable: ScrollableView)
    : AutoScrollAdapter (scrollable) {


    private var previousFirstItem: Int = 0
    /**
     * Once the manager is collected, lastVisibleItem falls back to -1 and onScrolled returns
     * without changing the button.
     */
    private val linearLayoutManagerRef: WeakReference<LinearLayoutManager> = linearLayoutManager.weakReference()

    init {
        view.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                this@ChatScrollDownView.onButtonClicked()
                hideScrollDownButton()
            }
        })

        view.setBackgroundResource(R.drawable.scrolldown_icon)
        // Starts transparent and disabled, so the first scroll that ends above the bottom range
        // shows it.
        setVisibility(View.INVISIBLE)
    }

    private fun hideScrollDownButton() {
        view.takeIf { view.isEnabled }?.apply {
            isEnabled = false
            // When the fade ends, setVisibility sets the final alpha, enabled and clickable
            // values.
            animate()
                    .setInterpolator(AccelerateInterpolator())
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction{ this@ChatScrollDownView.setVisibility(View.INVISIBLE) }
        }

    }

    private fun showScrollDownButton() {

        view.takeIf { !view.isEnabled }?.apply {

            isEnabled = true

            // A 60 ms start delay comes before the 250 ms fade-in.
            animate()
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .alpha(1f)
                    .setStartDelay(60)
                    .setDuration(250)
                    .withEndAction{ this@ChatScrollDownView.setVisibility(View.VISIBLE) }
        }
    }

    override fun onScrolled(scrollableView: View, x: Int, y: Int) {

        val lastVisibleItem = linearLayoutManagerRef.get()?.findLastVisibleItemPosition() ?: -1
        if (lastVisibleItem == -1) {
            return
        }

        val itemCount = linearLayoutManagerRef.get()?.itemCount ?: 0

        // the last `delta` items count as the bottom of the list
        val uiRange = (itemCount - delta)..itemCount

        // For example, with 50 items and delta 3 the range is 47..50: a last visible item of 48
        // hides an enabled button, and 40 shows a disabled one.
        if (this.view.isEnabled && uiRange.contains(lastVisibleItem)) {

            hideScrollDownButton()

        } else if (lastVisibleItem < uiRange.first && !this.view.isEnabled) {

            showScrollDownButton()

        } else {
            return
        }

        previousFirstItem = lastVisibleItem
    }

    override fun setVisibility(state : Int) {
        when (state) {
            View.VISIBLE -> {
                with(view) {
                    alpha = 1f
                    isEnabled = true
                    isClickable = true
                }
            }
            else -> {
                with(view) {
                    alpha = 0f
                    isEnabled = false
                    isClickable = false
                    // Clears accessibility focus so a screen reader does not stay on the hidden
                    // button.
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS,null)
                }
            }
        }
    }
}
