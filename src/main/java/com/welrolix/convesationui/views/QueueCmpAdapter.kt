/*
 * Fixes the floating text adapter's data type to Unit and passes styling and updates straight to
 * the inherited defaults.
 */
package com.welrolix.convesationui.views

import com.welrolix.nanoengine.model.configuration.StyleConfig

interface QueueCmpAdapter : FloatingTextCmpAdapter<Unit> {
    override fun setTextStyle(styleConfig: StyleConfig) {
        super.setTextStyle(styleConfig)
    }

    override fun update(data: Unit) {
        super.update(data)
    }
}
