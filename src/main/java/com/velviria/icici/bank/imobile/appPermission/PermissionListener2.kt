/*
 * Callback contract reporting the outcome of a permission request: allowed or denied.
 */
package com.velviria.icici.bank.imobile.appPermission

interface PermissionListener2 {
    fun onAllow()
    fun onDeny()
}
