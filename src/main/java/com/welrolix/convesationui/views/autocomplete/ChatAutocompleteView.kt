/*
 * Sets up the bar in init with the upload button hidden and a send component for no voice support,
 * built by the default factory. Each update then copies the callbacks and flags, switches
 * autocomplete on or off and rebuilds the send component only when the voice support changes. It
 * applies the enabled state last. A factory assigned after construction is used only at the next
 * rebuild.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.welrolix.convesationui.databinding.ChatAutocompleteViewBinding
import com.welrolix.convesationui.structure.providers.InputCmpState
import com.welrolix.convesationui.structure.providers.InputControllersHandler
import com.welrolix.convesationui.structure.providers.SendCmpUIProvider
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.statement.UserInput

/**
 * The chat's input bar: the autocomplete text field, an upload button and the send component
 * (built by the send factory for the chat's voice support). A send hands the typed text to the
 * input listener; the bar is updated with the chat's ChatInputData.
 */
internal open class ChatAutocompleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AutocompleteView(context, attrs, defStyleAttr), ChatInputViewProvider {

    /**
     * Inflates the bar's layout straight into this view, so the bar has no wrapper view of its
     * own.
     */
    private val inputBinding = ChatAutocompleteViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The send component now in sendViewContainer; its voiceSupport decides whether
     * setSendComponent rebuilds it.
     */
    private var sendCmp: InputControllersHandler? = null

    /**
     * Read only when a send component is built, so changing it leaves the current one in place.
     */
    override var sendCmpFactory: SendCmpUIProvider.SendCmpUIProviderFactory? = null

    override var inputListener: InputViewListener? = null
    override var onSend: ((CharSequence) -> Unit)? = null
    override var onSendInput: ((UserInput) -> Unit)? = null
    override var requestPermissions: ((String, (Boolean) -> Unit) -> Unit)? = null
    override var isSpeechEnabled: Boolean = false
    override var isUploadEnabled: Boolean = false
        set(value) {
            field = value
            inputBinding.inputUploadView.visibility = if (value) View.VISIBLE else View.GONE
        }
    override var visibleRect: Rect? = null
    override val isSpeechNotificationsEnabled: Boolean get() = isSpeechEnabled
    override val vContext: Context? get() = context
    override val view: View? get() = this


    init {
        inputBinding.inputUploadView.setOnClickListener { inputListener?.uploadTriggered() }
        // The property initializer sets the field without running the setter, so this assignment
        // is what hides the button at start.
        isUploadEnabled = false
        setSendComponent(VoiceSupport.None)
    }

    private fun setSendComponent(voiceSupport: VoiceSupport) {
        // The first call always builds, because a null component's voice support never equals the
        // given value.
        if (sendCmp?.voiceSupport == voiceSupport) return
        inputBinding.sendViewContainer.removeAllViews()
        // Without a factory, an empty anonymous factory supplies the interface's default create.
        sendCmp = (sendCmpFactory ?: object : SendCmpUIProvider.SendCmpUIProviderFactory {}).create(context, voiceSupport).also { cmp ->
            cmp.voiceSupport = voiceSupport
            // Reads the field's text when the button is clicked, not when it is wired.
            cmp.setSendClickListener { inputListener?.sendTriggered(text.toString()) }
            cmp.applyState(InputCmpState.Idle, true)
            cmp.view?.let { inputBinding.sendViewContainer.addView(it) }
        }
    }

    /**
     * A newly built send component also gets the enabled state, because enable runs after
     * setSendComponent.
     */
    override fun update(data: ChatInputData) {
        onSend = data.onSend
        onSendInput = data.onSendInput
        isUploadEnabled = data.uploadEnabled
        isSpeechEnabled = data.voiceEnabled
        // A null hint keeps the previous hint rather than clearing it.
        data.textInputHint?.let { getBinding().bAutocomplete.hint = it }
        if (data.autocompleteEnabled) setAutocomplete(data.autocompleteProvider) else removeAutocomplete()
        data.voiceSettings?.voiceSupport?.let { setSendComponent(it) }
        enable(data.inputEnabled)
    }

    override fun enable(enable: Boolean) {
        getBinding().bAutocomplete.isEnabled = enable
        sendCmp?.isViewEnabled = enable
    }

    /**
     * Names AutocompleteView explicitly, so its clear runs rather than the other supertype's.
     */
    override fun clear() {
        super<AutocompleteView>.clear()
    }
}
