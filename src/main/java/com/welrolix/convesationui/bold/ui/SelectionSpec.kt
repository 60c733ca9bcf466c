/*
 * Carries a field's newly selected and previous options, plus a callback for the verification
 * outcome.
 */
package com.welrolix.convesationui.bold.ui

import com.garrilio.cache.key.ChatOption

internal class SelectionSpec(val fieldKey: String, val selectedOption:ChatOption,
                             val prevOption: ChatOption?,
                             val onVerified: (Boolean, String)->Unit) {
}
