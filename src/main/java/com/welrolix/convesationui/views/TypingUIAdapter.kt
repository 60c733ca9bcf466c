/*
 * Typing indicator adapter whose drawable and text setters do nothing unless an implementation
 * overrides them.
 */
package com.welrolix.convesationui.views

interface TypingUIAdapter: FloatingTextCmpAdapter<Unit> {

   fun setDrawable(drawableRes: Int, compoundDrawablePadding: Int) {}
   
   fun setText(text: String) {}
}
