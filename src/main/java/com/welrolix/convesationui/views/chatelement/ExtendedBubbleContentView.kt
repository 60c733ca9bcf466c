/*
 * Builds the chat bubble variant that adds an extra layout holding an options container and a
 * clickable "read more" label, and exposes that label's styling, placement and click behaviour
 * through the adapter methods. The extras binding is created by inflateExtras and is read by every
 * other member, so that call must come first. Margin and padding values given to it are in dp and
 * are converted to pixels here. Final per-element tweaks are left to a provider callback that
 * receives this view and the element model.
 */
package com.welrolix.convesationui.views.chatelement

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import com.welrolix.convesationui.databinding.UnifiedBubbleExtraBinding
import com.welrolix.convesationui.structure.elements.IncomingElementModel
import com.welrolix.convesationui.structure.providers.ReadmoreUIProvider
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.convesationui.views.adapters.ReadmoreAdapter
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.applyVisibility
import com.welrolix.sdkcore.utils.dpToPx

class ExtendedBubbleContentView @JvmOverloads constructor(
    context: Context,
    bottomStatusBar: Boolean = true,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BubbleContentView(context, bottomStatusBar, attrs, defStyleAttr), ExtendedBubbleContentAdapter, ReadmoreAdapter{

    /**
     * Late-initialised, so reading it through any other method before inflateExtras has run
     * throws.
     */
    lateinit var extrasBinding: UnifiedBubbleExtraBinding

    private constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : this(context, true, attrs, defStyleAttr)

    override fun inflateExtras() {
        // Inflates with attachToParent set to true, so the extra views become children of
        // bubbleView rather than being returned detached.
        extrasBinding = UnifiedBubbleExtraBinding.inflate(LayoutInflater.from(context), bubbleView, true)
    }

    override fun getOptionsContainer(): ViewGroup? {
        // Returns null rather than failing when the options root is not a ViewGroup.
        return extrasBinding.ceBubbleInternalOptions.root as? ViewGroup
    }

    override fun setReadmoreBackground(background: Drawable?) {
        extrasBinding.ceBubbleReadmoreContainer.background = background
    }

    override fun setReadmoreDrawable(
        leftDrawable: Drawable?,
        topDrawable: Drawable?,
        rightDrawable: Drawable?,
        bottomDrawable: Drawable?
    ) {
        extrasBinding.ceBubbleReadmoreText.setCompoundDrawablesWithIntrinsicBounds(
            leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }

    override fun setReadmoreDrawablePadding(padding: Int) {
        // Padding is given in dp, for example 4 becomes 4.dpToPx() pixels on the device.
        extrasBinding.ceBubbleReadmoreText.compoundDrawablePadding = padding.dpToPx()
    }

    override fun setReadmoreImageOnly() {
        extrasBinding.ceBubbleReadmoreText.also {
            if (it.compoundDrawables.isNotEmpty()) {
                it.text = ""
            }
        }
    }

    override fun enableReadmore(visible: Boolean, onPressed: (() -> Unit)?) {

        extrasBinding.ceBubbleReadmoreContainer.applyVisibility(visible)

        // Each call replaces the previous listener, which is still set when visible is false; a
        // click then runs nothing unless the control is visible and onPressed is non-null.
        extrasBinding.ceBubbleReadmoreText.setOnClickListener {
            onPressed?.takeIf { visible }?.apply {
                invoke()
                // drop the accessibility focus from the pressed "read more" view
                it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    override fun setReadmoreMargin(left: Int, top: Int, right: Int, bottom: Int) {
        (extrasBinding.ceBubbleReadmoreText.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            // Arguments are dp values; if the label's params are not MarginLayoutParams the call
            // does nothing.
            it.setMargins(left.dpToPx(), top.dpToPx(), right.dpToPx(), bottom.dpToPx())
        }
    }

    override fun alignReadmore(alignment: Int) {
        (extrasBinding.ceBubbleReadmoreText.layoutParams as? FrameLayout.LayoutParams)?.also {
            // Takes a Gravity-style constant and applies it only when the label sits in a
            // FrameLayout, otherwise nothing changes.
            it.gravity = alignment
        }
    }

    override fun setTextBackground(background: Drawable?) {
        // Does nothing when no chat text adapter is set.
        chatTextAdapter?.textBackground = background
    }

    override fun setReadmoreStyle(styleConfig: StyleConfig) {
        extrasBinding.ceBubbleReadmoreText.setStyleConfig(styleConfig)
    }

    override fun updateReadmore(uiConfigurations: ReadmoreUIProvider?, model: IncomingElementModel?) {
        // Hands this view and the model to the provider's customize callback; a null provider or
        // callback leaves the view unchanged.
        uiConfigurations?.customize?.invoke(this, model)
    }
}
