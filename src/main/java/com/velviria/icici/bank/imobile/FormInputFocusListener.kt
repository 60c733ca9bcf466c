/*
 * Moves focus to the form input view once it is laid out. Each global layout pass looks the view
 * up, requests focus and unregisters the listener, and a missing id unregisters it at once.
 */
package com.velviria.icici.bank.imobile

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

class FormInputFocusListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    // Resolved once; 0 when the app has no such id
    private val formInputId = activity.resources.getIdentifier("id/form_item_input", null, activity.packageName)
    override fun onGlobalLayout() {
        val id = formInputId
        if (id == 0) {
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        val targetView = activity.findViewById<View>(id) ?: return
        targetView.requestFocus()
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
