/*
 * Status display operations for an element. Every method is an empty default that implementers may
 * override.
 */
package com.welrolix.convesationui.structure

import com.welrolix.convesationui.views.StatusIconConfig

interface ElementStatusAdapter {

    fun setStatus(status: Int, statusText: String? = null) {}

    fun setStatusIconConfig(statusIconStyle: Int) {}

    fun setStatusIconConfig(statusIcon: StatusIconConfig?) {}

    fun enableStatus(enable: Boolean) {}

    fun clear() {}
}
