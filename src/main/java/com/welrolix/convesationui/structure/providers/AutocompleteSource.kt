/*
 * Supplies autocomplete suggestions through a callback; the default reports none.
 */
package com.welrolix.convesationui.structure.providers

interface AutocompleteSource {

    fun produce(phrase:String, onReady:(AutocompleteResults)->Unit){
        onReady(AutocompleteResults(phrase, emptyList()))
    }
}
