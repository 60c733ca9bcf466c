/*
 * Per-phrase cache of suggestion spans: only isEmpty must be written, and the other members
 * default to doing nothing or returning null.
 */
package com.welrolix.convesationui.structure.providers

import android.text.Spannable

interface Storage {

    fun isEmpty(): Boolean

    fun store(phrase: String, suggestions: List<Spannable>) {}

    operator fun get(phrase: String): List<Spannable>? {return null}

    fun clear(){}
}
