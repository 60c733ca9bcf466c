/*
 * Holds an autocomplete query and its suggested answers, defaulting to empty values.
 */
package com.welrolix.nanoengine.model

class AutocompleteResponse (
        val query: String = "",
        val answers: List<AutocompleteAnswer> = emptyList()
)
