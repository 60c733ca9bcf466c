package com.welrolix.convesationui.views.autocomplete

import android.annotation.SuppressLint
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import java.lang.reflect.Field

/**
 * Tries to extract a property value from the autocomplete view
 * This is not the best way to do it and causes implementation coupling
 * @param property A property name description
 * @return The value related to the property name description input
 */
@SuppressLint("DiscouragedPrivateApi")
private inline fun <reified T> AutoCompleteTextView.getProperty(property: String): T? {
    return javaClass.findField(property)?.run {
        isAccessible = true
        get(this@getProperty) as T?
    }
}

// getDeclaredField only sees fields declared on this exact class, so the search climbs the
// superclass chain and yields null once it passes the top.
@PublishedApi
internal fun Class<*>.findField(property: String): Field? = try {
    getDeclaredField(property)
} catch (e: NoSuchFieldException) {
    superclass?.findField(property)
}

/**
 * Any reflection failure, such as a renamed or inaccessible field, yields null rather than
 * throwing.
 */
internal fun AutoCompleteTextView.internalPopup(): PopupWindow? = try {
    getProperty<ListPopupWindow>("mPopup")?.run listPopup@{
        // The ListPopupWindow's own "mPopup" field holds the PopupWindow.
        javaClass.getDeclaredField("mPopup").run {
            isAccessible = true
            get(this@listPopup) as? PopupWindow
        }
    }
} catch (e: Exception) {
    null
}
