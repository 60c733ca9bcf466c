package com.welrolix.convesationui.bold.ui

/** Told when an option of a selection field is picked. */
internal interface SelectionListener {
    fun onSelectedOption(selectionSpec: SelectionSpec)
}
