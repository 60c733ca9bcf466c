/*
 * Lays out a chat bubble row in a ConstraintLayout: an avatar, a bubble holding the message text,
 * and, when requested, a status bar below the bubble. Text, style and status calls are forwarded
 * to an ElementContentAdapter chosen during construction. Every alignment call clones the current
 * ConstraintSet, edits it and applies it back, so each call builds on the constraints left by
 * earlier ones. contentAlignment, set by setComponentAlignment, steers later avatar margins and
 * status bar placement. The status bar placement chosen in setStatusbarAlignment only takes effect
 * on each later setTime.
 */
package com.welrolix.convesationui.views.chatelement

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welrolix.convesationui.R
import com.welrolix.convesationui.databinding.UnifiedBubbleChatTextBinding
import com.welrolix.convesationui.databinding.UnifiedBubbleContentViewBinding
import com.welrolix.convesationui.databinding.UnifiedBubbleTextBinding
import com.welrolix.convesationui.structure.ElementContentAdapter
import com.welrolix.convesationui.structure.StatusbarAdapter
import com.welrolix.convesationui.structure.getConstraintEndCompat
import com.welrolix.convesationui.structure.getConstraintStartCompat
import com.welrolix.convesationui.utils.linkUrlAction
import com.welrolix.convesationui.views.BottomStatusbarView
import com.welrolix.convesationui.views.BottomedStatusbarElementAdapter
import com.welrolix.convesationui.views.StatusIconConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

/**
 * bottomStatusBar is read once, by prepareContentAdapter during construction, so it fixes which
 * content layout the view keeps for its lifetime.
 */
open class BubbleContentView @JvmOverloads constructor(context: Context,
                                                          private val bottomStatusBar: Boolean = true,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BubbleContentAdapter {

    private lateinit var bubbleViewBinding: UnifiedBubbleContentViewBinding

    /**
     * Null only until construction finishes; the forwarding methods use safe calls, so they do
     * nothing while it is null.
     */
    protected var chatTextAdapter : ElementContentAdapter? = null
    protected var avatarView: ImageView? = null

    /**
     * Starts as START|BOTTOM, so isAlignedRTL and isAlignedTop both return false until the
     * alignment is changed.
     */
    protected var contentAlignment = Gravity.START or Gravity.BOTTOM
        private set

    /**
     * -1 matches no branch in needsToAdapt or the placement lambda, so the status bar is not
     * repositioned before setStatusbarAlignment is called.
     */
    private var statusBarAlignment : Int = -1

    /**
     * Changes only the stored flags; unlike setComponentAlignment, it does not reposition the
     * avatar or the bubble.
     */
    protected fun contentAlignment(contentAlignment : Int) {
        this.contentAlignment = contentAlignment
    }

    /**
     * Non-null only in bottomStatusBar mode; all status bar constraint code is skipped when it is
     * null.
     */
    private var bottomStatusbarView: View? = null

    /**
     * Built by setStatusbarAlignment and run by setTime, so the status bar is placed against the
     * views as measured at that moment.
     */
    private var adaptStatusToText: (()->Unit)? = null

    private constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, true, attrs, defStyleAttr) {
    }

    /**
     * Runs after the property initializers above. It also runs before any subclass property is
     * initialized, and that includes code in an overridden inflateExtras.
     */
    init {
        if (layoutParams == null){
            layoutParams = ViewsLayoutParams.bubbleDefaultLayoutParams
        }

        val inflater = LayoutInflater.from(context)

        bubbleViewBinding = UnifiedBubbleContentViewBinding.inflate(inflater, this)
        inflateBubbleContent()
    }

    private fun addBottomAlignment(constraintSet: ConstraintSet){
        avatarView?.also {avatar ->

            constraintSet.setVerticalBias(avatar.id, 1f)
        }

        constraintSet.setVerticalBias(bubbleView.id, 1f)
    }

    /**
     * Pins the avatar to the parent's start (id 0 is ConstraintSet.PARENT_ID) and lays the bubble
     * between the avatar barrier and the parent end. Bias 0 keeps the bubble against the avatar,
     * and the status bar, also start-biased, spans from the bubble's start to the parent end.
     */
    private fun addLTRAlignment(constraintSet: ConstraintSet){
        avatarView?.also { avatar ->
            constraintSet.connect(avatar.id, getConstraintStartCompat(), 0, getConstraintStartCompat())
            // The set is cloned from the current layout, so without this clear an end connection
            // left by an earlier RTL alignment would stay in place.
            constraintSet.clear(avatar.id, getConstraintEndCompat())
            constraintSet.setHorizontalBias(avatar.id, 0f)
        }

        constraintSet.connect(bubbleView.id, getConstraintStartCompat(), bubbleViewBinding.barrierIconEnd.id, getConstraintEndCompat())
        constraintSet.connect(bubbleView.id, getConstraintEndCompat(), 0, getConstraintEndCompat())
        constraintSet.setHorizontalBias(bubbleView.id, 0f)

            bottomStatusbarView?.also { statusbarView ->
                constraintSet.connect(
                    statusbarView.id,
                    getConstraintStartCompat(),
                    bubbleView.id,
                    getConstraintStartCompat()
                )
                constraintSet.connect(
                    statusbarView.id,
                    getConstraintEndCompat(),
                    0,
                    getConstraintEndCompat()
                )

                constraintSet.setHorizontalBias(statusbarView.id, 0f)
            }
    }

    /**
     * Mirror of addLTRAlignment: the avatar sits at the parent's end, and the bubble and status
     * bar are end-biased toward it.
     */
    private fun addRTLAlignment(constraintSet: ConstraintSet){
        avatarView?.also { avatar ->
            constraintSet.connect(avatar.id, getConstraintEndCompat(), 0, getConstraintEndCompat())
            constraintSet.clear(avatar.id, getConstraintStartCompat())
            constraintSet.setHorizontalBias(avatar.id, 1f)
        }

        constraintSet.connect(bubbleView.id, getConstraintEndCompat(), bubbleViewBinding.barrierIconStart.id, getConstraintStartCompat())
        constraintSet.connect(bubbleView.id, getConstraintStartCompat(), 0, getConstraintStartCompat())
        constraintSet.setHorizontalBias(bubbleView.id, 1f)

            bottomStatusbarView?.also { statusbarView ->
                constraintSet.connect(
                    statusbarView.id,
                    getConstraintStartCompat(),
                    0,
                    getConstraintStartCompat()
                )
                constraintSet.connect(
                    statusbarView.id,
                    getConstraintEndCompat(),
                    bubbleView.id,
                    getConstraintEndCompat()
                )
                constraintSet.setHorizontalBias(statusbarView.id, 1f)
            }
    }

    /**
     * Bias 0 moves avatar and bubble to the top of their vertical range; addBottomAlignment does
     * the same with bias 1.
     */
    private fun addTopAlignment(constraintSet: ConstraintSet){

        avatarView?.also {avatar ->
            constraintSet.setVerticalBias(avatar.id, 0f)
        }

        constraintSet.setVerticalBias(bubbleView.id, 0f)
   }

    protected val bubbleView: ViewGroup
        get() = bubbleViewBinding.ceBubbleBack

    /**
     * The avatar and the content adapter are set before inflateExtras runs, so subclass extras can
     * already use chatTextAdapter and bottomStatusbarView.
     */
    protected fun inflateBubbleContent(){

        avatarView = bubbleViewBinding.ceBubbleIcon

        inflateStatusbar()
        inflateExtras()

        requestLayout()
    }

    protected open fun inflateExtras() {}

    private fun inflateStatusbar(){
        chatTextAdapter = prepareContentAdapter()
    }

    /**
     * Returns true when the status bar should sit on the side opposite its requested alignment.
     * Both views are measured with UNSPECIFIED specs to get their natural widths. The result is
     * true only when the content is aligned to the other side and the text is no wider than the
     * status bar. Example: alignment START, contentAlignment BOTTOM|END, text 40px, status bar
     * 120px gives true; a text of 200px gives false.
     */
    private fun needsToAdapt(elementContentAdapter: ElementContentAdapter?, statusBarAlignment: GravityInt): Boolean{

        return (elementContentAdapter as? BottomedStatusbarElementAdapter)?.textView?.let { textView ->

            val adapt = bottomStatusbarView?.let { statusBarView ->

                statusBarView.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )
                textView.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )


                when (statusBarAlignment) {

                    // The mask must reproduce every bit of Gravity.END, so BOTTOM|END matches and
                    // BOTTOM|START does not.
                    Gravity.START -> {
                        (contentAlignment and Gravity.END) == Gravity.END
                                && textView.measuredWidth <= statusBarView.measuredWidth
                    }

                    Gravity.END -> {
                        (contentAlignment and Gravity.START) == Gravity.START
                                && textView.measuredWidth <= statusBarView.measuredWidth
                    }
                    else -> null
                }

            }

            // A missing status bar, or an alignment other than START or END, ends up as false
            // here.
            adapt ?: false

        } ?: false

    }


    /**
     * Both branches attach their layout to bubbleView, which makes the text view a child of the
     * bubble. The cast to StatusbarAdapter requires the stub to inflate a BottomStatusbarView.
     */
    private fun prepareContentAdapter(): ElementContentAdapter =
        if (bottomStatusBar) {
            val textView = UnifiedBubbleTextBinding.inflate(
                    LayoutInflater.from(context),
                    bubbleView,
                    true
            ).ceBubbleContentTextView

            bubbleViewBinding.ceBubbleDetailsStub.also {
                // The layout must be set before inflate(), and a ViewStub can be inflated only
                // once.
                it.layoutResource = R.layout.unified_bubble_bottom_statusbar
                bottomStatusbarView = it.inflate() as? BottomStatusbarView
            }

            BottomedStatusbarElementAdapter(textView, bottomStatusbarView as StatusbarAdapter)

        } else {

            // Here the inflated chat-text view is itself the adapter, and no status bar view
            // exists.
            UnifiedBubbleChatTextBinding.inflate(
                LayoutInflater.from(context),
                bubbleView,
                true
            ).ceBubbleContentChatText
        }


    override fun clear() {
        super.clear()
        chatTextAdapter?.clear()
    }

    override fun enableStatusView(enable: Boolean) {
        chatTextAdapter?.enableStatus(enable)
    }

    override fun enableStatusbar(enable: Boolean) {
        chatTextAdapter?.enableStatusbar(enable)
    }

    override fun enableTimestampView(enable: Boolean) {
        chatTextAdapter?.enableTimestamp(enable)
    }

    /**
     * Reads false and drops writes while no adapter exists.
     */
    override var adaptSelectableText: Boolean
        get() = chatTextAdapter?.adaptSelectableText ?: false
        set(value) {
            chatTextAdapter?.adaptSelectableText = value
        }

    override fun setAvatar(avatar: Drawable?) {
        avatarView?.setImageDrawable(avatar)
    }

    /**
     * Reads contentAlignment, so call it after setComponentAlignment, which does not recompute
     * these margins. left and right are the avatar's own sides. In LTR, left is the avatar's outer
     * margin and right is the gap before the bubble; in RTL, right is the outer margin and left is
     * the gap. Example, LTR with left 8 and right 4: the avatar sits 8 from the start edge and the
     * bubble 4 past the avatar barrier.
     */
    override fun setAvatarMargins(left: Int, top: Int, right: Int, bottom: Int) {

        avatarView?.also {avatar ->

            val set = ConstraintSet()
            set.clone(this@BubbleContentView)

            set.setMargin(avatar.id, 4, bottom)
            set.setMargin(avatar.id, 3, top)

            if (isAlignedRTL()){
                set.setMargin(avatar.id, getConstraintEndCompat(),right)
                set.setMargin(avatar.id, getConstraintStartCompat(),0)

                set.setMargin(bubbleView.id, getConstraintEndCompat(), left)
                set.setMargin(bubbleView.id, getConstraintStartCompat(),0)
            } else {
                set.setMargin(avatar.id, getConstraintStartCompat(),left)
                set.setMargin(avatar.id, getConstraintEndCompat(),0)

                set.setMargin(bubbleView.id, getConstraintStartCompat(), right)
                set.setMargin(bubbleView.id, getConstraintEndCompat(),0)
            }

            // When top-aligned, the bubble's side 4 follows the avatar and the avatar follows
            // barrierIconBottom; otherwise the avatar follows the bubble and the bubble follows
            // the barrier.
            if (isAlignedTop()){
                set.connect(bubbleView.id, 4, avatar.id, 4)
                set.connect(avatar.id, 4, bubbleViewBinding.barrierIconBottom.id, 4)
            } else {
                set.connect(avatar.id, 4, bubbleView.id, 4)
                set.connect(bubbleView.id, 4, bubbleViewBinding.barrierIconBottom.id, 4)
            }

            set.applyTo(this)
        }
    }

    /**
     * Overrides View.setBackground so the drawable goes on the bubble rather than on the whole
     * row.
     */
    override fun setBackground(background: Drawable?) {
        bubbleView.background = background
    }

    override fun setBubblePadding(left: Int, top: Int, right: Int, bottom: Int) {
        bubbleView.setPadding(left, top, right, bottom)
    }

    /**
     * Only the four corner combinations change constraints; for example, TOP|END gives RTL
     * placement with top bias. Any other value is still stored, and the cloned set is applied
     * unchanged.
     */
    override fun setComponentAlignment(alignment: Int) {

        // Stored first, so later setAvatarMargins and status bar placement read the new value.
        contentAlignment = alignment
        val set = ConstraintSet()
        set.clone(this)

        when (alignment) {
            Gravity.TOP or Gravity.START -> {
                addLTRAlignment(set)
                addTopAlignment(set)
            }
            Gravity.TOP or Gravity.END -> {
                addRTLAlignment(set)
                addTopAlignment(set)
            }
            Gravity.BOTTOM or Gravity.START -> {
                addLTRAlignment(set)
                addBottomAlignment(set)
            }

            Gravity.BOTTOM or Gravity.END -> {
                addRTLAlignment(set)
                addBottomAlignment(set)
            }

        }

        set.applyTo(this)
    }

    override fun setDefaultStyle(styleConfig: StyleConfig, timestampStyle: TimestampStyle) {
        chatTextAdapter?.setDefaultStyle(styleConfig, timestampStyle)
    }

    override fun setLinkTextColor(color: Int) {
        chatTextAdapter?.setLinkTextColor(color)
    }

    /**
     * Element margins are applied as this layout's padding, so they surround the avatar and the
     * bubble together.
     */
    override fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
        requestLayout()
    }

    override fun setStatus(status: Int, statusText: String?) {
        chatTextAdapter?.setStatus(status, statusText)
    }

    override fun setStatusIconConfig(statusIcon: StatusIconConfig?) {
        chatTextAdapter?.setStatusIconConfig(statusIcon)
    }

    override fun setStatusMargins(left: Int, top: Int, right: Int, bottom: Int) {
        chatTextAdapter?.setStatusMargins(left, top, right, bottom)
    }

    override fun setStatusViewTextStyle(statusStyle: StyleConfig) {
        chatTextAdapter?.setStatusTextStyle(statusStyle)
    }

    /**
     * When a status bar exists, this only builds the placement; nothing moves until setTime
     * invokes it. The lambda reads statusBarAlignment and contentAlignment when it runs, not when
     * it is built, and clones the current constraints on each run.
     */
    override fun setStatusbarAlignment(alignment: GravityInt) {
        statusBarAlignment = alignment

        bottomStatusbarView?.also { statusbarView ->

            adaptStatusToText = {

                ConstraintSet().also{ set ->
                    set.clone(this)

                    // pins the statusbar to the bubble's start
                    val adaptEndAlignment = {
                        set.connect(statusbarView.id, ConstraintSet.LEFT, bubbleView.id, ConstraintSet.LEFT)
                        set.connect(statusbarView.id, getConstraintStartCompat(), bubbleView.id, getConstraintStartCompat())

                        set.clear(statusbarView.id, ConstraintSet.RIGHT)
                        set.clear(statusbarView.id, getConstraintEndCompat())
                    }

                    // pins the statusbar to the bubble's end
                    val adaptStartAlignment = {
                        set.connect(statusbarView.id, ConstraintSet.RIGHT, bubbleView.id, ConstraintSet.RIGHT)
                        set.connect(statusbarView.id, getConstraintEndCompat(), bubbleView.id, getConstraintEndCompat())

                        set.clear(statusbarView.id, ConstraintSet.LEFT)
                        set.clear(statusbarView.id, getConstraintStartCompat())
                    }

                    // START normally pins the bar to the bubble's start through adaptEndAlignment,
                    // and END pins it to the bubble's end through adaptStartAlignment.
                    // needsToAdapt flips either choice.
                    when (statusBarAlignment) {

                        // Connects both the absolute and the relative side pairs to the bubble
                        // with bias 0.5, which centres the bar under it.
                        Gravity.CENTER_HORIZONTAL -> {
                            set.connect(
                                statusbarView.id,
                                getConstraintStartCompat(),
                                bubbleView.id,
                                getConstraintStartCompat()
                            )
                            set.connect(statusbarView.id, ConstraintSet.LEFT, bubbleView.id, ConstraintSet.LEFT)

                            set.connect(
                                statusbarView.id,
                                getConstraintEndCompat(),
                                bubbleView.id,
                                getConstraintEndCompat()
                            )
                            set.connect(statusbarView.id, ConstraintSet.RIGHT, bubbleView.id, ConstraintSet.RIGHT)

                            set.setHorizontalBias(statusbarView.id, 0.5f)
                        }

                        Gravity.START -> {

                            if (needsToAdapt(chatTextAdapter, statusBarAlignment))
                                adaptStartAlignment()
                            else
                                adaptEndAlignment()
                        }

                        Gravity.END -> {

                            if (needsToAdapt(chatTextAdapter, statusBarAlignment))
                                adaptEndAlignment()
                            else
                                adaptStartAlignment()
                        }
                        else -> {}
                    }

                    // Also applied for unmatched alignments; in that case it re-applies the set as
                    // cloned.
                    set.applyTo(this)
                }
            }
        }
    }

    override fun setStatusbarComponentsAlignment(alignment: GravityInt) {
        chatTextAdapter?.setStatusbarAlignment(alignment)
    }

    override fun setText(text: Spanned, onLinkPress : ((String)-> Unit)?) {

        chatTextAdapter?.text = text

        // LinkMovementMethod is installed only when linkUrlAction returns a number above zero.
        text.linkUrlAction( onLinkPress ).takeIf {  it > 0 }?.also{
            chatTextAdapter?.setMovementMethod(LinkMovementMethod.getInstance())
        }

    }

    override fun setTextAlignment(hAlignment: Int, vAlignment: Int) {
        // The two gravities are or-ed into one value, for example START with TOP.
        chatTextAdapter?.setTextAlignment(hAlignment or vAlignment)
    }

    override fun setTextMargins(left: Int, top: Int, right: Int, bottom: Int) {
        chatTextAdapter?.setMargins(left, top, right, bottom)
    }

    override fun setTextPadding(left: Int, top: Int, right: Int, bottom: Int) {
        chatTextAdapter?.setPadding(left, top, right, bottom)
    }

    override fun setTextStyle(styleConfig: StyleConfig) {
        chatTextAdapter?.setStyle(styleConfig)
    }

    override fun setTime(time: Long) {
       chatTextAdapter?.setTime(time)
        // Re-runs the status bar placement after the time changes, because needsToAdapt compares
        // freshly measured widths.
        adaptStatusToText?.invoke()
    }

    override fun setTimestampStyle(timestampStyle: TimestampStyle) {
        // Sends StyleConfig.empty() as the text style together with the timestamp style.
        chatTextAdapter?.setStyle(StyleConfig.empty(), timestampStyle)
    }

    override fun setStatusIconConfig(styleIdRes: Int) {
        chatTextAdapter?.setStatusIconConfig(styleIdRes)
    }

    /**
     * True only for exactly BOTTOM|END or TOP|END; END alone counts as LTR.
     */
    protected fun isAlignedRTL() = contentAlignment == (Gravity.BOTTOM or Gravity.END) ||
            contentAlignment == ( Gravity.TOP or Gravity.END)

    /**
     * True only for exactly TOP|END or TOP|START; infix or binds tighter than ==.
     */
    protected fun isAlignedTop() =  contentAlignment == ( Gravity.TOP or Gravity.END) ||
            contentAlignment == Gravity.TOP or Gravity.START
}
