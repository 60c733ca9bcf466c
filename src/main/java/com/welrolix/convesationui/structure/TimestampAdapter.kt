/*
 * Contract for a component that holds a time value and timestamp styles; enableTimestamp and clear
 * do nothing by default.
 */
package com.welrolix.convesationui.structure

import com.welrolix.nanoengine.model.configuration.TimestampStyle

interface TimestampAdapter {

    fun getTime(): Long
    fun setTime(time: Long)
    fun setTimestampStyle(timestampStyle: TimestampStyle = TimestampStyle.empty())
    fun setDefaultTimestampStyle(defaultTimestampStyle: TimestampStyle = TimestampStyle.empty())
    fun enableTimestamp(enable:Boolean) {}
    fun clear(){}
}
