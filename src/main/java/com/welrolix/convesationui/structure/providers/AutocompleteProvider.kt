/*
 * Serves autocomplete results for a phrase from Storage first and falls back to the source,
 * caching the source's successful, non-empty results under the phrase. While paused, produce
 * returns without calling onReady.
 */
package com.welrolix.convesationui.structure.providers

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AutocompleteProvider(private var storage: Storage = SuggestionsStorage(),
                           var source: AutocompleteSource? = null) : AutocompleteSource{

    /**
     * Source results are delivered through this main-thread scope, while cached and empty-phrase
     * results go to onReady synchronously.
     */
    val scope = MainScope()

    internal var paused = false

    fun clear() {
        storage.clear()
        source = null
    }

    override fun produce(phrase: String, onReady: (AutocompleteResults) -> Unit) {

        if (paused) return

        if (phrase.isEmpty()){
            onReady(AutocompleteResults(phrase, ArrayList()))
            return
        }

        val existingSuggestions = storage[phrase]

        if (existingSuggestions != null){

            onReady(AutocompleteResults(phrase, existingSuggestions))
        }
        else {

            source?.produce(phrase) { results ->
                // only successful, non empty results are cached
                if (results.error == null && !results.data.isNullOrEmpty()) {
                    results.data?.let {
                        storage.store(phrase, it)
                    }
                }
                scope.launch { onReady(results) }
            }?: onReady(AutocompleteResults(phrase, ArrayList()))
        }
    }
}
