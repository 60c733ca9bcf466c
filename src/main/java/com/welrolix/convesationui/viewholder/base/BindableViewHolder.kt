/*
 * Declares optional bind and clear hooks with empty default bodies.
 */
package com.welrolix.convesationui.viewholder.base

interface BindableViewHolder {
    fun bind() {}
    fun clear() {}
}
