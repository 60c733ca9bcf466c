/*
 * Status bar layout and styling combined with timestamp and element status operations. Every
 * method here, including the overridden timestamp styles and clear, defaults to doing nothing.
 */
package com.welrolix.convesationui.structure

import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

interface StatusbarAdapter : TimestampAdapter, ElementStatusAdapter {

    fun setStatusbarAlignment(alignment: Int) {}

    fun setStatusMargins(left: Int, top: Int, right: Int, bottom: Int) {}

    fun setStatusTextStyle(textStyle: StyleConfig) {}

    override fun setTimestampStyle(timestampStyle: TimestampStyle) {}

    override fun setDefaultTimestampStyle(defaultTimestampStyle: TimestampStyle) {}

    fun enableStatusbar(enable: Boolean) {}

    override fun clear() {}
}
