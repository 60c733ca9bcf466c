/*
 * Binds carousel chat element data to an optional CarouselInfoContainer. Each property setter
 * stores its value and immediately pushes it to the container, so when infoView is null only the
 * stored value changes. Setting elementController applies default text and timestamp styles. The
 * timestamp setter consults the controller, so the controller must be set before update for a
 * timestamp to be shown.
 */
package com.welrolix.convesationui.views.carousel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.sdkcore.utils.HtmlSpanParser
import com.welrolix.sdkcore.utils.toSpanned

open class CarouselInfoHolder(var infoView: CarouselInfoContainer? = null) : ElementControlledViewHolder {

    override fun getView(): View? = infoView?.getView()

    override fun getViewContext(): Context? = super.getViewContext()

    protected var icon: Drawable? = null
        set(value) {
            field = value
            infoView?.setIcon(value)
        }

    protected var timeStamp: Long? = null
        set(value) {
            field = value
            // A null timestamp leaves the view untouched. Otherwise the time is shown only when
            // the controller reports "TimestampDisplay" enabled, falling back to the feature
            // default; a null controller makes the comparison false and hides the timestamp.
            value?.let { timeStamp ->
                if (elementController?.isEnabled("TimestampDisplay",
                        UiConfigurations.FeaturesDefaults.isEnabled("TimestampDisplay")) == true){
                    infoView?.setTime(timeStamp)
                } else {
                    infoView?.enableTimestamp(false)
                }
            }
        }

    override var elementController: UIElementController? = null
        set(value) {
            field = value
            if (value != null && infoView != null)
                // Styles missing from the controller fall back to empty style objects, and nothing
                // is applied while infoView is null.
                infoView?.setDefaultStyle(
                    value.textStyleConfig ?: StyleConfig.empty(),
                    value.timestampStyle ?: TimestampStyle.empty()
                )
        }

    protected var text: Spanned = "".toSpanned()
        set(value) {
            field = value
            infoView?.setText(value)
        }

    /**
     * Data that is not a CarouselChatElement is ignored and leaves the previous values. Content
     * for which fromHtml returns null becomes empty text, so the previously shown text is
     * replaced.
     */
    override fun update(data: Any?): CarouselInfoHolder {
        (data as? CarouselChatElement)?.let {
            timeStamp = it.timestamp()
            text = HtmlSpanParser.fromHtml(it.content) ?: "".toSpanned()
        }
        return this
    }

    override fun clear() {
        super.clear()
    }
}
