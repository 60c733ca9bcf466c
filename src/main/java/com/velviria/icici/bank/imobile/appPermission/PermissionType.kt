/*
 * Classifies a permission as either mandatory or optional.
 */
package com.velviria.icici.bank.imobile.appPermission

enum class PermissionType {
    MANDATORY,
    OPTIONAL
}
