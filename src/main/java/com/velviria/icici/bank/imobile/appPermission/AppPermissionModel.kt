/*
 * Holds one permission row: label, description, icon, the permission strings it covers and its
 * request code. Only isEnabled can change.
 */
package com.velviria.icici.bank.imobile.appPermission

import android.text.SpannableStringBuilder

data class AppPermissionModel(
    val name: String,
    val descString: String,
    val descSpannable: SpannableStringBuilder,
    val icon: Int,
    val permission: ArrayList<String>,
    val isMandatory: Boolean,
    var isEnabled: Boolean,
    val reqCode: Int,
)
