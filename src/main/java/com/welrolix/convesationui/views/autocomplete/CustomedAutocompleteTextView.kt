/*
 * An autocomplete input that sends each non-blank edit to the provider, shows the Spannable
 * suggestions it returns through the adapter, and reports popup opening, selection and dismissal
 * to the listener. The discardText flag links replaceText, setTextOnly and onRestoreInstanceState
 * to onTextChanged: whichever of them sets it makes the next text change skip the provider query.
 * After showDropDown the popup position is read through internalPopup into isPopupAboveAnchor,
 * whose observer notifies onOpen and adjusts the vertical offset; dismissal resets it to null so
 * the next open notifies again.
 */
package com.welrolix.convesationui.views.autocomplete

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.providers.AutocompleteProvider
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.ErrorListener
import com.welrolix.sdkcore.utils.isPortrait
import com.welrolix.sdkcore.utils.runOnMain
import kotlin.properties.Delegates

class CustomedAutocompleteTextView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    interface DropdownListener {
        fun onOpen(upperDropdown: Boolean?)
        fun onSelection(selected: Spannable)
        fun onDismiss()
    }

    // When true, the next onTextChanged call only resets this flag and sends no query.
    private var discardText = false

    var uiConfig = CustomedAutocompleteUIConfig(context)
        set(customedTheme) {
            field = customedTheme
            updateUI()
        }

    // When false, replaceText writes an empty string on selection, so picking a suggestion clears
    // the field instead of inserting it.
    var useSelectedTextOnSelection = false
    var errorListener: ErrorListener? = null

    var listener: DropdownListener? = null

    // Only non-null changes notify. For example, null to true calls onOpen(true) and sets the
    // offset to -2, while true to true does nothing. Dismissal sets null, so each open after a
    // dismiss notifies.
    var isPopupAboveAnchor: Boolean? by Delegates.observable<Boolean?>(null) { _, oldValue, newValue ->
        if (newValue != null && oldValue != newValue) {
            listener?.onOpen(newValue)

            // update dropdown vertical offset
            dropDownVerticalOffset = if (newValue == true) -2 else 0
        }
    }

    init {
        animation = null
        dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        dropDownHorizontalOffset = this.left
        dropDownVerticalOffset = 0
        // A single typed character is enough for the base view to try to show the dropdown.
        threshold = 1
        setAutocompleteAdapter(context)
        setListeners()

        setDropDownBackgroundDrawable(getDropdownDrawable(context, uiConfig.popupBackground))
        setStyleConfig(uiConfig.inputStyleConfig)
    }

    //----------------------------------------------- Provider --------------------------------------------------
    var aProvider: AutocompleteProvider? = null
        set(value) {
            // Setting null clears suggestions through clear(), which sets null again; that inner
            // assignment equals the field, so the recursion stops there.
            if (value != field) {
                field = value
                if (value == null) clear()
            }
        }

    // The getter is false with no provider or with a paused one. The setter compares against this
    // computed value, not against the stored field.
    var autocompleteEnabled: Boolean = true
        get() = field && aProvider?.paused?.not() ?: false
        set(value) {
            if (autocompleteEnabled == value) return
            field = value

            if (value) enableAutocomplete()
            else disableAutocomplete()
        }

    fun clear() {
        clearSuggestions()
        aProvider = null
    }

    //--------------------------------------------- setup -----------------------------------------------

    private fun disableAutocomplete() {
        clearSuggestions()
        // Removing the adapter makes autoAdapter null, so later suggestion updates do nothing
        // until enableAutocomplete installs a new one.
        setAdapter(null)
        aProvider?.paused = true
    }

    private fun enableAutocomplete() {
        aProvider?.paused = false
        if (adapter == null) {
            setAutocompleteAdapter(context)
        }
    }

    // Null when the adapter was removed or is of another type.
    private val autoAdapter: AutocompleteAdapter?
        get() = adapter as? AutocompleteAdapter

    private fun setAutocompleteAdapter(context: Context) {
        val adapter = AutocompleteAdapter(context, R.layout.autocomplete_row)
        adapter.uiConfig = uiConfig.suggestionUIConfig
        setAdapter(adapter)
    }

    private fun setListeners() {
        val onDismissListener = {
            isPopupAboveAnchor = null
            listener?.onDismiss()
        }

        // Above API 16 the view's own dismiss listener is used; otherwise the internal popup is
        // reached through reflection and may be null, leaving dismissal unreported.
        if (Build.VERSION.SDK_INT > 16) {
            setOnDismissListener { onDismissListener.invoke() }
        } else {
            internalPopup()?.setOnDismissListener { onDismissListener.invoke() }
        }

        onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only Spannable items are passed on, but suggestions are cleared after every
                // click.
                if (adapter.getItem(position) is Spannable) {
                    listener?.onSelection(adapter.getItem(position) as Spannable)
                }
                clearSuggestions()
            }

        }
    }

    //------------------------------------------ UI-  --------------------------------------------

    internal fun clearSuggestions() {
        autoAdapter?.clear()
        // Exceptions from dismissing the dropdown are swallowed.
        try {
            dismissDropDown()
        } catch (e: Exception) {}
    }

    internal fun setSuggestions(suggestions: List<Spannable>) {
        autoAdapter?.update(suggestions)
    }

    private fun updateUI() {
        val config = uiConfig
        setStyleConfig(config.inputStyleConfig)
        autoAdapter?.uiConfig = config.suggestionUIConfig
        setDropDownBackgroundDrawable(getDropdownDrawable(context, config.popupBackground))
        setHintTextColor(config.hintColor)
    }

    //------------------------------- Theme --------------------------------------

    companion object {
        const val InstanceState = "instanceState"
        const val TextState = "textState"
        const val DropdownState = "dropdownState"

        /**
         * addState entries are matched in the order they are added, so the above-anchor drawable
         * must come before the empty state, which matches every state.
         */
        fun getDropdownDrawable(context: Context, drawables: Pair<Drawable?, Drawable?>): StateListDrawable {
            val drawable = StateListDrawable()
            val aboveAnchorDrawable = drawables.first
            val defaultDrawable = drawables.second

            drawable.addState(intArrayOf(android.R.attr.state_above_anchor), aboveAnchorDrawable)
            drawable.addState(intArrayOf(), defaultDrawable)
            return drawable
        }

    }

    //----------------------------------- Actions -------------------------------

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is Bundle -> {
                // The super class receives null here, and the text is taken from TextState
                // instead.
                super.onRestoreInstanceState(null)
                // If the dropdown was saved as closed, the restored text does not trigger a query.
                // If it was open, or the key is absent, setText queries again.
                discardText = state.containsKey(DropdownState) && !state.getBoolean(DropdownState)
                setText(state.getString(TextState))

            } else -> super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(InstanceState, super.onSaveInstanceState())
            putString(TextState, text?.toString())
            // The dropdown state is stored only in portrait.
            if (context.isPortrait) putBoolean(DropdownState, isPopupShowing)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        when {
            discardText -> { discardText = false }
            // Blank text never queries. Suggestions are cleared only when the change left no
            // characters, as when deleting, not when typing a space.
            null == text || text.isBlank() ->  {
                // Reset when input is empty
                if (0 == lengthAfter) autoAdapter?.clear()
            }
            else -> { aProvider?.produce(text.toString()) { result ->
                    result.error?.run {
                        // Errors are reported on the callback's thread. Data is applied on the
                        // main thread only if the current text still equals the query, so stale
                        // responses are dropped.
                        errorListener?.onError(this)
                        clearSuggestions()

                    } ?: runOnMain {
                        (result.data as List<Spannable>?)?.run {
                            // text not changed after query sent
                            if (getText().toString() == result.query) setSuggestions(this)
                        }
                    }
                }
            }
        }
    }

    // Empty override: window focus changes are not passed to the base class at all.
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {}

    override fun replaceText(text: CharSequence?) {
        // Set before the base replacement so the text change it causes sends no query.
        discardText = true
        super.replaceText(if (!useSelectedTextOnSelection) "" else text)
    }

    // Replaces the text without querying and puts the cursor at the end.
    fun setTextOnly(text: CharSequence) {
        clearSuggestions()
        discardText = true
        setText(text)
        setSelection(text.length)
    }

    override fun showDropDown() {
        "popup open: isPopupShowing = $isPopupShowing"

        // No dropdown opens while autocomplete is disabled, or while the provider is missing or
        // paused.
        if (!autocompleteEnabled) return
        super.showDropDown()

        // Read after super.showDropDown so the popup has been placed. A reflection failure gives
        // null, which the observer ignores.
        isPopupAboveAnchor = internalPopup()?.isAboveAnchor
    }


}
