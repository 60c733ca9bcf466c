/*
 * Creates queue display adapters. The chosen factory builds the view, and configure then applies a
 * baseConfig with a system-message background, 12-size light text and top placement.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.views.QueueCmpAdapter
import com.welrolix.convesationui.views.QueueUIConfig
import com.welrolix.convesationui.views.QueueViewImp
import com.welrolix.nanoengine.model.configuration.StyleConfig

class QueueCmpUIProvider(context: Context): UIProvider<QueueCmpUIProvider.QueueFactory, QueueCmpAdapter, Unit>() {

    override var overrideFactory: QueueFactory = QueueFactory.Default()

    val queueUIConfig: QueueUIConfig = QueueUIConfig()

    interface QueueFactory {

        // When an implementer does not override this, it gets QueueViewImp through Default;
        // Default overrides create itself, so the delegation does not loop.
        fun create(context: Context): QueueCmpAdapter = Default().create(context)

        open class Default:QueueFactory{
            override fun create(context: Context): QueueCmpAdapter = QueueViewImp(context)
        }

    }

    init {

        // Colors resolve against the constructor's context, not the context passed to create.
        baseConfig = {
            it.apply {
                setBackground(ColorDrawable(ContextCompat.getColor(context, R.color.system_message_back)))
                setTextStyle(StyleConfig(12, ContextCompat.getColor(context, R.color.colorTextLight)))
                // These values are passed as-is, with no dpToPx conversion.
                setPadding(12,5,12,5)
                locateOnTop()
            }
        }
    }

    fun create(context: Context): QueueCmpAdapter {

        return configure(overrideFactory.create(context)) as QueueCmpAdapter
    }

}
