/*
 * Callbacks for autocomplete errors and picks; onSelection defaults to nothing.
 */
package com.welrolix.convesationui.views.autocomplete

import android.text.Spannable
import com.welrolix.nanoengine.ErrorListener

interface AutocompleteListener : ErrorListener {
    fun onSelection(selected: Spannable) {}
}
