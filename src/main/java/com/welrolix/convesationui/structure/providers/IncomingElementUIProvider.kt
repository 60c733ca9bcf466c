/*
 * Builds view holders for incoming chat bubbles and carousels. A factory (overrideFactory,
 * BubbleFactory by default) creates the bubble adapter, which goes through the readmore provider
 * and the inherited configure step before being wrapped in an ExtendedBubbleContentHolder. A
 * ChatElementView builder then prepares its holders, applies each one onto the created view and
 * customizes the display. The carousel path follows the same steps with a plain adapter plus a
 * carousel items area. The customize hook adds an agent avatar for live elements and
 * persistent-option styling, and the child providers are held as fields.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.elements.CarouselChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.IncomingElementModel
import com.welrolix.convesationui.viewholder.ChatBubbleComponentViewHolder
import com.welrolix.convesationui.viewholder.base.ChatElementViewHolder
import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.convesationui.views.OptionActionListener
import com.welrolix.convesationui.views.StatusIconConfig
import com.welrolix.convesationui.views.adapters.BubbleContentUIAdapter
import com.welrolix.convesationui.views.adapters.ExtendedBubbleContentUIAdapter
import com.welrolix.convesationui.views.adapters.ReadmoreAdapter
import com.welrolix.convesationui.views.carousel.CarouselView
import com.welrolix.convesationui.views.carousel.CarouselViewHolder
import com.welrolix.convesationui.views.chatelement.BubbleContentAdapter
import com.welrolix.convesationui.views.chatelement.BubbleFactory
import com.welrolix.convesationui.views.chatelement.ChatElementComponentHolder
import com.welrolix.convesationui.views.chatelement.ChatElementView
import com.welrolix.convesationui.views.chatelement.ExtendedBubbleContentAdapter
import com.welrolix.convesationui.views.chatelement.ExtendedBubbleContentHolder
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

/**
 * The type arguments tie together the factory type used for overrideFactory, the adapter type
 * handed to customize and the model type customize reads.
 */
class IncomingElementUIProvider(context: Context) : UIProvider<IncomingElementUIProvider.IncomingBubbleFactory, BubbleContentUIAdapter, IncomingElementModel>() {

    /**
     * Each child provider is created once per provider instance; readmoreUIProvider is applied to
     * every extended incoming adapter, carouselUIProvider builds carousel item areas, and
     * persistentOptionsUIProvider styles bubbles that have persistent options.
     */
    val persistentOptionsUIProvider = PersistentOptionsUIProvider()

    val quickOptionsUIProvider = QuickOptionUIProvider()

    val feedbackUIProvider = FeedbackUIProvider()

    val carouselUIProvider = CarouselItemsUIProvider()

    val readmoreUIProvider = ReadmoreUIProvider(context)

    /**
     * createIncoming supplies the plain adapter used for carousels, and createExtendedIncoming
     * supplies the one used for ordinary incoming bubbles.
     */
    interface IncomingBubbleFactory {

        fun createIncoming(context: Context): BubbleContentAdapter
        fun createExtendedIncoming(context: Context): ExtendedBubbleContentAdapter
    }

    /**
     * Both inject methods read this on every call, so replacing it affects every holder built
     * afterwards.
     */
    override var overrideFactory: IncomingBubbleFactory = BubbleFactory

    init {
        // Stores the SDK incoming customization from BubbleFactory as the base configuration
        // lambda at construction, before any holder can be requested.
        baseConfig = { BubbleFactory.applySDKIncomingCustomization(it) }
    }

    /**
     * A fresh component is built on every call and no data element is passed, so holders are
     * applied with null data on this path.
     */
    fun internal_getIncomingViewHolder(context: Context, controller: UIElementController): ChatElementViewHolder {
        return ChatBubbleComponentViewHolder(injectCustomIncomingElement(context), controller)
    }

    fun internal_getIncomingCarouselViewHolder(context: Context, controller: UIElementController): ChatElementViewHolder {
        return ChatBubbleComponentViewHolder(injectCustomCarousel(context), controller)
    }

    fun internal_getIncomingBubbleHolder(bubbleContentAdapter: BubbleContentAdapter): ExtendedBubbleContentHolder {
        return ExtendedBubbleContentHolder(bubbleContentAdapter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun injectCustomIncomingElement(context: Context, dataElement: ContentChatElement? = null): ChatElementComponentHolder {

        val incomingCmpBuilder = ChatElementView.IncomingBuilder()

        // The extended adapter must also be a ReadmoreAdapter, or this cast throws
        // ClassCastException; readmore setup runs before configure.
        val inAdapter = overrideFactory.createExtendedIncoming(context)
        readmoreUIProvider.configure(inAdapter as ReadmoreAdapter)
        // The result of configure is cast back to ExtendedBubbleContentAdapter, so configure has
        // to return an adapter of that kind.
        val concreteAdapter = configure(inAdapter) as ExtendedBubbleContentAdapter
        val bubble = internal_getIncomingBubbleHolder(concreteAdapter)

        incomingCmpBuilder.bubbleView(bubble)

        // Holders are prepared only after the bubble view is set, and chatElementView and holders
        // are read only after this call.
        incomingCmpBuilder.prepareHolders(context)

        // falls back to a reflectively created view when the builder provides none
        var returnComponent: ChatElementView = (incomingCmpBuilder.chatElementView as? ChatElementView
            ?: ChatElementView::class.java.getConstructor(Context::class.java).newInstance(context))

        incomingCmpBuilder.apply {
            // Entries whose holder is null are skipped; the rest are applied by id onto the same
            // view, with dataElement passed through.
            holders.forEach { element ->
                element.holder?.let {
                    applyHolder(returnComponent, it, element.id, dataElement)
                }
            }
        }
        returnComponent.requestLayout()
        // customizeDisplay may return a different view, and its result is what goes into the view
        // holder.
        returnComponent = incomingCmpBuilder.customizeDisplay(returnComponent)
        return returnComponent
    }

    @Suppress("UNCHECKED_CAST")
    private fun injectCustomCarousel(context: Context, carouselChatData: CarouselChatElement? = null, optionListener: OptionActionListener? = null): CarouselViewHolder {
        val incomingCmpBuilder = ChatElementView.CarouselBuilder()
        // Carousels use the plain incoming adapter and skip the readmore step.
        val bubble: BubbleContentAdapter = configure(overrideFactory.createIncoming(context)) as BubbleContentAdapter
        incomingCmpBuilder.bubbleView(internal_getIncomingBubbleHolder(bubble))
        // The items area is built from carouselChatData, which is null when reached through
        // internal_getIncomingCarouselViewHolder.
        incomingCmpBuilder.carouselItemsView(carouselUIProvider.internal_getCarouselItemsArea(context, carouselChatData))

        incomingCmpBuilder.prepareHolders(context)

        var returnComponent = (incomingCmpBuilder.chatElementView as? CarouselView ?: CarouselView::class.java.getConstructor(Context::class.java).newInstance(context))

        incomingCmpBuilder.apply {
            holders.forEach { element ->
                element.holder?.let {
                    applyHolder(returnComponent, it, element.id, carouselChatData)
                }
            }
        }
        returnComponent.requestLayout()
        // The customized view must still be a CarouselView, or this cast throws.
        returnComponent = incomingCmpBuilder.customizeDisplay(returnComponent) as CarouselView

        // setCarouselItemOptionListener yields the returned CarouselViewHolder; the listener is
        // null on the internal path.
        return returnComponent.setCarouselItemOptionListener(optionListener)
    }

    /**
     * A null model returns the adapter untouched. For a model whose scope isLive is true and which
     * has two persistent options, the agent drawable becomes the avatar and the persistent-options
     * style runs on the adapter. If the adapter is not an ExtendedBubbleContentUIAdapter, null is
     * passed instead. An empty options list skips the styling.
     */
    override var customize: ((BubbleContentUIAdapter, IncomingElementModel?) -> BubbleContentUIAdapter)? = { bubbleAdapter, elemModel ->

        elemModel?.let { elemModel ->

            if (elemModel.elemScope.isLive) bubbleAdapter.setAvatar(ContextCompat.getDrawable(bubbleAdapter.uiContext, R.drawable.agent))

            elemModel.elemPersistentOptions?.let { persistentOptions ->
                if (persistentOptions.isNotEmpty()) {
                    persistentOptionsUIProvider.contentStyleConfig.invoke(bubbleAdapter as? ExtendedBubbleContentUIAdapter)
                }
            }
        }

        bubbleAdapter
    }

    /**
     * A private adapter that records settings in its own fields. By default, status, statusbar and
     * timestamp display are enabled, content is aligned bottom-start, text is aligned start-top,
     * margins are zero and styles are empty.
     */
    private class Config(override val uiContext: Context) : ExtendedBubbleContentUIAdapter {

        private var avatar: Drawable? = null

        fun avatar(): Drawable? { return avatar}

        override var adaptSelectableText: Boolean = true

        override fun enableStatusView(enable: Boolean) {
            enableStatusDisplay = enable
        }

        override fun enableStatusbar(enable: Boolean) {
            enableStatusbarDisplay = enable
        }

        override fun enableTimestampView(enable: Boolean) {
            enableTimestamp = enable
        }

        private var background: Drawable? = null

        override fun setBackground(background: Drawable?) {
            this.background = background
        }

        /**
         * Writes the same field as setAvatar, so whichever is called last wins.
         */
        fun avatar(avatar: Drawable?) {
            this.avatar = avatar
        }

        override fun setAvatar(avatar: Drawable?) {
            this.avatar = avatar
        }

        override fun setComponentAlignment(alignment: Int) {
            contentAlignment = alignment
        }

        override fun setStatusbarAlignment(alignment: Int) {
            statusbarAlignment = alignment
        }

        override fun setStatusbarComponentsAlignment(alignment: Int) {
            statusbarComponentsAlignment = alignment
        }

        /**
         * Margin arrays keep the order left, top, right, bottom.
         */
        override fun setAvatarMargins(left: Int, top: Int, right: Int, bottom: Int) {
            avatarMargins = intArrayOf(left, top, right, bottom)
        }

        private var margins: IntArray = intArrayOf(0, 0, 0, 0)

        override fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
            margins = intArrayOf(left, top, right, bottom)
        }

        private var avatarMargins: IntArray = intArrayOf(0, 0, 0, 0)

        override fun setBubblePadding(left: Int, top: Int, right: Int, bottom: Int) {

        }

        override fun setTextPadding(left: Int, top: Int, right: Int, bottom: Int) {
        }

        override fun setTextMargins(left: Int, top: Int, right: Int, bottom: Int) {
        }

        override fun setTextAlignment(hAlignment: Int, vAlignment: Int) {
            textAlignment = hAlignment to vAlignment
        }

        private var textStyleConfig: StyleConfig = StyleConfig.empty()

        private var timestampStyleConfig: TimestampStyle = TimestampStyle.empty()

        override fun setDefaultStyle(styleConfig: StyleConfig, timestampStyle: TimestampStyle) {

        }

        override fun setTextStyle(styleConfig: StyleConfig) {
            textStyleConfig = styleConfig
        }

        override fun setTimestampStyle(timestampStyle: TimestampStyle) {
            timestampStyleConfig = timestampStyle
        }

        private var statusTextStyle: StyleConfig = StyleConfig.empty()

        private var statusTextMargins: IntArray = intArrayOf(0, 0, 0, 0)

        override fun setStatusIconConfig(statusIcon: StatusIconConfig?) {
        }

        /**
         * statusStyleRes stays at -1 until a style resource is given here.
         */
        override fun setStatusIconConfig(styleIdRes: Int) {
            this.statusStyleRes = styleIdRes
        }

        override fun setStatusMargins(left: Int, top: Int, right: Int, bottom: Int) {
            statusTextMargins = intArrayOf(left, top, right, bottom)
        }

        override fun setStatusViewTextStyle(statusStyle: StyleConfig) {
            statusTextStyle = statusStyle
        }

        /**
         * Both overrides delegate to the interface's default implementations.
         */
        override fun setTextBackground(drawable: Drawable?) {
            super.setTextBackground(drawable)
        }

        override fun setLinkTextColor(color: Int) {
            super.setLinkTextColor(color)
        }

        private var enableTimestamp: Boolean = true

        private var enableStatusDisplay: Boolean = true

        private var readmoreStyleConfig: StyleConfig = StyleConfig.empty()

        private var statusbarComponentsAlignment: Int = Gravity.START

        private var statusbarAlignment: Int = Gravity.START

        private var contentAlignment: Int = Gravity.BOTTOM or Gravity.START

        private var enableStatusbarDisplay: Boolean = true

        private var statusStyleRes: Int = -1

        private var textAlignment: Pair<Int, Int> = Gravity.START to Gravity.TOP
    }
}
