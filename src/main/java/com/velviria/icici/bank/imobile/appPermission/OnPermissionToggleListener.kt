/*
 * Callback the adapter calls with the row position, its model and the requested new state.
 */
package com.velviria.icici.bank.imobile.appPermission

internal interface OnPermissionToggleListener {

    fun onPermissionToggled(itemPosition: Int, permission: AppPermissionModel, isEnabled: Boolean)
}
