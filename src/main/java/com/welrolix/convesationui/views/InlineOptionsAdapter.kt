/*
 * Adds one-shot behaviour to the option list. It remembers the container it last filled and
 * empties that container on clear. When filled non-persistent, it removes every option view after
 * the first click.
 */
package com.welrolix.convesationui.views

import android.view.View
import android.view.ViewGroup
import com.welrolix.nanoengine.model.conversation.statement.QuickOption

class InlineOptionsAdapter : OptionsAdapter(){

    private var isPersistent: Boolean = true
    private var containerView: ViewGroup? = null

    override fun clear() {
        super.clear()
        containerView?.removeAllViews()
    }

    fun setOptions(layout: ViewGroup, optionsList: List<QuickOption>?, isPersistent: Boolean = true,optionLayoutRes: Int, optionTextResId: Int, optionsProperties: OptionsProperties) {
        this.isPersistent = isPersistent
        // The flag is stored here because the five-argument overload never changes it, so later
        // calls keep the last value given.
        setOptions(layout, optionsList, optionLayoutRes, optionTextResId, optionsProperties)
    }

    override fun onOptionClicked(optionView: View, optionsProperties: OptionsProperties) {
        super.onOptionClicked(optionView, optionsProperties)
        // The super call first reports the selection to the listener, and only then are the views
        // removed. The stored options list stays filled.
        if (!isPersistent) containerView?.removeAllViews()
    }

    override fun setOptions(layout: ViewGroup, optionsList: List<QuickOption>?, optionLayoutRes: Int, optionTextResId: Int, optionsProperties: OptionsProperties) {
        super.setOptions(layout, optionsList, optionLayoutRes, optionTextResId, optionsProperties)
        containerView = layout
    }

    /**
     * Reads the container's last measured height, so it is 0 before any setOptions call or before
     * layout has run.
     */
    override fun getHeight(): Int = containerView?.measuredHeight ?: 0
}
