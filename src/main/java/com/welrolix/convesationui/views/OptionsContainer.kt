/*
 * Container contract for nullable option items and an action listener. The array overload forwards
 * to the list overload.
 */
package com.welrolix.convesationui.views

import com.welrolix.convesationui.structure.ViewContainer

interface OptionsContainer<T> : ViewContainer {

    fun setItems(dataItems: List<T?>?){}

    fun setItems(dataItems: Array<T?>?) = setItems(dataItems?.asList())

    fun notifyChanges(){}

    fun setOptionActionListener(listener: OptionActionListener?) {}
}
