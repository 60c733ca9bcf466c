/*
 * Pairs suggested words with an article id returned without surrounding double quotes.
 */
package com.welrolix.nanoengine.model

data class AutocompleteAnswer(val words: String) {
    var articleId : String = "0"
        get() = field.removeSurrounding("\"")
}
