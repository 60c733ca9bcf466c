/*
 * Holds a styled SpannableString together with a plain text String, compared by value as a data
 * class.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.text.SpannableString

data  class SpannableColorModel(
    val span: SpannableString,
    val text: String
)
