/*
 * Holds a progress row with no binding logic, relying on the base holder's no-op hooks.
 */
package com.welrolix.convesationui.viewholder;

import android.view.View;

import com.welrolix.convesationui.viewholder.base.ChatComponentViewHolder;

public class ProgressViewHolder extends ChatComponentViewHolder {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
